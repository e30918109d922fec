/* Replacement of the cube library's exception for a drill path that does not exist. */
package oracle.dss.util;

public class InvalidDrillPathException extends Exception {
}
