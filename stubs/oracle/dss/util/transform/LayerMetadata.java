/* Replacement of the cube library's layer metadata type names. */
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.dss.util.LayerMetadataMap;

public class LayerMetadata {
    private static final Set<String> TYPES = new HashSet<String>(Arrays.asList(
        LayerMetadataMap.LAYER_METADATA_NAME, LayerMetadataMap.LAYER_METADATA_LABEL,
        LayerMetadataMap.LAYER_METADATA_DISPLAYNAME, LayerMetadataMap.LAYER_METADATA_SHORTNAME,
        LayerMetadataMap.LAYER_METADATA_MEDIUMNAME, LayerMetadataMap.LAYER_METADATA_ISMEASURE));

    /** Whether a metadata type is about a layer (rather than about a member). */
    public static boolean isLayerMetadata(String type) {
        return TYPES.contains(type);
    }
}
