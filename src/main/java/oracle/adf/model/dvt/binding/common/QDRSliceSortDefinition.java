/*
 * Holds a sort keyed by a QDR, a map from dimension name to member, which is either a slice sort
 * along an edge or a category sort on one layer. The categorySort flag picks the path in both
 * conversions. toSortInfo builds a runtime QDRSliceSortInfo, resolving EL member values against
 * the binding container. persistState appends either a categorySort or a qdrSliceSort element to
 * the data map's "sorts" edge.
 */
package oracle.adf.model.dvt.binding.common;

import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adf.model.dvt.binding.transform.TransformDefinition;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;

@Deprecated
public class QDRSliceSortDefinition extends SortDefinition
{
  /**
   * Used as is by toSortInfo only for slice sorts; persistState writes 0 as the binding's column
   * edge and any other value as its row edge.
   */
  private final int m_edge;
  private final QDR m_qdr;
  private final int m_direction;
  private boolean m_nullsFirst;
  private boolean m_grouped;  
  private int m_slice;
  private boolean m_categorySort;

  private static final long serialVersionUID = 1L;
  
  public QDRSliceSortDefinition(int edge, QDR qdr, int direction)
  {
    m_nullsFirst = false;
    m_grouped    = false;
    m_slice      = -1;
    m_categorySort = false;
    
    m_edge = edge;
    m_qdr = qdr;
    m_direction = direction;
    
  }

  public int getEdge()
  {
    return m_edge;
  }
  
  public int getDirection()
  {
    return m_direction;
  }

  public QDR getQDR()
  {
    return m_qdr;
  }
  
  public boolean isGrouped()
  {
    return m_grouped;
  }
  
  public void setGrouped(boolean grouped)
  {
    m_grouped = grouped;
  }

  public boolean areNullsFirst()
  {
    return m_nullsFirst;
  }
  
  public void setNullsFirst(boolean nullsFirst)
  {
    m_nullsFirst = nullsFirst;
  }

  public int getSlice()
  {
    return m_slice;
  }
  
  public void setSlice(int slice)
  {
    m_slice = slice;
  }

  /**
   * isCategorySort indicates whether this sort is slice sort or a category sort.
   * @return
   */
  public boolean isCategorySort()
  {
    return m_categorySort;
  }

  public void setCategorySort(boolean categorySort)
  {
    m_categorySort = categorySort;
  }

  @Override
  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    
    if(m_qdr != null)
    {
      for (String dim:m_qdr.keySet())
      {
        // Every QDR dimension counts as an attribute except "DataLayer".
        if(!("DataLayer".equals(dim)))
          attributes.add(dim);
      }
    }
    
    return attributes;
  }
  
  @Override
  public SortInfo toSortInfo(CommonDefinition definition)
  {
    QDR qdr = null;
    if (m_qdr != null)
    {
      // Resolved values go into a new QDR with the same measure dimension, so m_qdr keeps its EL
      // expressions and each call evaluates them again.
      qdr = new QDR(m_qdr.getMeasureDim());

      for (String dimension : m_qdr.keySet())
      {
        Object value = m_qdr.get(dimension);
        // Only String values that Utils.isElExpr accepts are evaluated; every other value is
        // copied unchanged.
        if (value instanceof String && Utils.isElExpr(value.toString()))
        {
          value = Utils.evaluateExpression(definition.getCubicBinding().getBindingContainer(),
                                           value.toString());
        }

        qdr.put(dimension, value);
      }
    }

    int edge = -1;
    // For a category sort the edge is not stored: the first QDR key is looked up as a layer name
    // in the rowset definition state, and element 0 of getEdgeAndLayer is its edge. This needs a
    // non-null, non-empty QDR. The edge stays -1 if the definition is not a TransformDefinition or
    // no layer matches.
    if (isCategorySort())
    {
      if (definition instanceof TransformDefinition)
      {
        RowsetDefinitionState defState = ((TransformDefinition)definition).getDefinitionState();
        LayerDefinition layerDef = defState.getLayerDefinitionByLayerName(m_qdr.keySet().iterator().next());
        if (layerDef != null)
        {
          edge = defState.getEdgeAndLayer(layerDef)[0];
        }
      }
    }
    else
    {
      edge = getEdge();
    }

    return new QDRSliceSortInfo(edge, qdr, getSlice(), getDirection(), areNullsFirst(), isGrouped());
  }

  @Override
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    DataMap dataMap = ctrl.getDataMap();
    Edge sorts = dataMap.getEdge("sorts");

    // A category sort keeps only its direction and its first dimension name; edge, slice, grouped
    // and nullsFirst are not written.
    if (isCategorySort())
    {
      Edge sort = dataMap.createDefaultEdge("categorySort");
      sorts.appendChild(sort);
      sort.setAttribute("direction", RowsetDataMapHandler.getSortDirection(m_direction));
      // Assign categorySort with only one layer/dimension.
      sort.setAttribute("item", m_qdr.keySet().iterator().next());
    }
    else
    {
      Edge sort = dataMap.createDefaultEdge("qdrSliceSort");
      sorts.appendChild(sort);
      sort.setAttribute("direction", RowsetDataMapHandler.getSortDirection(m_direction));
      // For example, m_edge 0 writes getColumnEdge() and m_edge 1 writes getRowEdge().
      sort.setAttribute("edge", (m_edge == 0 ? binding.getColumnEdge() : binding.getRowEdge()));
      sort.setBooleanAttribute("grouped", m_grouped);
      sort.setBooleanAttribute("nullsFirst", m_nullsFirst);
      // Written as a decimal string, so the constructor default is stored as "-1".
      sort.setAttribute("slice", Integer.valueOf(m_slice).toString());
      if (m_qdr != null)
      for (String dim : m_qdr.keySet())
      {
        DvtBaseElementObject item = sort.createDefaultItem();
        sort.appendChild(item);
        item.setAttribute("name", dim);            
        Object member = m_qdr.get(dim);
        // A dimension whose member is null gets an item with only a name attribute.
        if (member != null)
        {
          item.setAttribute("value", member.toString());
        }
      }
    }      
  }
}
