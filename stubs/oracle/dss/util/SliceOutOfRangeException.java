/* Replacement of the cube library's exception for a slice index outside its edge. */
package oracle.dss.util;

public class SliceOutOfRangeException extends Exception {
    public SliceOutOfRangeException(int slice, int max) {
        this(slice, max, null);
    }

    public SliceOutOfRangeException(int slice, int max, Throwable cause) {
        super("Slice " + slice + " out of range (max " + max + ")", cause);
    }

    public SliceOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
