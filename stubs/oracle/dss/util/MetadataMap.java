/* Replacement of the cube library's list of the member metadata types a cube serves, with the type names the code asks for. */
package oracle.dss.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MetadataMap implements Serializable {
    public static final String METADATA_LABEL = "label";

    private final List<String> m_types = new ArrayList<String>();

    public MetadataMap(String[] types) {
        if (types != null)
            m_types.addAll(Arrays.asList(types));
    }

    /** Adds a type unless it is already listed. */
    public void addType(String type) {
        if (!m_types.contains(type))
            m_types.add(type);
    }

    /** Index of the type, -1 when absent. */
    public int containsType(String type) {
        return m_types.indexOf(type);
    }

    public String getTypeAt(int index) {
        return m_types.get(index);
    }
}
