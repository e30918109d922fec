/* Replacement of the cube library's data-available event: carries the cube (null while none is available). */
package oracle.dss.util;

import java.util.EventObject;

public class DataAvailableEvent extends EventObject {
    /** Status: the cube is available. */
    public static final int AVAILABLE = 0;

    private final transient DataAccess m_da;

    public DataAvailableEvent(Object source, DataAccess da) {
        this(source, AVAILABLE, da);
    }

    public DataAvailableEvent(Object source, int status, DataAccess da) {
        super(source);
        m_da = da;
    }

    public DataAccess getDataAccess() {
        return m_da;
    }
}
