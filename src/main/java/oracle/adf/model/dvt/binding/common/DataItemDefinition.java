package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.dss.util.transform.total.AggType;

/**
 * This class stores the state for dataItems for the cubic and rowset data maps.
 */
public class DataItemDefinition implements Serializable
{
  private final String m_value;       // name of attribute/property/variable
  private String m_label;             // user specified label for this item
  private String m_itemExpression;    // EL expression for this item  
  private AggType m_aggType;          // aggregation type used to summarize this item
  private HashMap<String, String> m_dataProperties; 
                                        // map used to store the properties that are hung off
                                        // the dataItems in the rowset or cubic data maps
  private HashMap<String, AggType> m_dataPropertyAggregations; 
                                        // map used to store the aggregation types for each
                                        // of the properties in m_dataProperties

  private static final long serialVersionUID = 1L;
  
  /**
   * Constructor
   * @param value
   */
  public DataItemDefinition(String value)
  {
    m_value = value;
  }

  /**
   * Get the data value for this dataItem
   * @return
   */
  public String getValue()
  {
    return m_value;
  }

  /**
   * Set the user defined label for this data item. It can be an EL expression.
   * @param label The label.
   */
  public void setLabel(String label)
  {
    m_label = label;
  }
  
  /**
   * Get the user defined label for this data item.  It can be an EL expression.
   * @return String The label.
   */
  public String getLabel()
  {
    return m_label;
  }

  /**
   * Set the EL expression for this dataItem if applicable
   * @param itemExpression
   */
  public void setItemExpression(String itemExpression)
  {
    m_itemExpression = itemExpression;
  }

  /**
   * Get the EL expression for this dataItem if applicable
   * @return
   */
  public String getItemExpression()
  {
    return m_itemExpression;
  }

  /**
   * Set the aggregate type
   * @param aggType
   */
  public void setAggType(AggType aggType)
  {
    m_aggType = aggType;
  }
  
  /**
   * Get the aggregate type
   * @return
   */
  public AggType getAggType()
  {
    return m_aggType;
  }

  /**
   * Set the data properites map.  This map stores the names/values of the
   * properties that are hung off the dataItems in the given rowset or cubic data map.
   * @param dataProperties
   */
  public void setDataProperties(HashMap<String, String> dataProperties)
  {
    m_dataProperties = dataProperties;
  }
  
  /**
   * Get the data properties map
   * @return
   */
  public HashMap<String, String> getDataProperties()
  {
    return m_dataProperties;
  }
  
  /**
   * Set the data properites map.  This map stores the names/aggregation types of the
   * properties that are hung off the dataItems in the given rowset or cubic data map.
   * @param dataPropertyAggregations
   */
  public void setDataPropertyAggregations(HashMap<String, AggType> dataPropertyAggregations)
  {
    m_dataPropertyAggregations = dataPropertyAggregations;
  }
  
  /**
   * Get the data property aggregations map
   * @return
   */
  public HashMap<String, AggType> getDataPropertyAggregations()
  {
    return m_dataPropertyAggregations;
  }
  
  /**
   * Get all the properties used in this data item -- including the
   * data item value as well as any properties hung off a dataMap
   * @return
   */
  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    
    // The value attribute and the property values, not the property names, are collected;
    // duplicates collapse because the result is a set.
    if(m_value != null)
      attributes.add(m_value);
    
    // Null and empty property maps both add nothing here.
    if(m_dataProperties != null)
      attributes.addAll(m_dataProperties.values());
    
    return attributes;
  }
  
  /**
   * Store the state for this object in the given cubic data map
   * @param ctrl
   * @param binding
   * @param defState
   * @param edgeName The name of the edge to save the data item to.
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding, 
                           CubicDefinitionState defState, String edgeName)
  {
    DataMap dataMap = ctrl.getDataMap();
    Edge edge = dataMap.getEdge(edgeName);
    DataItem data = edge.getDataItem();
    
    // The item is filled before it is appended under the edge's data item; the edge must already
    // exist in the data map, since it is looked up rather than created here.
    Item dataItem = data.createDefaultItem();
    dataItem.setValue(m_value);
    
    dataItem.setLabel(m_label);
    // A null aggregation type is handed to the handler as is; whatever it returns is stored.
    dataItem.setAttribute("aggregateType", RowsetDataMapHandler.getAggType(m_aggType));
    dataItem.setAttribute("itemExpression", m_itemExpression);

    data.appendChild(dataItem);
      
    // The properties edge is written only when a map is set, so an empty map still yields an empty
    // properties element while null yields none.
    if(m_dataProperties != null)
    {      
      Edge properties = dataMap.createDefaultEdge("properties"); 
      dataItem.appendChild(properties);
      
      for(String prop : m_dataProperties.keySet())
      {
        Edge property = dataMap.createDefaultEdge("property");
        property.setAttribute("name", prop);
        property.setAttribute("value", m_dataProperties.get(prop));
        properties.appendChild(property);
        // Aggregations are looked up by property name, so a property with no entry, or no
        // aggregation map at all, is written without an aggregateType attribute.
        AggType aggType = m_dataPropertyAggregations != null ? m_dataPropertyAggregations.get(prop) : null;
        if (aggType != null)
        {
          property.setAttribute("aggregateType", aggType.toString());
        }
      }
    }
  }
}
