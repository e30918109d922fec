/*
 * Holds one map point named by a location value and a display label, both set by the constructor.
 * It exposes the point as map entries, a location-prefixed string and a set of values.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.BindingConstants;

/**
 * Location pair for DVT GeoMap.
 *
 */
@Deprecated
public class GeoMapLocation implements BindingConstants, Serializable {
    private static final long serialVersionUID = 1L;

    protected String m_value;

    protected String m_label;


    public GeoMapLocation(String value, String label) {
        super();
        m_value = value;
        m_label = label;
    }

    public String getValue() {
        return m_value;
    }

    public String getLabel() {
        return m_label;
    }

    @Override
    public String toString() {
        // Value A with a null label renders as location:A,null.
        return "location:" + m_value + ',' + m_label;
    }

    public void populateKeyProperties(HashMap<String, String> properties) {
        properties.put("location", m_value);
        properties.put("label", m_label);
    }

    /**
     * A __NO_LABEL label is left out; the value is added whenever it is non-null.
     */
    public Set<String> getAttributes() {
        Set<String> attributes = new HashSet<String>();
        if (m_value != null)
            attributes.add(m_value);
        if ((m_label != null) && !"__NO_LABEL".equals(m_label))
            attributes.add(m_label);

        return attributes;
    }
}
