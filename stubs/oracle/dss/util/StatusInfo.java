/* Replacement of the cube library's execution status holder (the data models return none). */
package oracle.dss.util;

public class StatusInfo {
}
