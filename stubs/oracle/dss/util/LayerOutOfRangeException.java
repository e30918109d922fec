/* Replacement of the cube library's exception for a layer index outside its edge. */
package oracle.dss.util;

public class LayerOutOfRangeException extends Exception {
    public LayerOutOfRangeException(int layer, int max) {
        super("Layer " + layer + " out of range (max " + max + ")");
    }
}
