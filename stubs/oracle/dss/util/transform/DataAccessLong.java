/* Replacement of the cube library's long-position cube reader members. */
package oracle.dss.util.transform;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public interface DataAccessLong {
    /** Absolute slice of the member given by a hierarchical position (member index per layer 0..memberLayer). */
    long getAbsoluteFromContext(int edge, long[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
}
