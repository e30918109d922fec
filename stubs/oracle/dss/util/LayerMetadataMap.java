/* Replacement of the cube library's map of the layer metadata types a cube serves: the type names the code asks for (nothing reads the types it is built with). */
package oracle.dss.util;

import java.io.Serializable;

public class LayerMetadataMap implements Serializable {
    public static final String LAYER_METADATA_NAME = "layerName";
    public static final String LAYER_METADATA_LABEL = "layerLabel";
    public static final String LAYER_METADATA_DISPLAYNAME = "dimDisplayName";
    public static final String LAYER_METADATA_SHORTNAME = "dimShortName";
    public static final String LAYER_METADATA_MEDIUMNAME = "dimMediumName";
    public static final String LAYER_METADATA_ISMEASURE = "dimIsMeasure";

    public LayerMetadataMap(String[] types) {
    }
}
