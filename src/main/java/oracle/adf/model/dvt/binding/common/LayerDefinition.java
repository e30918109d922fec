package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.ArtificialLayer;
import oracle.adf.model.dvt.binding.transform.DynamicLayer;
import oracle.adf.model.dvt.binding.transform.MemberLayer;
import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.dss.util.transform.LayerInterface;

/**
 * Holds the state of one layer on an edge: the attributes that supply member values, labels and
 * sort values, its totals and its EL settings.
 */
public class LayerDefinition implements Serializable, Cloneable
{
  private final String m_valueAttr;    // name of attribute/property/variable used to derive member values
  private String m_labelAttr;          // name of attribute/property/variable used to derive member labels
  private TotalDefinition[] m_totalDefinition; // definitions of totals for this layer      
  private String m_sortAttr;           // name of attribute/property/variable used to derive the sort value  
  private String m_itemLabel;          // user specified label for this layer
  private String m_itemExpression;     // EL expression for this layer  
  private String m_selected;           // EL expression for whether this layer should be selected or not
  private boolean m_createdByDrilling; // The layer is created by drilling behavior from a category sort context menu.
  
  private static final long serialVersionUID = 1L;
  
  public LayerDefinition(String valueAttr)
  {
    m_valueAttr = valueAttr;
    m_createdByDrilling = false;
  }

  public String getValueAttribute()
  {
    return m_valueAttr;
  }

  public void setLabelAttribute(String labelAttr)
  {
    m_labelAttr = labelAttr;
  }
  
  public String getLabelAttribute()
  {
    return m_labelAttr;
  }
  
  public void setTotalDefinition(TotalDefinition totalDefinition)
  {
    setTotalDefinition(totalDefinition == null ? null : new TotalDefinition[] { totalDefinition });
  }

  public void setTotalDefinition(TotalDefinition[] totalDefinition)
  {
    m_totalDefinition = totalDefinition;
  }

  /**
   * Null is ignored. Otherwise the array is rebuilt one larger with the new total last, so arrays
   * handed out earlier by getTotalDefinition are not changed.
   */
  public void addTotalDefinition(TotalDefinition totalDefinition)
  {
    if(totalDefinition == null)
      return;
    
    List<TotalDefinition> tdList = new ArrayList<TotalDefinition>();

    if (m_totalDefinition != null)
    {
      for (int i = 0; i < m_totalDefinition.length; i++)
      {
        tdList.add(m_totalDefinition[i]);
      }
    }

    tdList.add(totalDefinition);

    m_totalDefinition = tdList.toArray(new TotalDefinition[0]);
  }

  public TotalDefinition[] getTotalDefinition()
  {
    return m_totalDefinition;
  }

  public void setSortAttribute(String sortAttr)
  {
    m_sortAttr = sortAttr;
  }

  public String getSortAttribute()
  {
    return m_sortAttr;
  }

  /**
   * getLayerName
   * The value/valueExpr represents a unique dimension (e.g., layerName in LayerInterface) for queries.  
   * So the name of the layer corresponds to its value attribute.
   * @return String
   */
  public String getLayerName()
  {
    return m_valueAttr;
  }
  
  /**
   * Set the user defined label for this layer. It can be an EL expression.
   * @param itemLabel The label.
   */
  public void setItemLabel(String itemLabel)
  {
    m_itemLabel = itemLabel;
  }
  
  /**
   * Get the user defined label for this layer.  It can be an EL expression.
   * @return String The label.
   */
  public String getItemLabel()
  {
    return m_itemLabel;
  }
  
  /**
   * Set the EL expression for this layer if applicable
   * @param itemExpression
   */
  public void setItemExpression(String itemExpression)
  {
    m_itemExpression = itemExpression;
  }

  /**
   * Get the EL expression for this layer if applicable
   * @return
   */
  public String getItemExpression()
  {
    return m_itemExpression;
  }

  /**
   * Set the selected attribute for this layer if applicable
   * @param selected an EL expression.
   */
  public void setSelected(String selected)
  {
    m_selected = selected;
  }

  /**
   * Get the selected attribute for this layer if applicable
   * @return an EL expression.
   */
  public String getSelected()
  {
    return m_selected;
  }
  
  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    
    // The artificial layer and the no-label marker name no real attribute, so they are left out of
    // the attribute set.
    if(m_valueAttr != null && !"__ArtificialLayer".equals(m_valueAttr))
      attributes.add(m_valueAttr);
    
    if(m_labelAttr != null && !"__NO_LABEL".equals(m_labelAttr))
      attributes.add(m_labelAttr);
    
    if(m_sortAttr != null)
      attributes.add(m_sortAttr);
    
    if(m_totalDefinition != null)
    {
      for (int i = 0; i < m_totalDefinition.length; i++)
      {
        // Null slots in the totals array are skipped here, but persistState does not skip them.
        if (m_totalDefinition[i] != null)
         attributes.addAll(m_totalDefinition[i].getAttributes());
      }
    }

    return attributes;
  }
  
  public LayerInterface toLayerInterface(CommonDefinition def)
  {
    String layerName = getLayerName();
    
    // The layer name picks the runtime layer type: the artificial-layer marker, the dynamic-layer
    // name, or an ordinary member layer for anything else.
    if("__ArtificialLayer".equals(layerName))
      return new ArtificialLayer(def, this);
    else if("DynamicLayer".equals(layerName))
      return new DynamicLayer(layerName, getItemLabel(), def, this);
    else      
      return new MemberLayer(getValueAttribute(), getLabelAttribute(), getItemLabel(), def, this);
  }
  
  /**
   * A shallow copy: the totals array and the total definitions in it are shared with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  /**
   * Store the state for this object in the given cubic data map 
   * @param ctrl
   * @param binding
   * @param defState
   * @param edgeName
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding, CubicDefinitionState defState, String edgeName)
  {
    // Layers made by drilling and the artificial layer are never written to the data map; in place
    // of a layer a REPLACE drill put in, the layer it replaced is written (re-reading the drill
    // replaces that again).
    if (isCreatedByDrilling())
    {
      if (defState instanceof RowsetDefinitionState)
      {
        RowsetDefinitionState rowsetState = (RowsetDefinitionState)defState;
        for (Map.Entry<String, LayerDefinition> replaced : rowsetState.getReplaceDrillLayers().entrySet())
          if (getLayerName().equals(rowsetState.getHierarchies().getChild(replaced.getKey())))
            replaced.getValue().persistState(ctrl, binding, defState, edgeName);
      }
      return;
    }
    String layerName = getLayerName();
    if("__ArtificialLayer".equals(layerName))
      return;
    
    DataMap dataMap = ctrl.getDataMap();

    Edge edge = dataMap.getEdge(edgeName);
    DvtBaseElementObject item = edge.createDefaultItem();  
    
    // The item's attributes are set before it is appended to the edge.
    persistState(ctrl, binding, item);
    
    edge.appendChild(item);
  }
  
  /**
   * Store the state for this object in the given cubic data map item
   * @param ctrl The data map
   * @param binding
   * @param item The item used to store the information in the given dataMap
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding, DvtBaseElementObject item)
  {
    item.setAttribute("value", m_valueAttr);
    item.setAttribute("label", m_labelAttr);
    item.setAttribute("itemLabel", m_itemLabel);
    item.setAttribute("sortAttribute", m_sortAttr);
    item.setAttribute("itemExpression", m_itemExpression);
    item.setAttribute("selected", m_selected);
    
    // Totals go to the shared aggregatedItems edge, one item per total, each keyed by this layer's
    // value attribute rather than nested under the layer item.
    if(m_totalDefinition != null)
    {
      DataMap dataMap = ctrl.getDataMap();
      Edge aggregatedItems = dataMap.getEdge("aggregatedItems");
      for (int i = 0; i < m_totalDefinition.length; i++)
      {
       // Totals created by drilling are skipped, like layers created by drilling.
       if (!m_totalDefinition[i].isCreatedByDrilling())
       {
         DvtBaseElementObject aggregatedItem = aggregatedItems.createDefaultItem();     
         aggregatedItems.appendChild(aggregatedItem);
         aggregatedItem.setAttribute("value", m_valueAttr);
         aggregatedItem.setAttribute("aggregateLabel", m_totalDefinition[i].getLabel());
         aggregatedItem.setAttribute("aggregateLocation", RowsetDataMapHandler.getAggLocation(m_totalDefinition[i].getAggLocation()));
         aggregatedItem.setAttribute("aggregateType", RowsetDataMapHandler.getAggType(m_totalDefinition[i].getAggType()));
       }
      }
    }
  }

  /**
   * Indicates if this layer is created by a drilling action from a category sort context menu.
   * Such a layer is not persisted into the dataMap.  
   * @return
   */
  public boolean isCreatedByDrilling()
  {
    return m_createdByDrilling;
  }

  /**
   * @param createdByDrilling The layer is created by drilling behavior from a category sort context menu
   */
  public void setCreatedByDrilling(boolean createdByDrilling)
  {
    m_createdByDrilling = createdByDrilling;
  }
}
