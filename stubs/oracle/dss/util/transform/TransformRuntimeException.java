/* Replacement of the cube library's unchecked transform exception. */
package oracle.dss.util.transform;

public class TransformRuntimeException extends RuntimeException {
    public TransformRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
