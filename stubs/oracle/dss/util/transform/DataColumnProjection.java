/* Replacement of the cube library's data-column projection: rows carry one value column, and an item-id
   column names the data item (data layer member) each row's value belongs to. */
package oracle.dss.util.transform;

public interface DataColumnProjection extends RowProjection {
    String getDataColumn();

    String getDataItemIDColumn();
}
