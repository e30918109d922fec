/* Replacement of the cube library's ColumnSortInfo: a sort kind the data models accept but never build. */
package oracle.dss.util;

public class ColumnSortInfo extends SortInfo {
}
