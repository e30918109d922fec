/*
 * Holds one map point given as latitude and longitude strings plus a label, all set by the
 * constructor and changed by no method here. It offers the same three views as the geocode class:
 * key map entries, a prefixed string and the set of non-null values.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.BindingConstants;

/**
 * Latitude, longitude pair for DVT GeoMap.
 *
 */
@Deprecated
public class GeoMapLatLong implements BindingConstants,
                                      Serializable {
    private static final long   serialVersionUID = 1L;

    protected String            m_latitude;

    protected String            m_longitude;

    protected String            m_value;


    public GeoMapLatLong(String latitude, String longitude, String value) {
        super();
        m_latitude = latitude;
        m_longitude = longitude;
        m_value = value;
    }

    public String getLatitude() {
        return m_latitude;
    }

    public String getLongitude() {
        return m_longitude;
    }

    public String getValue() {
        return m_value;
    }

    @Override
    public String toString() {
        // Longitude precedes latitude: label P, latitude 10 and longitude 20 give
        // lat_long:P,20,10.
        return "lat_long:" + m_value + ',' + m_longitude + ',' + m_latitude;
    }

    public void populateKeyProperties(HashMap<String, String> properties) {
        properties.put("label",
                       m_value);
        properties.put("longitude",
                       m_longitude);
        properties.put("latitude",
                       m_latitude);
    }

    /**
     * The coordinates are added when non-null, and the label only when it is not __NO_LABEL. Equal
     * coordinate strings collapse into one entry.
     */
    public Set<String> getAttributes() {
        Set<String> attributes = new HashSet<String>();
        if (m_latitude != null)
            attributes.add(m_latitude);
        if (m_longitude != null)
            attributes.add(m_longitude);
        if ((m_value != null) && !"__NO_LABEL".equals(m_value))
            attributes.add(m_value);

        return attributes;
    }
}
