/* Replacement of the cube library's checked transform exception. */
package oracle.dss.util.transform;

public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }
}
