/* Replacement of the cube library's minimal cube reader: the edge, layer and member members read by the
   data-control side (EdgeCollection, TupleCollection). */
package oracle.dss.util;

public interface CDFDataAccess {
    int getEdgeCount();

    int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

    boolean getEdgeSymmetric(int edge) throws EdgeOutOfRangeException;

    int getLayerCount(int edge) throws EdgeOutOfRangeException;

    Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException;

    int getMemberExtent(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    int getMemberStartSlice(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    int getMemberStartLayer(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    int getMemberDepth(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    Object getMemberMetadata(int edge, int layer, int slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
}
