/* Replacement of the cube library's exception for a column outside the cube. */
package oracle.dss.util;

public class ColumnOutOfRangeException extends Exception {
    public ColumnOutOfRangeException(long column, int max, Throwable cause) {
        super("Column " + column + " out of range (max " + max + ")", cause);
    }
}
