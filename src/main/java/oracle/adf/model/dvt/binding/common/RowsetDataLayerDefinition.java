package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.DataColumnRowsetDefinitionState;
import oracle.adf.model.dvt.binding.transform.RowsetDataLayer;
import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.total.AggType;

/**
 * The data layer of a rowset edge: an ordered list of data items with unique values and settings
 * for aggregating duplicates.
 */
public class RowsetDataLayerDefinition extends LayerDefinition
{
  protected ArrayList<DataItemDefinition> m_dataItems;      // array of DataItemDefinition -- one for each dataItem on this layer
  protected boolean m_duplicatesAggregated;
  protected AggType m_defaultAggType;                       // default aggregation type if not specified on the dataItems
  protected String m_layerName;
  protected boolean m_dataColumn;
  protected int     m_originalEdge;

  private static final long serialVersionUID = 1L;
  
  public RowsetDataLayerDefinition()
  {
    // The layer name defaults to "DataLayer", the name other classes here treat as the data layer.
    this("DataLayer");    
  }
  
  public RowsetDataLayerDefinition(String layerName)
  {
    super(null);
    m_dataItems = new ArrayList<DataItemDefinition>();
    m_duplicatesAggregated = false;
    
    m_layerName = layerName;
    
    m_dataColumn   = false;
    // -1 means no original edge was recorded.
    m_originalEdge = -1;
  }
  
  public void setLayerName(String layerName)
  {
    m_layerName = layerName;
  }
  
  @Override
  public String getLayerName()
  {
    return m_layerName;
  }
  
  /**
   * Add a new DataItemDefinition to this layer in the last position
   * @param dataItemDef
   * @return
   */
  public boolean addDataItem(DataItemDefinition dataItemDef)
  {
    return addDataItem(-1, dataItemDef);
  }
  
  /**
   * Insert a new DataItemDefinition to this layer at the specified position
   * @param pos position to insert the new data item in
   * @param dataItemDef
   * @return
   */
  public boolean addDataItem(int pos, DataItemDefinition dataItemDef)
  {
    /*
     * Do not allow dupe data items on the same layer
     */
    for(DataItemDefinition dataItem : m_dataItems)
    {
      // Duplicates are found by value, so the new item and every stored item must have a non-null
      // value.
      if(dataItemDef.getValue().equals(dataItem.getValue()))
        return false;
    }
    
    // -1 appends. Any other position from 0 to size inserts there; a larger one is refused. A
    // position below -1 is passed to ArrayList.add and throws.
    if(pos <= m_dataItems.size())
    {
      if(pos == -1)
        m_dataItems.add(dataItemDef);
      else
        m_dataItems.add(pos, dataItemDef);
      
      return true;
    }

    return false;
  }

  /**
   * Remove the specified dataItemDefinition
   * @param pos The position of the data item to remove
   * @return
   */
  public boolean removeDataItem(int pos)
  {
    // Only the upper bound is checked; a negative position is passed to ArrayList.remove and
    // throws.
    if(pos < m_dataItems.size())
    {
      m_dataItems.remove(pos);
      return true; 
    }
      
    return false;
  }

  /**
   * Indicates if duplicate data values are aggregated
   * @return
   */
  public boolean areDuplicatesAggregated()
  {
    return m_duplicatesAggregated;
  }

  /**
   * Set whether duplicates should be aggregated or not
   * @param duplicatesAggregated
   */
  public void setDuplicatesAggregated(boolean duplicatesAggregated)
  {
    m_duplicatesAggregated = duplicatesAggregated;
  }

  /**
   * Get the aggregate type that will apply to any data items on this layer
   * that do not specify an explicit aggregate type.
   * @return
   */
  public AggType getDefaultAggType()
  {
    return m_defaultAggType;
  }

  /**
   * Set the default aggregate type for the data items on this layer
   * @param defaultAggType
   */
  public void setDefaultAggType(AggType defaultAggType)
  {
    m_defaultAggType = defaultAggType;
  }

  @Override
  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    
    // A data-column layer reads its columns from the definition state, so its data items add no
    // attributes.
    if(!m_dataColumn)
    {
      for (DataItemDefinition dataItem : m_dataItems)
      {
        attributes.addAll(dataItem.getAttributes());
      }
    }
    
    return attributes;
  }  
  
  public ArrayList<DataItemDefinition> getDataItems()
  {
    return m_dataItems;
  }
  
  @Override
  public LayerInterface toLayerInterface(CommonDefinition def)
  {
    return new RowsetDataLayer(getLayerName(), getItemLabel(), this, def);
  }

  public void setDataColumn(boolean dataColumn)
  {
    this.m_dataColumn = dataColumn;
  }

  public boolean isDataColumn()
  {
    return m_dataColumn;
  }

  public void setOriginalEdge(int originalEdge)
  {
    this.m_originalEdge = originalEdge;
  }

  public int getOriginalEdge()
  {
    return m_originalEdge;
  }

  /**
   * Store the state for this object in the given cubic data map DataItem 
   * @param ctrl
   * @param binding
   * @param defState
   * @param edgeName The name of the edge to save the data item to.
   */
  @Override
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding, CubicDefinitionState defState, String edgeName)
  {
    DataMap dataMap = ctrl.getDataMap();
    // With no edge name given, the edge the layer came from is used.
    edgeName = edgeName == null ? binding.getEdgeName(getOriginalEdge()) : edgeName;
    Edge edge = dataMap.getEdge(edgeName);
    DataItem dataItem = edge.createDefaultDataItem(m_duplicatesAggregated);
    edge.appendChild(dataItem);

    // The default aggregation type is written only when duplicates are aggregated.
    if (m_duplicatesAggregated)
      dataItem.setAttribute("defaultAggregateType",
                            RowsetDataMapHandler.getAggType(m_defaultAggType));
    dataItem.setAttribute("itemLabel", getItemLabel());

    dataItem.setAttribute("selected", getSelected());
    
    if(m_dataColumn)
    {
      // A data-column layer needs a DataColumnRowsetDefinitionState, or the cast fails.
      DataColumnRowsetDefinitionState dcDefState = (DataColumnRowsetDefinitionState)defState;
      dataItem.setAttribute("value", dcDefState.getDataColumn());
      dataItem.setAttribute("qualifier", dcDefState.getDataItemIDColumn());          
      HashMap<String,String> props = dcDefState.getDataProperties();
      if(props != null)
      {
        Edge properties = dataMap.createDefaultEdge("properties");
        dataItem.appendChild(properties);
        for(String prop:props.keySet())
        {
          Edge property = dataMap.createDefaultEdge("property");
          properties.appendChild(property);
          property.setAttribute("name",prop);
          property.setAttribute("value",props.get(prop));
        }
      }
    }
    
    // Each data item is written to the same edge as this layer.
    for(DataItemDefinition item : m_dataItems)
    {
      item.persistState(ctrl, binding, defState, edgeName);
    }  
  }
}
