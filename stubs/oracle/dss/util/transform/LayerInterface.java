/* Replacement of the cube library's layer interface: a layer's name (value) and its metadata by type name. */
package oracle.dss.util.transform;

import oracle.dss.util.DataMap;

public interface LayerInterface {
    String getValue() throws TransformException;

    Object getMetadata(String type) throws TransformException;

    /** Cell data types of this layer's cells; null: the cube's default. */
    default DataMap getSupportedDataMap() {
        return null;
    }
}
