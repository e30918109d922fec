/* Replacement of the cube library's exception raised by a data director. */
package oracle.dss.util;

public class DataDirectorException extends Exception {
    public DataDirectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
