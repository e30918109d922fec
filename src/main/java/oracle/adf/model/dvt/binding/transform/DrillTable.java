/*
 * Keeps the ordered list of drills for a binding and adds, hides, restores and removes them by
 * column and target. Its entries feed equality filters, parent labels for child columns and the
 * persisted "drills" edge of the control's data map. Hidden drills stay in the list, so a later
 * add at the same location can restore them.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.dss.util.transform.Filter;

@Deprecated
public class DrillTable extends ArrayList<Drill>
{
  private static final long serialVersionUID = 1L;

  public boolean add( String id, String[] qdrColumn, Object[] qdrTarget, String column, Object target, 
      String childCol)
  {
    // Exact lookup by column, target and breadcrumbs. A visible match changes nothing and returns
    // false. A hidden match is shown again and keeps its original id and child column. No match
    // appends a new visible drill.
    Drill drill = getDrill(qdrColumn, qdrTarget, column, target);
    boolean drilled = drill != null;
    if(drilled && !drill.isHidden())
      return false;

    if(drill == null)
    {
      drill = new Drill(id, qdrColumn, qdrTarget, column, target, childCol, false);
      super.add(drill);
    }
    else
      drill.setHidden(false);

    return true;
  }

  public Drill[] getHidden()
  {
    List<Drill> hidden = new ArrayList<Drill>();
    for(Drill drill : this)
      if(drill.isHidden())
        hidden.add(drill);

    return hidden.toArray(new Drill[0]);
  }

  public Drill[] remove(String column, Object target, boolean hide)
  {
    int len = super.size();
    Drill drill = null;

    List<Drill> removedList = new ArrayList<Drill>();

    // Walks from the end so that removing index i never shifts entries still to be visited.
    for(int i = len - 1; i >= 0; i--)
    {
      drill = super.get(i);
      // column can be a child column
      if(drill != null && drill.isContained(column, target))
      {
        // With hide, only drills that were visible are returned and every match becomes hidden;
        // without it, every match is returned and deleted. An empty result comes back as null, not
        // an empty array.
        if((hide && !drill.isHidden()) || !hide)
          removedList.add(drill);

        if(hide)
          drill.setHidden(true);
        else
          super.remove(i);
      }
    }

    return removedList.size() == 0 ? null : removedList.toArray(new Drill[0]);
  }

  public boolean drilled(String[] qdrColumns, Object[] qdrTargets, String column, Object target)
  {
    Drill drill = getDrill(qdrColumns, qdrTargets, column, target);
    return drill != null;
  }

  private Drill getDrill(String[] qdrColumns, Object[] qdrTargets, String column, Object target)
  {
    Iterator<Drill> iter = super.iterator();

    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      if(drill.isColumnAndTarget(qdrColumns, qdrTargets, column, target))
        return drill;
    }

    return null;
  }


  public Filter[] getFilters()
  {
    List<Filter> filters = new ArrayList<Filter>();

    Iterator<Drill> iter = super.iterator();

    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      // Every drill, hidden or not, becomes one EQUALS filter on its column and target.
      filters.add(new Filter(drill.getColumn(), Filter.Operator.EQUALS, drill.getTarget()));
    }
    
    
    return filters.toArray(new Filter[0]);
  }

  public Object getDrillParentLabel( String column)
  {
    Iterator<Drill> iter = super.iterator();

    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      if(drill.getChildColumn().equals(column))
        return drill.getTarget();
    }
    
    return null;
  }

  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    DataMap dataMap = ctrl.getDataMap();
    
    //  drills
    Edge drills = dataMap.getEdge("drills");

    for(Drill drill : this)
    {
      Edge item = dataMap.createDefaultEdge("item");
      drills.appendChild(item);

      item.setAttribute("id",      drill.getID());
      item.setAttribute("column",  drill.getColumn());
      Object target = drill.getTarget();
      // Null targets and breadcrumb values are written as the "__NULL__" marker, since each
      // attribute is stored through toString().
      if(target == null)
        target = "__NULL__";
      item.setAttribute("target",  target.toString());
      String[] cols = drill.getQDRCols();
      Object[] vals = drill.getQDRTargets();
      if(cols != null)
      {
        for(int i = 0; i < cols.length; i++)
        {
          Edge location = dataMap.createDefaultEdge("location");
          item.appendChild(location);
          location.setAttribute("column", cols[i]);
          Object value = vals[i];
          if(value == null)
            value = "__NULL__";
          location.setAttribute("value",  value.toString());
        }
      }
    }   
  }
}
