/* Replacement of the cube library's cube reader interface: edges (0 columns, 1 rows, 2 pages), their
   layers, the member tuples of each edge (slices) and the cells at their intersections. */
package oracle.dss.util;

public interface DataAccess extends CDFDataAccess {
    /** Current slice of an edge (the page edge's shown page). */
    int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException;

    /** Hierarchical position of the current slice: one member index per layer. */
    int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException;

    /** Hierarchical position (member index per layer 0..layer) of the member at a slice. */
    int[] getMemberHPos(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /** Metadata of the hIndex-th child, at memberLayer, of the parent given by hPos. */
    Object getMemberMetadata(int edge, int[] hPos, int memberLayer, int hIndex, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /** Number of members at memberLayer under the parent given by hPos. */
    int getMemberSiblingCount(int edge, int[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /** Slice of the first member at memberLayer, searching from the member hPos names through its parent's
        members, whose metadata of type matches s (flags: FIND_* bits), -1 when none. */
    int findMember(int edge, int[] hPos, int memberLayer, String s, String type, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    Object getValue(int row, int column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException;

    QDR getSliceQDR(int edge, int slice, int flags) throws EdgeOutOfRangeException, SliceOutOfRangeException;

    /** Slices matching a QDR, indexed by edge, -1 where the QDR does not resolve on that edge. */
    int[] getSlicesFromQDR(QDRInterface qdr, int[] startSlices, int[] endSlices);

    /** findMember flag: case-insensitive comparison (the caller passes 0x80|FIND_EXACT = 129). */
    int FIND_CASE_INSENSITIVE = 0x80;
    /** findMember flag: whole-string match. */
    int FIND_EXACT = 0x01;
    /** findMember flag: search backward. */
    int FIND_BACKWARD = 0x100;
}
