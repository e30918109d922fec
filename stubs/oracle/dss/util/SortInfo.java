/* Replacement of the cube library's sort description base. */
package oracle.dss.util;

import java.io.Serializable;

public class SortInfo implements Serializable {
    /** Sort direction values, as the data map reader writes them ("ASCENDING" 0, "DESCENDING" 1). */
    public static final int ASCENDING = 0;
    public static final int DESCENDING = 1;
}
