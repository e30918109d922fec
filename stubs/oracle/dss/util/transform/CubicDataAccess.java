/* Replacement of the cube library's cubic data access: a cube that can also be positioned and sorted. */
package oracle.dss.util.transform;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.SliceOutOfRangeException;

public interface CubicDataAccess extends DataAccess {
    /** Whether a cached cube is still usable (its source unchanged). */
    boolean healthCheck();

    /** Whether the edge (-1: any edge) is shown as an outline. */
    boolean isOutline(int edge);

    /** Makes the slice the edge's current one (the shown page on edge 2). */
    void setCurrentPosition(int edge, int slice);

    /** Sorts the slices of edge by the cells of slice on the other edge (direction SortInfo.ASCENDING or
        DESCENDING; grouped: within the outer layers' groups). */
    boolean sort(int edge, int slice, int direction, boolean nullsFirst, boolean grouped)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /** Same, the other edge's slice named by a QDR; a QDR whose members are null names a layer of edge,
        whose members are then sorted by their values (category sort). */
    boolean sort(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
}
