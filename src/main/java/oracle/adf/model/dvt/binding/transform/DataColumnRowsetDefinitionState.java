/*
 * Holds the settings of a rowset definition whose data values come from columns: the data column,
 * the data item ID column, data properties mapped to column names, and an aggregation type per
 * property. Adding a layer marks rowset data layer definitions as data columns. The attribute set
 * includes these columns. A DataColumnTransformDefinition is built over this same state object.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.HashMap;
import java.util.Set;

import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.dss.util.transform.total.AggType;

@Deprecated
public class DataColumnRowsetDefinitionState extends RowsetDefinitionState
{
  private static final long       serialVersionUID = 1L;
  protected String    m_strDataColumn;
  protected String    m_strDataItemIDColumn;

  protected HashMap<String, String> m_dataProperties;
  protected HashMap<String, AggType> m_dataPropertyAggregations;
  
  public DataColumnRowsetDefinitionState()
  {
    super();
  }
  
  public String getDataColumn()
  {
    return m_strDataColumn;
  }
  
  public void setDataColumn(String strDataColumn)
  {
    m_strDataColumn = strDataColumn;
  }

  public String getDataItemIDColumn()
  {
    return m_strDataItemIDColumn;
  }
  
  public void setDataItemIDColumn(String strDataItemIDColumn)
  {
    m_strDataItemIDColumn = strDataItemIDColumn; 
  }

  public void setDataProperties(HashMap<String, String> dataProperties)
  {
    m_dataProperties = dataProperties;
  }
  
  public HashMap<String, String> getDataProperties()
  {
    return m_dataProperties;
  }

  public void setDataPropertyAggregations(HashMap<String, AggType> dataPropertyAggregations)
  {
    m_dataPropertyAggregations = dataPropertyAggregations;
  }
  
  public HashMap<String, AggType> getDataPropertyAggregations()
  {
    return m_dataPropertyAggregations;
  }

  /**
   * Add the layer definition, marking a data layer definition as a data column
   */
  @Override
  public boolean addLayer(int edge, int pos, LayerDefinition layer)
  {
    // Only RowsetDataLayerDefinition instances get the data column flag; every layer, flagged or
    // not, is then passed on to the parent.
    if (layer instanceof RowsetDataLayerDefinition)
    {
      ((RowsetDataLayerDefinition)layer).setDataColumn(true);
    }
    return super.addLayer(edge, pos, layer);
  }

  @Override
  protected Set<String> getAttributes()
  {
    // The parent's set is extended in place with the data column, the ID column and each
    // property's column name.
    Set<String> attrs = super.getAttributes();
    attrs.add(m_strDataColumn);
    attrs.add(m_strDataItemIDColumn);
    if (m_dataProperties != null)
    {
      // The map's values are used because they are the column names; the keys are property names.
      attrs.addAll(m_dataProperties.values());
    }
    return attrs;
  }
  
  @Override
  protected CubicDefinition createCubicDefinition()
  {
    // The definition keeps this state object, so its setters write to these same fields. Its
    // caching setting is copied from this state when the definition is created.
    CubicDefinition def = new DataColumnTransformDefinition(this);
    def.setCaching(isCaching());
    return def;
  }
}
