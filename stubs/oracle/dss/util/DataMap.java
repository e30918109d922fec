/* Replacement of the cube library's map of the cell data types a cube serves: the type name the code asks for (nothing reads the types it is built with). */
package oracle.dss.util;

import java.io.Serializable;

public class DataMap implements Serializable {
    public static final String DATA_VALUE = "dataValue";

    public DataMap(String[] types) {
    }
}
