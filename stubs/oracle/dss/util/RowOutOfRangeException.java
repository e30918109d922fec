/* Replacement of the cube library's exception for a row outside the cube. */
package oracle.dss.util;

public class RowOutOfRangeException extends Exception {
    public RowOutOfRangeException(long row, int max, Throwable cause) {
        super("Row " + row + " out of range (max " + max + ")", cause);
    }
}
