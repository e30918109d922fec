/* Replacement of the cube library's QDR interface: a read view of dimension (layer) to member pairs that
   locates a slice, member or cell of a cube. */
package oracle.dss.util;

import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

public interface QDRInterface {
    /** The member stored for a dimension (a QDRMember or a plain value), null when absent. */
    Object get(String dim);

    /** The member of a dimension as a QDRMember, null when absent or null. */
    QDRMember getDimMember(String dim);

    Set<String> keySet();

    /** Dimension names in the order they were added. */
    Vector<String> getDims();

    Enumeration<String> getDimensions();
}
