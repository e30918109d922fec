/* Replacement of the cube library's total locations: before or after the members totalled, or replacing
   them (duplicate rows folded into one). */
package oracle.dss.util.transform.total;

public enum AggLocation { AFTER, BEFORE, REPLACE }
