/* Replacement of the cube library's DimensionSortInfo: a sort kind the data models accept but never build. */
package oracle.dss.util;

public class DimensionSortInfo extends SortInfo {
}
