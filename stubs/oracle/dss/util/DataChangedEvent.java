/* Replacement of the cube library's data-changed event (its listeners read nothing but the source). */
package oracle.dss.util;

import java.util.EventObject;

public class DataChangedEvent extends EventObject {
    /** changeType -1: everything may have changed; the flags tell columns, rows, pages and cells. */
    public DataChangedEvent(Object source, DataAccess da, int changeType, boolean columnsChanged,
                            boolean rowsChanged, boolean pagesChanged, boolean dataChanged) {
        super(source);
    }
}
