/* Replacement of the cube library's exception for an edge index outside the cube. */
package oracle.dss.util;

public class EdgeOutOfRangeException extends Exception {
    public EdgeOutOfRangeException(int edge, int max) {
        this(edge, max, null);
    }

    public EdgeOutOfRangeException(int edge, int max, Throwable cause) {
        super("Edge " + edge + " out of range (max " + max + ")", cause);
    }
}
