/* Replacement of the cube library's edge-tree cube reader: edges, layers and members of a cube whose edges are
   each given as a tree (one EdgeTreeProjection per edge, its levels the edge's layers). Every member shows its
   children; a member without children above the last layer spans the deeper layers. */
package oracle.dss.util.transform;

import oracle.dss.util.CDFDataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class EdgeTreeBasedCubicDataAccess implements CDFDataAccess {
    protected TreeBasedCubicDataAccess.Edge[] m_edges;

    public EdgeTreeBasedCubicDataAccess(EdgeTreeProjection[] edgeTree) {
        m_edges = new TreeBasedCubicDataAccess.Edge[edgeTree.length];
        for (int e = 0; e < edgeTree.length; e++) {
            String[] names = edgeTree[e].getLayers();
            m_edges[e] = new TreeBasedCubicDataAccess.Edge(names, false);
            TreeNode root = edgeTree[e].getNodeTree();
            if (root != null && names.length > 0)
                walk(m_edges[e], root, 0, new Object[names.length], new int[names.length]);
            m_edges[e].finish();
        }
    }

    private void walk(TreeBasedCubicDataAccess.Edge ed, TreeNode parent, int layer, Object[] row, int[] st) {
        for (TreeNode c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (ed.layers[layer] == null)
                ed.layers[layer] = c.getLayer();
            row[layer] = c;
            st[layer] = layer;
            if (layer < row.length - 1 && c.getFirstChild() != null) {
                walk(ed, c, layer + 1, row, st);
                continue;
            }
            for (int j = layer + 1; j < row.length; j++) {
                row[j] = c;
                st[j] = layer;
            }
            ed.add(row, st);
        }
    }

    protected TreeBasedCubicDataAccess.Edge edge(int edge) throws EdgeOutOfRangeException {
        if (edge < 0 || edge >= m_edges.length)
            throw new EdgeOutOfRangeException(edge, m_edges.length - 1);
        return m_edges[edge];
    }

    public int getEdgeCount() {
        return m_edges.length;
    }

    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
        return edge(edge).extent();
    }

    public boolean getEdgeSymmetric(int edge) throws EdgeOutOfRangeException {
        return edge(edge).symmetric();
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException {
        return edge(edge).names.length;
    }

    /** The layer's name is the projection's; other metadata comes from the layer of its nodes. */
    public Object getLayerMetadata(int edge, int layer, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException {
        TreeBasedCubicDataAccess.Edge ed = edge(edge).layer(layer);
        return "layerName".equals(type) ? ed.names[layer] : ed.layerMetadata(layer, type);
    }

    public int getMemberExtent(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).runExtent[layer][slice];
    }

    public int getMemberStartSlice(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).runStart[layer][slice];
    }

    public int getMemberStartLayer(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).starts.get(slice)[layer];
    }

    public int getMemberDepth(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).depth(layer, slice);
    }

    public Object getMemberMetadata(int edge, int layer, int slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).memberMetadata(layer, slice, type);
    }
}
