/* Replacement of the cube library's MemberSortInfo: a sort kind the data models accept but never build. */
package oracle.dss.util;

public class MemberSortInfo extends SortInfo {
}
