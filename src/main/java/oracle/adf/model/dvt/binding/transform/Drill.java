/*
 * Records one drill: the column and target value drilled on, the child column shown next,
 * breadcrumb column/value pairs for context, and a hidden flag that keeps a drill but switches it
 * off. The matching methods decide which drills a lookup or removal touches.
 */
package oracle.adf.model.dvt.binding.transform;

import java.io.Serializable;

import oracle.dss.util.Utility;

@Deprecated
public class Drill implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String m_id;
  
  //  the Drill data item, the current facts
  private String m_col;
  private Object m_target;

  // the child column, the next facts
  private String m_childCol;

  // the breadcrumb filters giving the facts context and parents
  private String   m_qdrCols[];
  private Object[] m_qdrTargets;

  private boolean m_hidden;

  public enum DrillType {NONE, FILTER, REPLACE, INSERT};

  public Drill(String id, String qdrCols[], Object[] qdrTargets, String column, Object target, String childCol, boolean hidden)
  {
    m_id       = id;
    m_col      = column;
    m_target   = target;
    m_qdrCols = qdrCols;
    m_qdrTargets = qdrTargets;
    m_childCol = childCol;
    m_hidden = hidden;
  }

  public Drill(String id, String column, Object target, String childCol)
  {
    this(id,null,null,column,target,childCol,false);
  }

  public void setHidden(boolean hidden)
  {
    m_hidden = hidden;
  }

  public boolean isHidden()
  {
    return m_hidden;
  }

  public String getID()
  {
    return m_id;
  }

  public String getColumn()
  {
    return m_col;
  }

  public String getChildColumn()
  {
    return m_childCol;
  }

  public Object getTarget()
  {
    return m_target;
  }

  protected String[] getQDRCols()
  {
    return m_qdrCols;
  }

  protected Object[] getQDRTargets()
  {
    return m_qdrTargets;
  }

  private boolean colsEqual(String column)
  {
    if(column == null && this.getColumn() == null)
      return true;
    else if(column == null)
      return false;

    return column.equals(this.getColumn());
  }

  /**
   * Unlike colsEqual, a null argument target matches any stored target, so a lookup without a
   * target finds drills on that column whatever their value.
   */
  private boolean targetsEqual(Object target)
  {
    if(this.getTarget() == null && target == null)
      return true;
    else if(target == null)
      return true;
    else if(this.getTarget() == null)
      return false;

    return target.equals(this.getTarget());
  }

  public boolean isColumnAndTarget(String column, Object target)
  {
    return colsEqual(column) && targetsEqual(target);
  }

  /**
   * Exact match used by DrillTable lookups: the column and target as above, plus both breadcrumb
   * arrays comparing equal via Utility.compareArrays.
   */
  public boolean isColumnAndTarget(String qdrCols[], Object qdrTargets[], String column, Object target)
  {
    return colsEqual(column) && targetsEqual(target) && 
      Utility.compareArrays(qdrCols, m_qdrCols) &&
      Utility.compareArrays(qdrTargets, m_qdrTargets);
  }

  /**
   * Broader match used for removal. A drill counts if it matches directly, if any breadcrumb pair
   * equals the column and target (a null target matching only null), or if the target is null and
   * the column is this drill's child column. For example, a drill with breadcrumb Year=2020 is
   * contained by ("Year", 2020).
   */
  public boolean isContained(String column, Object target)
  {
    if(isColumnAndTarget(column, target))
      return true;
    if(m_qdrCols != null)
    {
      for(int i = 0; i < m_qdrCols.length; i++)
        if(m_qdrCols[i].equals(column) && (m_qdrTargets[i] == null ? target == null : m_qdrTargets[i].equals(target)))
          return true;
    }
    if(target == null && column.equals(m_childCol))
      return true;

    return false;
  }

}
