/* Replacement of the cube library's data director listener: told when a cube is (un)available or changed. */
package oracle.dss.util;

import java.util.EventListener;

public interface DataDirectorListener extends EventListener {
    void viewDataAvailable(DataAvailableEvent e);

    void viewDataChanged(DataChangedEvent e);
}
