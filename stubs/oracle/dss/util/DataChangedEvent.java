/* Replacement of the cube library's data-changed event: the new cube and what changed in it. */
package oracle.dss.util;

import java.util.EventObject;

public class DataChangedEvent extends EventObject {
    private final transient DataAccess m_da;
    private final int m_changeType;
    private final boolean m_columnsChanged, m_rowsChanged, m_pagesChanged, m_dataChanged;

    /** changeType -1: everything may have changed; the flags tell columns, rows, pages and cells. */
    public DataChangedEvent(Object source, DataAccess da, int changeType, boolean columnsChanged,
                            boolean rowsChanged, boolean pagesChanged, boolean dataChanged) {
        super(source);
        m_da = da;
        m_changeType = changeType;
        m_columnsChanged = columnsChanged;
        m_rowsChanged = rowsChanged;
        m_pagesChanged = pagesChanged;
        m_dataChanged = dataChanged;
    }

    public DataAccess getDataAccess() {
        return m_da;
    }
}
