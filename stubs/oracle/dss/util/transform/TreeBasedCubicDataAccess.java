/* Replacement of the cube library's tree-based cube reader: the cube of a tree projection's node tree.
   Each tree level is a layer of the edge the projection's layout puts it on (the levels in the order
   createKeyPath gives); the data items form a layer of their own. Members are the nodes' members, cells
   the data cells of the nodes the member combinations lead to. Outside leaf-only mode a member is shown
   collapsed (spanning the deeper layers of its edge) until its layer:member path is drilled; then its
   children follow, its own slice placed before or after them as the aggregate position says. */
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.MemberInterface.AggregatePosition;

public class TreeBasedCubicDataAccess implements CubicDataAccess, DataAccessLong {
    protected TreeProjection m_proj;
    protected boolean m_qdrCaching;
    protected TreeNode m_top;
    protected String[][] m_layout;
    protected String m_dataLayer;
    protected Edge[] m_edges;
    /** Per tree level (0: the top node's children): {edge, layer}. */
    protected List<int[]> m_levels = new ArrayList<int[]>();
    /** Runs of levels on one edge, in tree order: {edge, first level, last level}. */
    protected List<int[]> m_groups = new ArrayList<int[]>();
    protected Map<Long, DataCellInterface> m_cells = new HashMap<Long, DataCellInterface>();
    protected Map<String, QDR> m_qdrs = new HashMap<String, QDR>();

    public TreeBasedCubicDataAccess(TreeProjection proj, boolean qdrCaching) {
        m_proj = proj;
        m_qdrCaching = qdrCaching;
        m_top = proj.getNodeTree();
        m_layout = proj.getLayout();
        LayerInterface dataLayer = proj.getDataLayer();
        MemberInterface[] items = proj.getDataItems() == null ? new MemberInterface[0] : proj.getDataItems();
        try {
            m_dataLayer = dataLayer == null ? null : dataLayer.getValue();
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }

        // layers per edge; data items without a place in the layout go on an empty edge when placed
        // alone, else innermost on edge 0
        List<List<String>> names = new ArrayList<List<String>>();
        int dataEdge = -1, dataPos = -1;
        for (int e = 0; e < Math.max(3, m_layout.length); e++) {
            List<String> layers = new ArrayList<String>();
            for (int l = 0; e < m_layout.length && m_layout[e] != null && l < m_layout[e].length; l++) {
                if (m_dataLayer != null && m_dataLayer.equals(m_layout[e][l])) {
                    dataEdge = e;
                    dataPos = l;
                }
                layers.add(m_layout[e][l]);
            }
            names.add(layers);
        }
        if (dataEdge < 0 && items.length > 0) {
            dataEdge = proj.placeDataItemsAlone() && !names.get(0).isEmpty() && names.get(1).isEmpty() ? 1 : 0;
            names.get(dataEdge).add(m_dataLayer);
            dataPos = names.get(dataEdge).size() - 1;
        }
        m_edges = new Edge[names.size()];
        for (int e = 0; e < m_edges.length; e++)
            m_edges[e] = new Edge(names.get(e).toArray(new String[0]), proj.repeats(e));
        if (dataEdge >= 0)
            m_edges[dataEdge].layers[dataPos] = dataLayer;

        // the tree order of the layers: the key path of a QDR naming each layer by its place
        QDR places = new QDR();
        for (int e = 0; e < m_edges.length; e++)
            for (int l = 0; l < m_edges[e].names.length; l++)
                if (e != dataEdge || l != dataPos)
                    places.addDimMemberPair(m_edges[e].names[l], e + ":" + l);
        for (Object place : proj.createKeyPath(places, new Object(), new Object(), null, null)) {
            if (place == null)
                continue;
            String[] el = place.toString().split(":");
            int[] level = { Integer.parseInt(el[0]), Integer.parseInt(el[1]) };
            int[] last = m_groups.isEmpty() ? null : m_groups.get(m_groups.size() - 1);
            if (last == null || last[0] != level[0])
                m_groups.add(last = new int[] { level[0], m_levels.size(), m_levels.size() });
            last[2] = m_levels.size();
            m_levels.add(level);
        }

        // tree edges: the first from the top node, each next one merged by value under every node on
        // the last layer of the one before
        boolean[] done = new boolean[m_edges.length];
        for (int g = 0; g < m_groups.size(); g++) {
            int[] grp = m_groups.get(g);
            Edge ed = m_edges[grp[0]];
            int[] idx = new int[grp[2] - grp[1] + 1];
            for (int k = 0; k < idx.length; k++)
                idx[k] = m_levels.get(grp[1] + k)[1];
            List<TreeNode> starts = new ArrayList<TreeNode>();
            if (g == 0 && m_top != null)
                starts.add(m_top);
            else if (g > 0)
                collect(m_top, 0, grp[1] - 1, starts);
            Merged root = new Merged(null);
            for (TreeNode start : starts)
                merge(ed, idx, root, start, 0, g > 0);
            Object[] row = new Object[ed.names.length];
            int[] st = new int[ed.names.length];
            boolean inner = grp[0] == dataEdge && dataPos > idx[0];
            if (grp[0] == dataEdge && !inner) {
                for (MemberInterface item : items) {
                    row[dataPos] = item;
                    st[dataPos] = dataPos;
                    flatten(grp[0], root, 0, idx, row, st, layerName(grp[0], dataPos) + ":" + value(item), null, -1);
                }
            }
            else
                flatten(grp[0], root, 0, idx, row, st, null, inner ? items : null, dataPos);
            done[grp[0]] = true;
        }
        if (dataEdge >= 0 && !done[dataEdge]) {
            for (MemberInterface item : items)
                m_edges[dataEdge].add(new Object[] { item }, new int[] { 0 });
        }
        for (Edge ed : m_edges)
            ed.finish();
    }

    // ---- building

    /** Members of one level, merged by node or (below other edges) by value, in first-seen order. */
    protected static class Merged {
        TreeNode node;
        LinkedHashMap<Object, Merged> kids = new LinkedHashMap<Object, Merged>();

        Merged(TreeNode node) {
            this.node = node;
        }
    }

    private void collect(TreeNode node, int level, int last, List<TreeNode> into) {
        for (TreeNode c = node == null ? null : node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (level == last)
                into.add(c);
            else
                collect(c, level + 1, last, into);
        }
    }

    private void merge(Edge ed, int[] idx, Merged m, TreeNode parent, int k, boolean byValue) {
        for (TreeNode c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (ed.layers[idx[k]] == null)
                ed.layers[idx[k]] = c.getLayer();
            Object key = byValue ? value(c.getMember()) : c;
            Merged kid = m.kids.get(key);
            if (kid == null)
                m.kids.put(key, kid = new Merged(c));
            if (k < idx.length - 1)
                merge(ed, idx, kid, c, k + 1, byValue);
        }
    }

    /** Adds the slices of the members under m on tree layer k (edge layer idx[k]) of edge e. */
    private void flatten(int e, Merged m, int k, int[] idx, Object[] row, int[] st, String path,
                         MemberInterface[] inner, int dataPos) {
        int last = idx.length - 1;
        for (Merged c : m.kids.values()) {
            row[idx[k]] = c.node;
            st[idx[k]] = idx[k];
            String p = (path == null ? "" : path + ";") + layerName(e, idx[k]) + ":" + value(c.node.getMember());
            if (k == last)
                emit(e, row, st, inner, dataPos);
            else if (c.kids.isEmpty()) {
                if (!m_proj.isLeafOnly() || c.node.isLeaf())
                    span(e, k, idx, row, st, inner, dataPos);
            }
            else {
                AggregatePosition pos = AggregatePosition.NONE;
                if (!m_proj.isLeafOnly()) {
                    pos = m_proj.getAggregatePosition(new QDR((String)null, p));
                    if (pos == null && k == last - 1 && m_proj.isNoCollapseLeaves(e))
                        pos = AggregatePosition.NONE;
                }
                if (pos == null || pos == AggregatePosition.BEFORE)
                    span(e, k, idx, row, st, inner, dataPos);
                if (pos != null)
                    flatten(e, c, k + 1, idx, row, st, p, inner, dataPos);
                if (pos == AggregatePosition.AFTER)
                    span(e, k, idx, row, st, inner, dataPos);
            }
        }
    }

    /** A slice of the member on tree layer k alone: it spans the deeper tree layers. */
    private void span(int e, int k, int[] idx, Object[] row, int[] st, MemberInterface[] inner, int dataPos) {
        for (int j = k + 1; j < idx.length; j++) {
            row[idx[j]] = row[idx[k]];
            st[idx[j]] = idx[k];
        }
        emit(e, row, st, inner, dataPos);
    }

    private void emit(int e, Object[] row, int[] st, MemberInterface[] inner, int dataPos) {
        if (inner == null)
            m_edges[e].add(row, st);
        for (int i = 0; inner != null && i < inner.length; i++) {
            row[dataPos] = inner[i];
            st[dataPos] = dataPos;
            m_edges[e].add(row, st);
        }
    }

    private String layerName(int e, int l) {
        return String.valueOf(m_edges[e].layerMetadata(l, "layerName"));
    }

    static String value(MemberInterface member) {
        try {
            return member == null ? null : member.getValue();
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    // ---- cells

    private int sliceOf(int e, int row, int column) {
        return e == 0 ? column : e == 1 ? row : m_edges[e].current;
    }

    /** The cell of the node the slices' members lead to, else the projection's cell for their QDR. */
    protected DataCellInterface cell(int row, int column) {
        QDR qdr = new QDR(m_dataLayer);
        for (int e = 0; e < m_edges.length; e++) {
            Edge ed = m_edges[e];
            int s = sliceOf(e, row, column);
            for (int l = 0; l < ed.names.length && s < ed.tuples.size(); l++) {
                Object m = ed.tuples.get(s)[l];
                if (ed.starts.get(s)[l] != l)
                    continue;
                if (m instanceof TreeNode)
                    qdr.addDimMemberPair(ed.names[l], new QDRMember(0, value(((TreeNode)m).getMember())));
                else
                    qdr.addDimMemberPair(ed.names[l], value((MemberInterface)m));
            }
        }
        TreeNode node = m_groups.isEmpty() ? null : m_top;
        boolean open = true;
        for (int g = 0; g < m_groups.size() && node != null; g++) {
            int[] grp = m_groups.get(g);
            Edge ed = m_edges[grp[0]];
            int s = sliceOf(grp[0], row, column);
            if (!open) {
                node = null;
                break;
            }
            for (int lv = grp[1]; lv <= grp[2] && node != null && open; lv++) {
                int l = m_levels.get(lv)[1];
                TreeNode t = (TreeNode)ed.tuples.get(s)[l];
                if (ed.starts.get(s)[l] != l)
                    open = false;
                else if (g == 0)
                    node = t;
                else {
                    String v = value(t.getMember());
                    TreeNode c = node.getFirstChild();
                    while (c != null && !String.valueOf(v).equals(String.valueOf(value(c.getMember()))))
                        c = c.getNextSibling();
                    node = c;
                }
            }
        }
        QDRLite key = new QDRLite(qdr);
        DataCellInterface cell = node == null ? null : node.getDataCell(key);
        return cell != null ? cell : m_proj.getData(key);
    }

    public Object getValue(int row, int column, String type)
        throws RowOutOfRangeException, ColumnOutOfRangeException {
        if (row < 0 || row >= m_edges[1].extent())
            throw new RowOutOfRangeException(row, m_edges[1].extent() - 1, null);
        if (column < 0 || column >= m_edges[0].extent())
            throw new ColumnOutOfRangeException(column, m_edges[0].extent() - 1, null);
        Long key = ((long)row << 32) | column;
        if (!m_cells.containsKey(key))
            m_cells.put(key, cell(row, column));
        DataCellInterface cell = m_cells.get(key);
        try {
            return cell == null ? null : cell.getData(type);
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    // ---- edges, layers, members

    protected Edge edge(int edge) throws EdgeOutOfRangeException {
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

    public Object getLayerMetadata(int edge, int layer, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException {
        return edge(edge).layer(layer).layerMetadata(layer, type);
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

    public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException {
        return edge(edge).current;
    }

    public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
        Edge ed = edge(edge);
        return ed.names.length == 0 || ed.tuples.isEmpty() ? new int[0] : ed.hPos(ed.names.length - 1, ed.current);
    }

    public int[] getMemberHPos(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).check(layer, slice).hPos(layer, slice);
    }

    public long getAbsoluteFromContext(int edge, long[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).layer(memberLayer).absolute(hPos, memberLayer);
    }

    public Object getMemberMetadata(int edge, int[] hPos, int memberLayer, int hIndex, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getMemberMetadata(edge, memberLayer, slice(edge, hPos, memberLayer, hIndex), type);
    }

    /** The slice of the hIndex-th member at memberLayer under the parent hPos names. */
    private int slice(int edge, int[] hPos, int memberLayer, int hIndex)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        long[] pos = new long[memberLayer + 1];
        for (int l = 0; l < memberLayer; l++)
            pos[l] = hPos[l];
        pos[memberLayer] = hIndex;
        return (int)getAbsoluteFromContext(edge, pos, memberLayer);
    }

    public int getMemberSiblingCount(int edge, int[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return edge(edge).layer(memberLayer).siblings(hPos, memberLayer);
    }

    public int findMember(int edge, int[] hPos, int memberLayer, String s, String type, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        int count = getMemberSiblingCount(edge, hPos, memberLayer);
        boolean back = (flags & FIND_BACKWARD) != 0;
        for (int i = 0; i < count; i++) {
            int h = back ? count - 1 - i : i;
            Object v = getMemberMetadata(edge, hPos, memberLayer, h, type);
            if (v != null && TransformUtils.compareStrings(v.toString(), s, flags))
                return slice(edge, hPos, memberLayer, h);
        }
        return -1;
    }

    // ---- QDRs

    public QDR getSliceQDR(int edge, int slice, int flags) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        String key = edge + ":" + slice + ":" + flags;
        QDR qdr = m_qdrCaching ? m_qdrs.get(key) : null;
        if (qdr == null) {
            qdr = TransformUtils.getSliceQDRImpl(m_layout, m_dataLayer, this, -1, edge, slice, flags, false, true,
                                                 false);
            if (m_qdrCaching)
                m_qdrs.put(key, qdr);
        }
        return qdr;
    }

    /** Per edge the slice whose members the QDR names (layers it leaves out spanned, if such a slice exists). */
    public int[] getSlicesFromQDR(QDRInterface qdr, int[] startSlices, int[] endSlices) {
        int[] slices = new int[m_edges.length];
        for (int e = 0; e < m_edges.length; e++) {
            Edge ed = m_edges[e];
            String[] want = new String[ed.names.length];
            boolean any = false;
            for (int l = 0; l < want.length; l++) {
                QDRMember m = qdr.getDimMember(ed.names[l]);
                if (m == null)
                    m = qdr.getDimMember(layerName(e, l));
                want[l] = m == null ? null : String.valueOf(m.getData());
                any |= m != null;
            }
            slices[e] = -1;
            for (int s = 0; any && s < ed.tuples.size(); s++) {
                boolean match = true, exact = true;
                for (int l = 0; l < want.length && match; l++) {
                    boolean own = ed.starts.get(s)[l] == l;
                    if (want[l] == null)
                        exact &= !own;
                    else
                        match = own && want[l].equals(String.valueOf(ed.memberMetadata(l, s, "value")));
                }
                if (match && (exact || slices[e] < 0))
                    slices[e] = s;
                if (match && exact)
                    break;
            }
        }
        return slices;
    }

    // ---- cube state

    public void setCurrentPosition(int edge, int slice) {
        m_edges[edge].current = slice;
        m_cells.clear();
    }

    /** Still usable while the projection serves the same node tree. */
    public boolean healthCheck() {
        return m_top == m_proj.getNodeTree();
    }

    public boolean isOutline(int edge) {
        if (m_proj.isLeafOnly())
            return false;
        for (int[] grp : m_groups)
            if (edge < 0 || grp[0] == edge)
                return true;
        return false;
    }

    /** Tree cubes keep the tree's order: no sorting. */
    public boolean sort(int edge, int slice, int direction, boolean nullsFirst, boolean grouped) {
        return false;
    }

    public boolean sort(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped) {
        return false;
    }

    // ---- one edge

    /** The slices of one edge: per slice the member of each layer (a TreeNode or a MemberInterface) and the
        layer that member starts on; neighbouring slices share a layer's member when they hold the same
        members from the outermost layer down to it, starting on the same layer, unless members repeat. */
    static class Edge {
        final String[] names;
        final LayerInterface[] layers;
        final boolean repeats;
        final List<Object[]> tuples = new ArrayList<Object[]>();
        final List<int[]> starts = new ArrayList<int[]>();
        int[][] runStart;
        int[][] runExtent;
        int current;

        Edge(String[] names, boolean repeats) {
            this.names = names;
            this.layers = new LayerInterface[names.length];
            this.repeats = repeats;
        }

        void add(Object[] row, int[] st) {
            tuples.add(row.clone());
            starts.add(st.clone());
        }

        void finish() {
            int x = tuples.size();
            runStart = new int[names.length][x];
            runExtent = new int[names.length][x];
            for (int l = 0; l < names.length; l++) {
                for (int s = 0; s < x; s++)
                    runStart[l][s] = s > 0 && !repeats && same(l, s - 1, s) ? runStart[l][s - 1] : s;
                for (int s = x - 1; s >= 0; s--)
                    runExtent[l][s] = s < x - 1 && runStart[l][s + 1] == runStart[l][s] ? runExtent[l][s + 1]
                                                                                       : s - runStart[l][s] + 1;
            }
        }

        private boolean same(int l, int a, int b) {
            if (starts.get(a)[l] != starts.get(b)[l])
                return false;
            for (int j = 0; j <= l; j++)
                if (tuples.get(a)[j] != tuples.get(b)[j])
                    return false;
            return true;
        }

        /** An edge without layers has one empty slice. */
        int extent() {
            return names.length == 0 ? 1 : tuples.size();
        }

        Edge layer(int layer) throws LayerOutOfRangeException {
            if (layer < 0 || layer >= names.length)
                throw new LayerOutOfRangeException(layer, names.length - 1);
            return this;
        }

        Edge check(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException {
            if (slice < 0 || slice >= layer(layer).tuples.size())
                throw new SliceOutOfRangeException(slice, tuples.size() - 1);
            return this;
        }

        int depth(int layer, int slice) {
            int[] st = starts.get(slice);
            int d = 0;
            for (int j = st[layer]; j < st.length && st[j] == st[layer]; j++)
                d++;
            return d;
        }

        Object layerMetadata(int layer, String type) {
            try {
                if (layers[layer] != null)
                    return layers[layer].getMetadata(type);
                return "layerName".equals(type) ? names[layer] : null;
            } catch (TransformException e) {
                throw new TransformRuntimeException(e.getMessage(), e);
            }
        }

        Object memberMetadata(int layer, int slice, String type) {
            Object m = tuples.get(slice)[layer];
            MemberInterface member = m instanceof TreeNode ? ((TreeNode)m).getMember() : (MemberInterface)m;
            try {
                if (member == null)
                    return null;
                return "value".equals(type) ? member.getValue() : member.getMetadata(type);
            } catch (TransformException e) {
                throw new TransformRuntimeException(e.getMessage(), e);
            }
        }

        /** Symmetric: no member spans layers and the slices are every combination of the layers' members. */
        boolean symmetric() {
            long combinations = 1;
            for (int l = 0; l < names.length; l++) {
                Set<Object> values = new HashSet<Object>();
                for (int s = 0; s < tuples.size(); s++) {
                    if (starts.get(s)[l] != l)
                        return false;
                    values.add(memberMetadata(l, s, "value"));
                }
                combinations *= values.size();
            }
            return names.length == 0 || combinations == tuples.size();
        }

        /** Per layer 0..layer the index of the slice's member among its parent's children. */
        int[] hPos(int layer, int slice) {
            int[] h = new int[layer + 1];
            for (int j = 0; j <= layer; j++) {
                for (int x = j == 0 ? 0 : runStart[j - 1][slice]; x < runStart[j][slice]; x += runExtent[j][x])
                    h[j]++;
            }
            return h;
        }

        /** Slice range {from, to} of the member given by hPos[0..layer]. */
        private int[] range(long[] hPos, int layer) throws SliceOutOfRangeException {
            int from = 0, to = tuples.size();
            for (int j = 0; j <= layer; j++) {
                int x = from;
                for (long i = 0; i < hPos[j] && x < to; i++)
                    x += runExtent[j][x];
                if (hPos[j] < 0 || x >= to)
                    throw new SliceOutOfRangeException((int)hPos[j], to - from - 1);
                from = x;
                to = x + runExtent[j][x];
            }
            return new int[] { from, to };
        }

        int absolute(long[] hPos, int layer) throws SliceOutOfRangeException {
            return range(hPos, layer)[0];
        }

        int siblings(int[] hPos, int layer) throws SliceOutOfRangeException {
            int[] r = layer == 0 ? new int[] { 0, tuples.size() }
                                 : range(TransformUtils.getLongFromIntArray(hPos), layer - 1);
            int count = 0;
            for (int x = r[0]; x < r[1]; x += runExtent[layer][x])
                count++;
            return count;
        }
    }
}
