/* Replacement of the cube library's exception for a drill target that does not exist. */
package oracle.dss.util;

public class InvalidDrillTargetException extends Exception {
}
