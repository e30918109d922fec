/* Replacement of the cube library's list of the member metadata types a cube serves, with the type names the code asks for. */
package oracle.dss.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MetadataMap implements Serializable {
    public static final String METADATA_VALUE = "value";
    public static final String METADATA_LABEL = "label";
    public static final String METADATA_SHORTNAME = "shortName";
    public static final String METADATA_MEDIUMNAME = "mediumName";
    public static final String METADATA_DATE = "date";
    public static final String METADATA_VALUE_RAW = "valueRaw";
    public static final String METADATA_SORT_ATTRIBUTE = "sortAttribute";
    public static final String METADATA_DRILLSTATE = "drillState";
    public static final String METADATA_IS_TOTAL = "isTotal";
    public static final String METADATA_LAYER_START = "memberMetadataLayerStart";
    public static final String METADATA_LAYER_SPAN = "memberMetadataLayerSpan";
    public static final String METADATA_IS_COLLAPSED = "memberMetadataIsCollapsed";
    public static final String METADATA_AGG_POSITION = "memberMetadataAggPosition";
    public static final String METADATA_DRILL_PARENT_LABEL = "memberMetadataDrillParentLabel";
    public static final String METADATA_EXTENT = "extent";
    public static final String METADATA_START_SLICE = "startSlice";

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
