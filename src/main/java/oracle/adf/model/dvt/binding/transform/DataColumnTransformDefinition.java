/*
 * A transform definition for rowsets whose data values come from columns. Its data column
 * accessors read and write the DataColumnRowsetDefinitionState it was built with. It adds the data
 * item ID column to the collision attributes and reports the aggregate column and the artificial
 * layer as ignored columns. For each data item it builds one aggregation method, which covers the
 * data value and each data property.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.dss.util.QDR;
import oracle.dss.util.transform.DataColumnProjection;
import oracle.dss.util.transform.total.AggMethod;
import oracle.dss.util.transform.total.AggType;

@Deprecated
public class DataColumnTransformDefinition extends TransformDefinition implements DataColumnProjection
{
  protected DataColumnRowsetDefinitionState m_dcDefState;
  
  public DataColumnTransformDefinition(DataColumnRowsetDefinitionState defState)
  {
    super(defState);
    m_dcDefState = defState;
  }
  
  public String getDataColumn()
  {
    return m_dcDefState.getDataColumn();
  }

  /**
   * Returns the columns to ignore: the aggregate column and the artificial layer.
   */
  @Override
  public String[] getIgnoredColumns()
  {
    // The second name is the same literal that ArtificialLayer stores as its layer name.
    return new String[] {"__aggregate_column", "__ArtificialLayer"};
  }

  public String getDataItemIDColumn()
  {
    return m_dcDefState.getDataItemIDColumn();
  }

  @Override
  public boolean validate()
  {
    if (!super.validate())
    {
      return false;
    }
    return true;
  }
  
  public void setDataColumn(String strDataColumn)
  {
    m_dcDefState.setDataColumn(strDataColumn);
  }

  public void setDataItemIDColumn(String strDataItemIDColumn)
  {
    m_dcDefState.setDataItemIDColumn(strDataItemIDColumn);
  }
  
  public void setDataProperties(HashMap<String, String> properties)
  {
    m_dcDefState.setDataProperties(properties);
  }
  
  public HashMap<String, String> getDataProperties()
  {
    return m_dcDefState.getDataProperties();
  }
  
  /**
   * Finds the collision attributes, adding the dataItemIDColumn name.
   * Nodes are collisions uniquely identified by the DataItemIDColumn.
   * Therefore, it is included as a collision attribute.
   */
  @Override
  protected ArrayList<String> findCollisionAttributes()
  {
    ArrayList<String> attrs = super.findCollisionAttributes();
    // The ID column is appended after the parent's attributes, so in the collision QDR that
    // ArtificialMember builds, the item ID is the last pair.
    attrs.add(getDataItemIDColumn());
    return attrs;
  }

  @Override
  protected ArrayList<AggMethod> getDataAggregation()
  {
    ArrayList<AggMethod> methods = new ArrayList<AggMethod>();

    for (DataItemDefinition dataItem : m_defState.getDataLayer().getDataItems())
    {
      // The QDR selects this item by its value on the DataLayer dimension.
      QDR qdr = new QDR("DataLayer",
                                "DataLayer",
                                dataItem.getValue());
      AggType aggType = dataItem.getAggType();
      if (aggType == null)
      {
        // An item with no aggregation type of its own takes the data layer's default type.
        aggType = m_defState.getDataLayer().getDefaultAggType();
      }
      HashMap<String, AggType> aggMap =
        new HashMap<String, AggType>();
      aggMap.put("dataValue",
                 aggType);           
      // Example: the item has type A, the properties are size and color, and the aggregation map
      // holds only color mapped to B. The resulting map is dataValue A, size A, color B.
      if (m_dcDefState.getDataProperties() != null)
      {
        for (String propName : m_dcDefState.getDataProperties().keySet())
        {
          // A property's own aggregation wins, otherwise the item's, also when no aggregation map
          // was set.
          AggType propAggType = m_dcDefState.getDataPropertyAggregations() == null ? null :
            m_dcDefState.getDataPropertyAggregations().get(propName);
          if (propAggType == null)
          {
            propAggType = aggType;
          }
          aggMap.put(propName, propAggType);
        }
      }
      methods.add(new AggMethod(qdr, aggMap));
    }
    return methods;
  }
}
