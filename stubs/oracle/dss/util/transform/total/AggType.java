/* Replacement of the cube library's aggregate types of totals and folded duplicate rows. */
package oracle.dss.util.transform.total;

public enum AggType { AVERAGE, COUNT, MAX, MIN, NONE, STDDEV, SUM, VARIANCE }
