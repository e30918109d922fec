/*
 * Holds the geomap settings read from the binding: label, location, category, latitude and
 * longitude, geocode and a list of data items. getAttributes gathers the attribute names these
 * parts refer to into one set. generateTypeBindings wraps that set in a single type binding whose
 * matchViewObjectType returns true for any view object type, so one binding supplies those
 * attribute names for all rows.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

@Deprecated
public class GeoMapDefinitionState extends CommonDefinitionState 
{
  private static final long serialVersionUID = 1L;
  
  protected String m_label;
  protected GeoMapLocation m_location;
  protected ArrayList<GeoMapDataItem> m_dataItems = new ArrayList<GeoMapDataItem>();
  protected String m_category;
  protected GeoMapLatLong m_latLong;
  protected GeoMapGeoCode m_geoCode;

  /**
   * Always returns an array of one element; the attribute set is read once per call, so setters
   * called afterwards take effect only when bindings are generated again.
   */
  protected JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding)
  {
    JUCtrlHierTypeBinding[] typeBindings = new JUCtrlHierTypeBinding[1];
    
    // To reduce typeBinding maintenence here we specify a single typeBinding that works for all attributes
    // used by the geomap.
    Set<String> attributes = getAttributes();
    
    JUCtrlHierTypeBinding type = new JUCtrlHierTypeBinding()
    {
      /** Return true to indicate that all records match. **/
      public boolean matchViewObjectType(String viewObjectType)
      {
        return true;
      }
    };
    HashMap mappings = new HashMap();
    // AttrNames receives the set as an array whose order follows HashSet iteration and so is not
    // fixed.
    mappings.put("AttrNames", attributes.toArray(new String[attributes.size()]));
    type.init(mappings);

    typeBindings[0] = type;
    
    return typeBindings;
  }
  
  public void setLabel(String label)
  {
    m_label = label;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLocation(GeoMapLocation location)
  {
    m_location = location;
  }

  public GeoMapLocation getLocation()
  {
    return m_location;
  }

  public void addDataItem(GeoMapDataItem dataItem)
  {
    m_dataItems.add(dataItem);
  }

  /**
   * Returns the list itself, so changes made by a caller alter this state.
   */
  public ArrayList<GeoMapDataItem> getDataItems()
  {
    return m_dataItems;
  }
  
  public void setCategory(String category)
  {
    m_category = category;
  }

  public String getCategory()
  {
    return m_category;
  }

  public void setLatLong(GeoMapLatLong latLong)
  {
    m_latLong = latLong;
  }

  public GeoMapLatLong getLatLong()
  {
    return m_latLong;
  }
  
  public void setGeoCode(GeoMapGeoCode geoCode)
  {
    m_geoCode = geoCode;
  }

  public GeoMapGeoCode getGeoCode()
  {
    return m_geoCode;
  }

  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    	// Null and the __NO_LABEL marker contribute no label attribute; names shared across parts
    	// appear once because the result is a set, so a category equal to a data item value is
    	// listed once.
    	if((null != m_label) && !"__NO_LABEL".equals(m_label) ) 
		{
	        attributes.add(m_label);
		}
    if (m_location != null)
    {
      attributes.addAll(m_location.getAttributes());
    }
    for (GeoMapDataItem dataItem : m_dataItems)
    {
      attributes.addAll(dataItem.getAttributes());
    }
    if (m_category != null)
    {
      attributes.add(m_category);
    }
    if (m_latLong != null)
    {
      attributes.addAll(m_latLong.getAttributes());
    }
    if (m_geoCode != null)
    {
      attributes.addAll(m_geoCode.getAttributes());
    }
    return attributes;
  }
}
