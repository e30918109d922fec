/* Replacement of the cube library's row-based cube reader: the DataAccess over a ResultTable. Edges 0
   (columns), 1 (rows) and 2 (pages); an edge without layers has one empty slice. The current page (edge 2's
   current slice) selects the rows the column and row edges and their cells are made of. Members span the
   slices that share them and their outer members; a hierarchical position (hPos) gives per layer the index
   of a member among the members under the same outer member. Sorting reorders an edge's slices. */
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.SortInfo;
import oracle.dss.util.transform.ResultTable.Node;
import oracle.dss.util.transform.ResultTable.Tuple;
import oracle.dss.util.transform.total.AggLocation;

public class RowBasedCubicDataAccess implements CubicDataAccess, DataAccessLong {
    protected ResultTable m_rt;
    protected boolean m_qdrCaching;
    @SuppressWarnings("unchecked")
    private final List<Tuple>[] m_edges = new List[3];
    /** Per edge and layer, per slice: first and last slice of the member there, and its index among its
        siblings. */
    private final int[][][] m_start = new int[3][][];
    private final int[][][] m_end = new int[3][][];
    private final int[][][] m_index = new int[3][][];
    private final int[] m_current = new int[3];
    private final Map<Long, QDR> m_qdrs = new HashMap<Long, QDR>();

    public RowBasedCubicDataAccess(ResultTable rt) throws TransformException {
        this(rt, false, false);
    }

    /** With deferInit the table is read only by a later init(rt), so a subclass can set its own fields
        first; this constructor then calls nothing a subclass could override. */
    public RowBasedCubicDataAccess(ResultTable rt, boolean qdrCaching, boolean deferInit) throws TransformException {
        m_qdrCaching = qdrCaching;
        if (!deferInit)
            load(rt);
    }

    public void init(ResultTable rt) throws TransformException {
        load(rt);
    }

    private void load(ResultTable rt) throws TransformException {
        m_rt = rt;
        m_edges[2] = rt.buildEdge(2, rt.m_all);
        index(2);
        showPage(0);
    }

    /** Makes a page current: the column and row edges are rebuilt from that page's rows. */
    private void showPage(int page) throws TransformException {
        m_current[2] = page;
        m_current[0] = m_current[1] = 0;
        Tuple p = page();
        BitSet rows = p == null ? new BitSet() : p.m_rows;
        for (int e = 0; e < 2; e++) {
            m_edges[e] = m_rt.buildEdge(e, rows);
            index(e);
        }
        m_qdrs.clear();
    }

    private Tuple page() {
        return m_current[2] < m_edges[2].size() ? m_edges[2].get(m_current[2]) : null;
    }

    /** Member spans, from the members the slices share layer by layer. */
    private void index(int e) {
        List<Tuple> t = m_edges[e];
        int n = t.size(), layers = m_rt.m_layout[e].length;
        m_start[e] = new int[layers][n];
        m_end[e] = new int[layers][n];
        m_index[e] = new int[layers][n];
        for (int l = 0; l < layers; l++) {
            int[] start = m_start[e][l], index = m_index[e][l];
            for (int s = 0; s < n; s++) {
                boolean same = s > 0 && (l == 0 || m_start[e][l - 1][s] < s) &&
                    t.get(s - 1).m_path[l] == t.get(s).m_path[l];
                start[s] = same ? start[s - 1] : s;
                index[s] = same ? index[s - 1] : s == 0 || (l > 0 && m_start[e][l - 1][s] == s) ? 0 : index[s - 1] + 1;
            }
            for (int s = n - 1; s >= 0; s--)
                m_end[e][l][s] = s + 1 < n && start[s + 1] == start[s] ? m_end[e][l][s + 1] : s;
        }
    }

    // ---- checks

    private void checkEdge(int edge) throws EdgeOutOfRangeException {
        if (edge < 0 || edge > 2)
            throw new EdgeOutOfRangeException(edge, 2);
    }

    private void checkLayer(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException {
        checkEdge(edge);
        if (layer < 0 || layer >= m_rt.m_layout[edge].length)
            throw new LayerOutOfRangeException(layer, m_rt.m_layout[edge].length - 1);
    }

    private void checkSlice(int edge, long slice) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        checkEdge(edge);
        if (slice < 0 || slice >= m_edges[edge].size())
            throw new SliceOutOfRangeException((int)slice, m_edges[edge].size() - 1);
    }

    // ---- edges and layers

    public int getEdgeCount() {
        return 3;
    }

    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
        checkEdge(edge);
        return m_edges[edge].size();
    }

    /** Whether every outer member has the same inner members, in the same order. */
    public boolean getEdgeSymmetric(int edge) throws EdgeOutOfRangeException {
        checkEdge(edge);
        int n = m_edges[edge].size();
        for (int l = 1; l < m_rt.m_layout[edge].length; l++) {
            List<String> first = null;
            for (int s = 0; s < n; s = m_end[edge][l - 1][s] + 1) {
                List<String> kids = new ArrayList<String>();
                for (int k = s; k <= m_end[edge][l - 1][s]; k = m_end[edge][l][k] + 1)
                    kids.add(m_edges[edge].get(k).m_path[l].m_val);
                if (first == null)
                    first = kids;
                else if (!first.equals(kids))
                    return false;
            }
        }
        return true;
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException {
        checkEdge(edge);
        return m_rt.m_layout[edge].length;
    }

    public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException {
        checkLayer(edge, layer);
        LayerInterface li = m_rt.m_layers[edge][layer];
        if (li == null)
            return "layerName".equals(type) ? m_rt.m_layout[edge][layer] : null;
        try {
            return li.getMetadata(type);
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    // ---- members

    public int getMemberExtent(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, layer);
        checkSlice(edge, slice);
        return m_end[edge][layer][slice] - m_start[edge][layer][slice] + 1;
    }

    public int getMemberStartSlice(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, layer);
        checkSlice(edge, slice);
        return m_start[edge][layer][slice];
    }

    /** Every member covers one layer. */
    public int getMemberStartLayer(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, layer);
        checkSlice(edge, slice);
        return layer;
    }

    public int getMemberDepth(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, layer);
        checkSlice(edge, slice);
        return 1;
    }

    public Object getMemberMetadata(int edge, int layer, int slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getMemberMetadata(edge, layer, (long)slice, type);
    }

    public Object getMemberMetadata(int edge, int layer, long slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return memberMetadata(edge, layer, slice, type);
    }

    public Object getMemberMetadata(int edge, int[] hPos, int memberLayer, int hIndex, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, memberLayer);
        long[] pos = new long[memberLayer + 1];
        for (int l = 0; l < memberLayer && hPos != null && l < hPos.length; l++)
            pos[l] = hPos[l];
        pos[memberLayer] = hIndex;
        return memberMetadata(edge, memberLayer, getAbsoluteFromContext(edge, pos, memberLayer), type);
    }

    /** A total member answers isTotal, its position and drill state itself; other types come from the
        member (a data item for the data layer). */
    private Object memberMetadata(int edge, int layer, long slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, layer);
        checkSlice(edge, slice);
        Node node = m_edges[edge].get((int)slice).m_path[layer];
        if ("isTotal".equals(type))
            return Boolean.valueOf(node.m_total);
        if (node.m_total && "memberMetadataAggPosition".equals(type))
            return node.m_loc == AggLocation.BEFORE ? MemberInterface.AggregatePosition.BEFORE :
                node.m_loc == AggLocation.AFTER ? MemberInterface.AggregatePosition.AFTER :
                MemberInterface.AggregatePosition.NONE;
        if (node.m_total && "drillState".equals(type))
            return 0;
        try {
            return node.m_mem == null ? null : node.m_mem.getMetadata(type);
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    public int[] getMemberHPos(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        if (layer >= 0)
            checkLayer(edge, layer);
        checkSlice(edge, slice);
        int[] hPos = new int[layer + 1];
        for (int l = 0; l <= layer; l++)
            hPos[l] = m_index[edge][l][slice];
        return hPos;
    }

    public long getAbsoluteFromContext(int edge, long[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        if (memberLayer >= 0)
            checkLayer(edge, memberLayer);
        return range(edge, hPos, memberLayer + 1)[0];
    }

    /** First and last-plus-one slice of the member given by hPos[0..layers-1] (the whole edge for 0). */
    private int[] range(int edge, long[] hPos, int layers) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        checkEdge(edge);
        int lo = 0, hi = m_edges[edge].size();
        for (int l = 0; l < layers; l++) {
            long index = hPos != null && l < hPos.length ? hPos[l] : 0;
            int s = lo;
            for (long i = 0; i < index && s < hi; i++)
                s = m_end[edge][l][s] + 1;
            if (s >= hi || index < 0)
                throw new SliceOutOfRangeException((int)index, hi - 1);
            lo = s;
            hi = m_end[edge][l][s] + 1;
        }
        return new int[] { lo, hi };
    }

    public int getMemberSiblingCount(int edge, int[] hPos, int memberLayer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, memberLayer);
        int[] r = range(edge, TransformUtils.getLongFromIntArray(hPos), memberLayer);
        int count = 0;
        for (int s = r[0]; s < r[1]; s = m_end[edge][memberLayer][s] + 1)
            count++;
        return count;
    }

    public int findMember(int edge, int[] hPos, int memberLayer, String s, String type, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkLayer(edge, memberLayer);
        int[] r = range(edge, TransformUtils.getLongFromIntArray(hPos), memberLayer);
        List<Integer> starts = new ArrayList<Integer>();
        for (int k = r[0]; k < r[1]; k = m_end[edge][memberLayer][k] + 1)
            starts.add(k);
        boolean back = (flags & FIND_BACKWARD) != 0, nocase = (flags & FIND_CASE_INSENSITIVE) != 0;
        for (int i = 0; i < starts.size(); i++) {
            int index = back ? starts.size() - 1 - i : i;
            Object md = memberMetadata(edge, memberLayer, starts.get(index), type);
            String m = md == null ? null : nocase ? md.toString().toUpperCase() : md.toString();
            String want = s == null ? null : nocase ? s.toUpperCase() : s;
            if (m != null && want != null && ((flags & FIND_EXACT) != 0 ? m.equals(want) : m.startsWith(want)))
                return starts.get(index);
        }
        return -1;
    }

    // ---- current position

    public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException {
        checkEdge(edge);
        return m_current[edge];
    }

    public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
        checkEdge(edge);
        if (m_current[edge] >= m_edges[edge].size())
            return new int[0];
        try {
            return getMemberHPos(edge, m_rt.m_layout[edge].length - 1, m_current[edge]);
        } catch (LayerOutOfRangeException e) {
            return new int[0];
        } catch (SliceOutOfRangeException e) {
            return new int[0];
        }
    }

    /** A slice outside the edge is ignored. */
    public void setCurrentPosition(int edge, int slice) {
        if (edge < 0 || edge > 2 || slice < 0 || slice >= m_edges[edge].size() || slice == m_current[edge])
            return;
        if (edge != 2) {
            m_current[edge] = slice;
            return;
        }
        try {
            showPage(slice);
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    // ---- cells

    public Object getValue(int row, int column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException {
        if (row < 0 || row >= m_edges[1].size())
            throw new RowOutOfRangeException(row, m_edges[1].size() - 1, null);
        if (column < 0 || column >= m_edges[0].size())
            throw new ColumnOutOfRangeException(column, m_edges[0].size() - 1, null);
        DataCellInterface cell = m_rt.getCell(m_edges[1].get(row), m_edges[0].get(column), page());
        try {
            return cell == null ? null : cell.getData(type);
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
    }

    /** True while no row's cell reads differently than when the table was built. */
    public boolean healthCheck() {
        return m_rt.healthCheck();
    }

    public boolean isOutline(int edge) {
        return false;
    }

    // ---- QDRs: layer name to member value (string), per layer of the slices given

    public QDR getSliceQDR(int edge, int slice, int flags) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        checkSlice(edge, slice);
        Long key = Long.valueOf(edge * (long)Integer.MAX_VALUE + slice);
        QDR qdr = m_qdrCaching ? m_qdrs.get(key) : null;
        if (qdr == null) {
            qdr = new QDR(m_rt.m_dataLayer);
            addPairs(qdr, edge, slice);
            if (m_qdrCaching)
                m_qdrs.put(key, qdr);
        }
        return qdr.clone();
    }

    private void addPairs(QDR qdr, int edge, int slice) {
        for (int l = 0; l < m_rt.m_layout[edge].length; l++)
            qdr.addDimMemberPair(m_rt.m_layout[edge][l], m_edges[edge].get(slice).m_path[l].m_val);
    }

    /** Per edge the first slice whose members equal the QDR's members of that edge's layers (a null member
        matches any); -1 for an edge none of whose layers the QDR names, or without such a slice. */
    public int[] getSlicesFromQDR(QDRInterface qdr, int[] startSlices, int[] endSlices) {
        int[] slices = { -1, -1, -1 };
        for (int e = 0; qdr != null && e < 3; e++) {
            String[] layout = m_rt.m_layout[e];
            List<Integer> layers = new ArrayList<Integer>();
            for (int l = 0; l < layout.length; l++)
                if (qdr.keySet().contains(layout[l]))
                    layers.add(l);
            if (layers.isEmpty())
                continue;
            int from = startSlices != null && e < startSlices.length ? Math.max(0, startSlices[e]) : 0;
            int to = endSlices != null && e < endSlices.length ? endSlices[e] : m_edges[e].size() - 1;
            for (int s = from; s <= to && s < m_edges[e].size() && slices[e] < 0; s++) {
                boolean match = true;
                for (int l : layers) {
                    Object member = qdr.get(layout[l]);
                    member = member instanceof QDRMember ? ((QDRMember)member).getData() : member;
                    match &= member == null || member.toString().equals(m_edges[e].get(s).m_path[l].m_val);
                }
                if (match)
                    slices[e] = s;
            }
        }
        return slices;
    }

    // ---- sorting

    public boolean sort(int edge, int slice, int direction, boolean nullsFirst, boolean grouped)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkEdge(edge);
        final int other = edge == 1 ? 0 : 1;
        checkSlice(other, slice);
        int layers = m_rt.m_layout[edge].length;
        if (edge == 2 || layers == 0)
            return false;
        final Tuple by = m_edges[other].get(slice);
        final boolean rows = edge == 1;
        return reorder(edge, layers - 1, grouped, direction, nullsFirst, new Key() {
            public Object of(Tuple t) throws TransformException {
                DataCellInterface cell = m_rt.getCell(rows ? t : by, rows ? by : t, page());
                return cell == null ? null : cell.getData("dataValue");
            }
        });
    }

    public boolean sort(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        checkEdge(edge);
        if (qdr == null || edge == 2)
            return false;
        if (!TransformUtils.isLayerQDR(qdr)) {
            int slice = getSlicesFromQDR(qdr, null, null)[edge == 1 ? 0 : 1];
            return slice >= 0 && sort(edge, slice, direction, nullsFirst, grouped);
        }
        final int layer = java.util.Arrays.asList(m_rt.m_layout[edge]).indexOf(qdr.getDims().get(0));
        if (layer < 0)
            return false;
        return reorder(edge, layer, grouped, direction, nullsFirst, new Key() {
            public Object of(Tuple t) throws TransformException {
                Node node = t.m_path[layer];
                Object value = node.m_mem == null ? null : node.m_mem.getMetadata("value");
                return value != null ? value : node.m_val;
            }
        });
    }

    private interface Key {
        Object of(Tuple t) throws TransformException;
    }

    /** Sorts the members of a layer (with the slices under each) by a key, within each member of the layer
        above when grouped, else across the edge. Totals keep their places. */
    private boolean reorder(int edge, int layer, boolean grouped, final int direction, final boolean nullsFirst,
                            Key key) {
        List<Tuple> tuples = m_edges[edge], sorted = new ArrayList<Tuple>();
        int n = tuples.size();
        try {
            for (int g = 0; g < n; g = grouped && layer > 0 ? m_end[edge][layer - 1][g] + 1 : n) {
                int end = grouped && layer > 0 ? m_end[edge][layer - 1][g] + 1 : n;
                List<int[]> units = new ArrayList<int[]>(), movable = new ArrayList<int[]>();
                final Map<int[], Object> keys = new HashMap<int[], Object>();
                for (int s = g; s < end; s = m_end[edge][layer][s] + 1) {
                    int[] unit = { s, m_end[edge][layer][s] + 1 };
                    units.add(unit);
                    boolean total = false;
                    for (int l = 0; l <= layer; l++)
                        total |= tuples.get(s).m_path[l].m_total;
                    if (!total) {
                        movable.add(unit);
                        keys.put(unit, key.of(tuples.get(s)));
                    }
                }
                List<int[]> order = new ArrayList<int[]>(movable);
                Collections.sort(order, new Comparator<int[]>() {
                    public int compare(int[] a, int[] b) {
                        Object x = keys.get(a), y = keys.get(b);
                        if (x == null || y == null)
                            return x == y ? 0 : (x == null) == nullsFirst ? -1 : 1;
                        int c = ResultTable.compare(x, y);
                        return direction == SortInfo.DESCENDING ? -c : c;
                    }
                });
                int next = 0;
                for (int[] unit : units) {
                    int[] put = movable.contains(unit) ? order.get(next++) : unit;
                    sorted.addAll(tuples.subList(put[0], put[1]));
                }
            }
        } catch (TransformException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
        m_edges[edge] = sorted;
        index(edge);
        m_qdrs.clear();
        return true;
    }
}
