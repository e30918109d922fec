/*
 * Reads the mapThemeDataMap child of a geomap binding element into a new GeoMapDefinitionState.
 * getDefinitionState walks that element's children, sending each item element to _handleItem and
 * turning the item children of each data element into GeoMapDataItem entries. _handleItem reads
 * the attributes its type calls for and stores them through the matching setter, so a later item
 * of the same type replaces an earlier one, while data items only accumulate. Element names and
 * type values are compared case-sensitively.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.adf.model.dvt.binding.common.CommonDataMapHandler;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.mom.xml.DefElement;

@Deprecated
public class GeoMapDataMapHandler extends CommonDataMapHandler implements BindingConstants
{
  private static void _handleItem(DefElement child, GeoMapDefinitionState defState)
  {
    // Dispatches on the type attribute; an item whose type matches none of the branches leaves the
    // state unchanged.
    String type = _resolveAttribute(child, "type");

    // The label item stores its value as the label attribute name, which GeoMapDefinitionState
    // later adds to its attribute set unless it equals __NO_LABEL.
    if ("label".equals(type))
    {
      String value = _resolveAttribute(child, "value");
      defState.setLabel(value);
    }
    if ("location".equals(type))
    {
      String value = _resolveAttribute(child, "value");
      String label = _resolveAttribute(child, "label");
      // A location without its own label uses its value as the label, so value City alone gives a
      // label of City.
      if (label == null)
      {
        label = value;
      }
      defState.setLocation(new GeoMapLocation(value, label));
    }
    else if ("category".equals(type))
    {
      String value = _resolveAttribute(child, "value");
      defState.setCategory(value);
    }
    else if ("lat_long".equals(type))
    {
      String latitude = _resolveAttribute(child, "latitude");
      String longitude = _resolveAttribute(child, "longitude");
      String label = _resolveAttribute(child, "label");
      
      // Unlike location, a missing label is passed on here as null.
      defState.setLatLong(new GeoMapLatLong(latitude, longitude, label));
    }
    else if ("us_form_1".equals(type))
    {
      // Each geocode form passes its type name to GeoMapGeoCode and sets only the address parts
      // that form reads, storing the item's label as the geocode's value. Only one geocode is
      // kept, so a later form replaces an earlier one.
      GeoMapGeoCode geoCode = new GeoMapGeoCode(type);
      String street = _resolveAttribute(child, "street");
      String intersectingStreet = _resolveAttribute(child, "intersectingStreet");
      String lastLine = _resolveAttribute(child, "lastLine");
      String label = _resolveAttribute(child, "label");
      
      geoCode.setStreet(street);
      geoCode.setIntersectingStreet(intersectingStreet);
      geoCode.setLastLine(lastLine);
      geoCode.setValue(label);
      
      defState.setGeoCode(geoCode);
    }
    else if ("us_form_2".equals(type))
    {
      GeoMapGeoCode geoCode = new GeoMapGeoCode(type);
      String street = _resolveAttribute(child, "street");
      String intersectingStreet = _resolveAttribute(child, "intersectingStreet");
      String city = _resolveAttribute(child, "city");
      String state = _resolveAttribute(child, "state");
      String zipCode = _resolveAttribute(child, "zipCode");
      String label = _resolveAttribute(child, "label");
      
      geoCode.setStreet(street);
      geoCode.setIntersectingStreet(intersectingStreet);
      geoCode.setCity(city);
      geoCode.setState(state);
      geoCode.setZipCode(zipCode);
      geoCode.setValue(label);
      
      defState.setGeoCode(geoCode);
    }
    else if ("gen_form_2".equals(type))
    {
      GeoMapGeoCode geoCode = new GeoMapGeoCode(type);
      String street = _resolveAttribute(child, "street");
      String intersectingStreet = _resolveAttribute(child, "intersectingStreet");
      String subArea = _resolveAttribute(child, "subArea");
      String city = _resolveAttribute(child, "city");
      String region = _resolveAttribute(child, "region");
      String country = _resolveAttribute(child, "country");
      String postalCode = _resolveAttribute(child, "postalCode");
      String postalAddonCode = _resolveAttribute(child, "postalAddonCode");
      String label = _resolveAttribute(child, "label");
      
      geoCode.setStreet(street);
      geoCode.setIntersectingStreet(intersectingStreet);
      geoCode.setSubArea(subArea);
      geoCode.setCity(city);
      geoCode.setRegion(region);
      geoCode.setCountry(country);
      geoCode.setPostalCode(postalCode);
      geoCode.setPostalAddonCode(postalAddonCode);
      geoCode.setValue(label);
      
      defState.setGeoCode(geoCode);
    }
    else if ("gdf_form_2".equals(type))
    {
      GeoMapGeoCode geoCode = new GeoMapGeoCode(type);
      String street = _resolveAttribute(child, "street");
      String intersectingStreet = _resolveAttribute(child, "intersectingStreet");
      String builtUpArea = _resolveAttribute(child, "builtUpArea");
      String order8Area = _resolveAttribute(child, "order8Area");
      String order2Area = _resolveAttribute(child, "order2Area");
      String orderArea = _resolveAttribute(child, "orderArea");
      String country = _resolveAttribute(child, "country");
      String postalCode = _resolveAttribute(child, "postalCode");
      String postalAddonCode = _resolveAttribute(child, "postalAddonCode");
      String label = _resolveAttribute(child, "label");
      
      geoCode.setStreet(street);
      geoCode.setIntersectingStreet(intersectingStreet);
      geoCode.setBuiltUpArea(builtUpArea);
      geoCode.setOrder8Area(order8Area);
      geoCode.setOrder2Area(order2Area);
      geoCode.setOrderArea(orderArea);
      geoCode.setCountry(country);
      geoCode.setPostalCode(postalCode);
      geoCode.setPostalAddonCode(postalAddonCode);
      geoCode.setValue(label);
      
      defState.setGeoCode(geoCode);
    }
    else if ("unformatted".equals(type))
    {
      GeoMapGeoCode geoCode = new GeoMapGeoCode(type);
      String address = _resolveAttribute(child, "address");
      String country = _resolveAttribute(child, "country");
      String label = _resolveAttribute(child, "label");
      
      geoCode.setAddress(address);
      geoCode.setCountry(country);
      geoCode.setValue(label);
      
      defState.setGeoCode(geoCode);
    }
  }
  
  public static CommonDefinitionState getDefinitionState(DefElement defElement)
  {
    // A state is always returned: when the element is null or has no mapThemeDataMap child, it is
    // the empty state created here.
    GeoMapDefinitionState defState = new GeoMapDefinitionState();
    if (null == defElement)
      return defState;

    DefElement gdm = defElement.findChildElement("mapThemeDataMap");
    if (null == gdm)
      return defState;

    ArrayList children = gdm.getChildrenList();
    // A null children list counts as empty.
    for (int i = 0; i < (children == null ? 0 : children.size()); i++)
    {
      DefElement child = (DefElement)children.get(i);
      if ("item".equals(child.getElementName()))
      {
        _handleItem(child, defState);
      }
      else if ("data".equals(child.getElementName()))
      {
        // Only item children of a data element are used; other child elements are skipped, and a
        // data element with a null children list adds nothing.
        ArrayList<DefElement> dataItems = child.getChildrenList();
        if (dataItems != null)
        for (DefElement dataItem : dataItems)
        {
          if ("item".equals(dataItem.getElementName()))
          {
            String value = _resolveAttribute(dataItem, "value");
            String label = _resolveAttribute(dataItem, "label");
            // As with location, an absent label falls back to the value.
            if (label == null)
            {
              label = value;
            }
            defState.addDataItem(new GeoMapDataItem(value, label));
          }
        }
      }
    }

    return defState;
  }
}
