/* Replacement of the cube library's total formatter: the binding formats a computed total for its column. */
package oracle.dss.util.transform.total;

public interface TotalData {
    Object getFormattedData(Object data, String columnID, AggType aggType);
}
