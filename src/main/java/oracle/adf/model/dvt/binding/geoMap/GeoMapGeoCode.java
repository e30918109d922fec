/*
 * Holds the address parts of one geocoded map point. A type string, fixed at construction, chooses
 * among five layouts: us_form_1, us_form_2, gen_form_2, gdf_form_2 and unformatted. Callers set
 * only the fields their layout needs through the setters, then read the point back in three ways.
 * populateKeyProperties copies the layout's fields into a caller's map under fixed key names,
 * toString joins them behind a type prefix, and getAttributes gathers every non-null field value
 * whatever the layout. An unrecognised type yields no map entries and a null string.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.BindingConstants;

/**
 * GeoCode for DVT GeoMap
 *
 */
@Deprecated
public class GeoMapGeoCode implements BindingConstants,
                                      Serializable {
    /**
     * Fixed serialization version for the Serializable contract; all the state lives in the String
     * fields below.
     */
    private static final long   serialVersionUID = 1L;

    protected String            m_street;

    protected String            m_city;

    protected String            m_intersectingStreet;

    protected String            m_state;

    protected String            m_zipCode;

    protected String            m_lastLine;           // used by 'us_form_1'
    protected String            m_address;            // used by 'unformatted'

    protected String            m_country;

    /**
     * Label of the point: it is written under the key label in every layout, comes first after the
     * prefix in toString, and is left out of getAttributes when it equals __NO_LABEL.
     */
    protected String            m_value;

    protected String            m_subArea;

    protected String            m_region;

    protected String            m_postalCode;

    protected String            m_postalAddonCode;

    protected String            m_builtUpArea;

    protected String            m_order8Area;

    protected String            m_order2Area;

    protected String            m_orderArea;

    /**
     * Layout selector. It has no setter, so only the constructor sets it, and each method compares
     * it with the five literals by exact, case-sensitive equals.
     */
    protected String            m_type;


    /**
     * Any string is accepted, null included. With a type other than the five literals the point
     * still holds values, but populateKeyProperties adds nothing and toString returns null.
     */
    public GeoMapGeoCode(String type) {
        super();
        m_type = type;
    }

    public String getType() {
        return m_type;
    }

    public void setValue(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }


    public void setStreet(String street) {
        m_street = street;
    }

    public String getStreet() {
        return m_street;
    }

    public void setCity(String city) {
        m_city = city;
    }

    public String getCity() {
        return m_city;
    }


    public void setIntersectingStreet(String intersectingStreet) {
        m_intersectingStreet = intersectingStreet;
    }

    public String getIntersectingStreet() {
        return m_intersectingStreet;
    }

    public void setState(String state) {
        m_state = state;
    }

    public String getState() {
        return m_state;
    }

    public void setZipCode(String zipCode) {
        m_zipCode = zipCode;
    }

    public String getZipCode() {
        return m_zipCode;
    }

    public void setLastLine(String lastLine) {
        m_lastLine = lastLine;
    }

    public String getLastLine() {
        return m_lastLine;
    }

    public void setAddress(String address) {
        m_address = address;
    }

    public String getAddress() {
        return m_address;
    }

    public void setCountry(String country) {
        m_country = country;
    }

    public String getCountry() {
        return m_country;
    }

    public void setSubArea(String subArea) {
        m_subArea = subArea;
    }

    public String getSubArea() {
        return m_subArea;
    }

    public void setRegion(String region) {
        m_region = region;
    }

    public String getRegion() {
        return m_region;
    }

    public void setPostalCode(String postalCode) {
        m_postalCode = postalCode;
    }

    public String getPostalCode() {
        return m_postalCode;
    }

    public void setPostalAddonCode(String postalAddonCode) {
        m_postalAddonCode = postalAddonCode;
    }

    public String getPostalAddonCode() {
        return m_postalAddonCode;
    }

    public void setBuiltUpArea(String builtUpArea) {
        m_builtUpArea = builtUpArea;
    }

    public String getBuiltUpArea() {
        return m_builtUpArea;
    }

    public void setOrder8Area(String order8Area) {
        m_order8Area = order8Area;
    }

    public String getOrder8Area() {
        return m_order8Area;
    }

    public void setOrder2Area(String order2Area) {
        m_order2Area = order2Area;
    }

    public String getOrder2Area() {
        return m_order2Area;
    }

    public void setOrderArea(String orderArea) {
        m_orderArea = orderArea;
    }

    public String getOrderArea() {
        return m_orderArea;
    }

    /**
     * Puts this layout's fields into the given map, replacing any entries already under those keys
     * and leaving other keys alone. Null fields are still put, as null values, so a key is present
     * whenever its layout lists it. Fields outside the layout are ignored even if set: a us_form_1
     * point with a city set writes only label, street, intersectingStreet and lastLine.
     */
    public void populateKeyProperties(HashMap<String, String> properties) {
        // us_form_1 writes four keys, with lastLine in place of the city, state and zipCode keys
        // that us_form_2 writes.
        if ("us_form_1".equals(m_type)) {
            properties.put("label",
                           m_value);
            properties.put("street",
                           m_street);
            properties.put("intersectingStreet",
                           m_intersectingStreet);
            properties.put("lastLine",
                           m_lastLine);
        } else if ("us_form_2".equals(m_type)) {
            properties.put("label",
                           m_value);
            properties.put("street",
                           m_street);
            properties.put("intersectingStreet",
                           m_intersectingStreet);
            properties.put("city",
                           m_city);
            properties.put("state",
                           m_state);
            properties.put("zipCode",
                           m_zipCode);
        } else if ("gen_form_2".equals(m_type)) {
            // gen_form_2 adds subArea, city, region, country and both postal codes to the three
            // keys that every street layout shares.
            properties.put("label",
                           m_value);
            properties.put("street",
                           m_street);
            properties.put("intersectingStreet",
                           m_intersectingStreet);
            properties.put("subArea",
                           m_subArea);
            properties.put("city",
                           m_city);
            properties.put("region",
                           m_region);
            properties.put("country",
                           m_country);
            properties.put("postalCode",
                           m_postalCode);
            properties.put("postalAddonCode",
                           m_postalAddonCode);
        } else if ("gdf_form_2".equals(m_type)) {
            // gdf_form_2 uses builtUpArea and the three order area fields where gen_form_2 uses
            // subArea, city and region.
            properties.put("label",
                           m_value);
            properties.put("street",
                           m_street);
            properties.put("intersectingStreet",
                           m_intersectingStreet);
            properties.put("builtUpArea",
                           m_builtUpArea);
            properties.put("order8Area",
                           m_order8Area);
            properties.put("order2Area",
                           m_order2Area);
            properties.put("orderArea",
                           m_orderArea);
            properties.put("country",
                           m_country);
            properties.put("postalCode",
                           m_postalCode);
            properties.put("postalAddonCode",
                           m_postalAddonCode);
        } else if ("unformatted".equals(m_type)) {
            // unformatted sends the whole address as one string, with only label and country
            // beside it.
            properties.put("label",
                           m_value);
            properties.put("address",
                           m_address);
            properties.put("country",
                           m_country);
        }
    }

    /**
     * Joins the layout's fields with commas behind the type and a colon; string concatenation
     * turns null fields into the text null. The order differs from populateKeyProperties:
     * intersecting street comes before street, and unformatted puts country before address. For
     * example, a us_form_1 point with value A, street Main, lastLine X and no intersecting street
     * gives us_form_1:A,null,Main,X.
     */
    @Override
    public String toString() {
        if ("us_form_1".equals(m_type))
            return "us_form_1:" + m_value + ',' + m_intersectingStreet +
                   ',' + m_street + ',' + m_lastLine;
        else if ("us_form_2".equals(m_type))
            return "us_form_2:" + m_value + ',' + m_intersectingStreet +
                   ',' + m_street + ',' + m_city + ',' + m_state +
                   ',' + m_zipCode;
        else if ("gen_form_2".equals(m_type))
            return "gen_form_2:" + m_value + ',' + m_intersectingStreet +
                   ',' + m_street + ',' + m_subArea + ',' + m_city +
                   ',' + m_region + ',' + m_country + ',' +
                   m_postalCode + ',' + m_postalAddonCode;
        else if ("gdf_form_2".equals(m_type))
            return "gdf_form_2:" + m_value + ',' + m_intersectingStreet +
                   ',' + m_street + ',' + m_builtUpArea + ',' +
                   m_order8Area + ',' + m_order2Area + ',' + m_orderArea + ',' +
                   m_country + ',' + m_postalCode + ',' + m_postalAddonCode;
        else if ("unformatted".equals(m_type))
            return "unformatted:" + m_value + ',' + m_country + ',' +
                   m_address;
        else
            return null;
    }

    /**
     * Returns the distinct non-null field values, not field names, drawn from all seventeen fields
     * other than the type. Values set outside the layout are included too. Equal values collapse
     * into one entry, and the HashSet keeps no order.
     */
    public Set<String> getAttributes() {
        Set<String> attributes = new HashSet<String>();
        if (m_street != null)
            attributes.add(m_street);
        if (m_city != null)
            attributes.add(m_city);
        if (m_intersectingStreet != null)
            attributes.add(m_intersectingStreet);
        if (m_state != null)
            attributes.add(m_state);
        if (m_zipCode != null)
            attributes.add(m_zipCode);
        if (m_lastLine != null)
            attributes.add(m_lastLine);
        if (m_address != null)
            attributes.add(m_address);
        if (m_country != null)
            attributes.add(m_country);
        // The label is skipped when it is the __NO_LABEL marker, the same check the lat/long and
        // location classes make.
        if ((m_value != null) && !"__NO_LABEL".equals(m_value))
            attributes.add(m_value);
        if (m_subArea != null)
            attributes.add(m_subArea);
        if (m_region != null)
            attributes.add(m_region);
        if (m_postalCode != null)
            attributes.add(m_postalCode);
        if (m_postalAddonCode != null)
            attributes.add(m_postalAddonCode);
        if (m_builtUpArea != null)
            attributes.add(m_builtUpArea);
        if (m_order8Area != null)
            attributes.add(m_order8Area);
        if (m_order2Area != null)
            attributes.add(m_order2Area);
        if (m_orderArea != null)
            attributes.add(m_orderArea);

        return attributes;
    }
}
