/* Replacement of the cube library's result table: reads a RowProjection's rows once and pivots them into a
   cube. Per edge (0 columns, 1 rows, 2 pages) it gives the member tuples over the edge's layers, grouped by
   outer layers in the order the rows bring the members (the data layer's members are the data items), with
   the total tuples of the AggSpecs; and the cell at a row, column and page tuple. Rows failing a drill filter
   are skipped. Totals and folded duplicate rows are aggregated here from the rows' cells. */
package oracle.dss.util.transform;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.transform.total.AggColumn;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggMethod;
import oracle.dss.util.transform.total.AggSpec;
import oracle.dss.util.transform.total.AggType;
import oracle.dss.util.transform.total.TotalData;

public class ResultTable {
    /** Total column naming no layer: a REPLACE spec on it folds rows whose members are equal but in the
        projection's ignored columns (the artificial layer). */
    static final String AGG_COLUMN = "__aggregate_column";

    final RowProjection m_proj;
    /** Layer names of edges 0..2; layers of higher edges (edge 4: a lone unlabeled data layer) are hidden. */
    final String[][] m_layout = new String[3][];
    final LayerInterface[][] m_layers = new LayerInterface[3][];
    final String m_dataLayer;
    /** Visible edge and layer of the data layer, {-1, -1} when hidden or absent. */
    final int[] m_dataPos = {-1, -1};
    /** The data layer's members; in a data-column projection grown by unknown item ids when none are given. */
    final List<MemberInterface> m_items = new ArrayList<MemberInterface>();
    /** Row columns read as members: the non-data layers of every layout edge, hidden ones included. */
    final List<String> m_cols = new ArrayList<String>();
    /** The member tuples found, each with its cells per item (several when folded). */
    final List<Entry> m_entries = new ArrayList<Entry>();
    final BitSet m_all = new BitSet();
    AggSpec m_fold;
    final List<List<Total>> m_totals = new ArrayList<List<Total>>();
    /** Distinct total filters; an entry's bit i tells it passed filter i. */
    final List<Filter> m_filters = new ArrayList<Filter>();
    private final Map<String, Integer> m_colIdx = new HashMap<String, Integer>();
    private final Map<Object, AggMethod> m_methods = new HashMap<Object, AggMethod>();

    public ResultTable(RowProjection proj) throws TransformException {
        this(proj, null, null, false);
    }

    /** The last argument (its only caller passes false) is not used by this engine. */
    public ResultTable(RowProjection proj, AggSpec[][] aggSpecs, Filter[] drillFilters, boolean unused)
        throws TransformException {
        m_proj = proj;
        if (!proj.validate())
            throw new TransformException("The row projection is not valid");
        String[][] layout = proj.getLayout();
        m_dataLayer = proj.getDataLayer() == null ? null : proj.getDataLayer().getValue();
        MemberInterface[] items = proj.getDataItems();
        if (items != null)
            m_items.addAll(Arrays.asList(items));
        for (int e = 0; layout != null && e < layout.length; e++)
            for (int l = 0; layout[e] != null && l < layout[e].length; l++) {
                String name = layout[e][l];
                if (name != null && !name.equals(m_dataLayer) && !m_colIdx.containsKey(name)) {
                    m_colIdx.put(name, m_cols.size());
                    m_cols.add(name);
                }
            }
        for (int e = 0; e < 3; e++) {
            m_layout[e] = layout != null && e < layout.length && layout[e] != null ? layout[e] : new String[0];
            m_layers[e] = new LayerInterface[m_layout[e].length];
            for (int l = 0; l < m_layout[e].length; l++) {
                if (m_layout[e][l] != null && m_layout[e][l].equals(m_dataLayer)) {
                    m_dataPos[0] = e;
                    m_dataPos[1] = l;
                    m_layers[e][l] = proj.getDataLayer();
                } else
                    m_layers[e][l] = proj.getLayer(m_layout[e][l]);
            }
            m_totals.add(new ArrayList<Total>());
        }
        Set<String> ignored = new HashSet<String>();
        if (proj.getIgnoredColumns() != null)
            ignored.addAll(Arrays.asList(proj.getIgnoredColumns()));
        readSpecs(aggSpecs, ignored);
        readRows(drillFilters, ignored);
    }

    // ---- specs

    private void readSpecs(AggSpec[][] aggSpecs, Set<String> ignored) {
        for (int s = 0; aggSpecs != null && s < aggSpecs.length; s++)
            for (int t = 0; aggSpecs[s] != null && t < aggSpecs[s].length; t++) {
                AggSpec spec = aggSpecs[s][t];
                if (spec == null || spec.getColumns() == null || spec.getColumns().length == 0)
                    continue;
                Map<String, AggColumn> cols = new HashMap<String, AggColumn>();
                for (AggColumn c : spec.getColumns())
                    if (c.getColumn() != null)
                        cols.put(c.getColumn(), c);
                if (cols.containsKey(AGG_COLUMN)) {
                    if (spec.getOptions() != null && spec.getOptions().getLocation() == AggLocation.REPLACE)
                        m_fold = spec;
                    continue;
                }
                // The total starts at the outermost non-data layer it names; it goes on that layer's edge.
                for (int e = 0; e < 3; e++) {
                    int k = -1;
                    for (int l = 0; l < m_layout[e].length && k < 0; l++)
                        if (cols.containsKey(m_layout[e][l]) && !isData(e, l) && !ignored.contains(m_layout[e][l]))
                            k = l;
                    if (k < 0)
                        continue;
                    Total total = new Total(spec, k, m_layout[e].length);
                    AggColumn first = cols.get(m_layout[e][k]);
                    for (int l = k; l < m_layout[e].length; l++) {
                        AggColumn c = cols.get(m_layout[e][l]);
                        total.m_labels[l] = (c != null ? c : first).getMember();
                    }
                    Filter[] filters = first.getFilters();
                    for (int f = 0; filters != null && f < filters.length; f++) {
                        if (filters[f] == null)
                            continue;
                        int i = m_filters.indexOf(filters[f]);
                        if (i < 0) {
                            i = m_filters.size();
                            m_filters.add(filters[f]);
                        }
                        total.m_filters.set(i);
                    }
                    m_totals.get(e).add(total);
                    break;
                }
            }
    }

    // ---- rows

    private void readRows(Filter[] drillFilters, Set<String> ignored) throws TransformException {
        boolean fold = m_fold != null;
        String dataCol = null, idCol = null, mfCol = null;
        if (m_proj instanceof MixedFrequencyProjection) {
            mfCol = ((MixedFrequencyProjection)m_proj).getMixedFrequencyLayer();
            if (!m_colIdx.containsKey(mfCol))
                mfCol = null;
        } else if (m_proj instanceof DataColumnProjection) {
            dataCol = ((DataColumnProjection)m_proj).getDataColumn();
            idCol = ((DataColumnProjection)m_proj).getDataItemIDColumn();
        }
        boolean declared = !m_items.isEmpty();
        Set<String> attrs = new LinkedHashSet<String>();
        List<Filter> drills = new ArrayList<Filter>();
        for (int f = 0; drillFilters != null && f < drillFilters.length; f++)
            if (drillFilters[f] != null) {
                drills.add(drillFilters[f]);
                attrs.addAll(drillFilters[f].getAttributes());
            }
        for (Filter f : m_filters)
            attrs.addAll(f.getAttributes());

        Map<String, Entry> byKey = new HashMap<String, Entry>();
        List<Entry> series = new ArrayList<Entry>();
        List<Object[]> pending = new ArrayList<Object[]>();
        RowIterator it = m_proj.getRowIterator();
        try {
            while (it.nextRow()) {
                Map<String, Object> values = new HashMap<String, Object>();
                for (String a : attrs)
                    values.put(a, it.getValue(a));
                boolean pass = true;
                for (Filter f : drills)
                    pass &= f.evaluate(values);
                if (!pass)
                    continue;
                MemberInterface[] mem = new MemberInterface[m_cols.size()];
                String[] val = new String[mem.length];
                StringBuilder key = new StringBuilder();
                for (int c = 0; c < mem.length; c++) {
                    String col = m_cols.get(c);
                    mem[c] = it.getMember(col);
                    val[c] = mem[c] == null ? null : mem[c].getValue();
                    if (!col.equals(mfCol) && !(fold && ignored.contains(col)))
                        key.append(val[c] == null ? "\u0002" : val[c]).append('\u0001');
                }
                // Per item the row's cell; a data-column row has one, for the item its id column names.
                DataCellInterface[] cells;
                if (dataCol != null) {
                    MemberInterface id = it.getMember(idCol);
                    int k = itemIndex(id == null ? null : id.getValue());
                    if (k < 0 && !declared && id != null) {
                        k = m_items.size();
                        m_items.add(id);
                    }
                    if (k < 0)
                        continue;
                    cells = new DataCellInterface[m_items.size()];
                    cells[k] = it.getCell(dataCol);
                } else {
                    cells = new DataCellInterface[m_items.size() + (mfCol != null ? 1 : 0)];
                    for (int k = 0; k < m_items.size(); k++)
                        cells[k] = it.getCell(m_items.get(k).getValue());
                    if (mfCol != null)
                        cells[m_items.size()] = it.getCell(mfCol);
                }
                Entry entry = byKey.get(key.toString());
                if (entry == null) {
                    entry = new Entry(mem, val);
                    byKey.put(key.toString(), entry);
                    (mfCol != null ? series : m_entries).add(entry);
                }
                for (int f = 0; f < m_filters.size(); f++)
                    if (m_filters.get(f).evaluate(values))
                        entry.m_filt.set(f);
                if (mfCol != null) {
                    entry.m_rows.add(cells);
                    continue;
                }
                for (int k = 0; k < cells.length; k++) {
                    if (cells[k] == null) {
                        // A cell the iterator kept only in the projection's cell cache is read there below.
                        if (dataCol == null)
                            pending.add(new Object[] { entry, k, qdr(val, m_items.get(k)) });
                        continue;
                    }
                    if (!fold)
                        entry.cells(k).clear();
                    entry.cells(k).add(cells[k]);
                }
            }
        } finally {
            it.close();
        }
        for (Object[] p : pending) {
            Entry entry = (Entry)p[0];
            int k = (Integer)p[1];
            @SuppressWarnings("unchecked")
            DataCellInterface cell = m_proj.getData((Map<String, Object>)p[2]);
            if (cell != null && (fold || entry.cells(k).isEmpty()))
                entry.cells(k).add(cell);
        }
        // Mixed frequency: the n-th row of each series gives the dynamic members n (its mixed-frequency
        // column's cell) and n "value" (its items' cells), in place of the mixed-frequency layer's members.
        int mf = mfCol == null ? -1 : m_colIdx.get(mfCol);
        MixedFrequencyProjection mfp = mf < 0 ? null : (MixedFrequencyProjection)m_proj;
        for (Entry s : series)
            for (int n = 0; n < s.m_rows.size(); n++) {
                DataCellInterface[] cells = s.m_rows.get(n);
                for (int asName = 0; asName < 2; asName++) {
                    Entry entry = new Entry(s.m_mem.clone(), s.m_val.clone());
                    entry.m_mem[mf] = mfp.getDynamicMember(n, asName);
                    entry.m_val[mf] = entry.m_mem[mf] == null ? null : entry.m_mem[mf].getValue();
                    entry.m_filt.or(s.m_filt);
                    for (int k = 0; k < m_items.size(); k++)
                        if (cells[asName == 0 ? m_items.size() : k] != null)
                            entry.cells(k).add(cells[asName == 0 ? m_items.size() : k]);
                    m_entries.add(entry);
                }
            }
        m_all.set(0, m_entries.size());
    }

    private int itemIndex(String value) throws TransformException {
        for (int k = 0; k < m_items.size(); k++)
            if (Objects.equals(m_items.get(k).getValue(), value))
                return k;
        return -1;
    }

    /** The projection's cell cache key of a row's cell: layer name to member value, data layer included. */
    private Map<String, Object> qdr(String[] val, MemberInterface item) throws TransformException {
        Map<String, Object> qdr = new HashMap<String, Object>();
        for (int c = 0; c < val.length; c++)
            qdr.put(m_cols.get(c), val[c]);
        qdr.put(m_dataLayer, item.getValue());
        return qdr;
    }

    boolean isData(int edge, int layer) {
        return m_dataPos[0] == edge && m_dataPos[1] == layer;
    }

    // ---- edges

    /** The tuples of an edge over the given entries (a page's, or all for the page edge). */
    List<Tuple> buildEdge(int edge, BitSet rows) throws TransformException {
        int layers = m_layout[edge].length;
        Node root = new Node(null, null, null, (BitSet)rows.clone(), -1);
        for (int i = rows.nextSetBit(0); i >= 0; i = rows.nextSetBit(i + 1))
            insert(root, edge, i);
        for (Total total : m_totals.get(edge))
            for (Node parent : atDepth(root, total.m_layer, new ArrayList<Node>()))
                addTotal(parent, edge, total);
        List<Tuple> tuples = new ArrayList<Tuple>();
        collect(root, layers, new Node[layers], tuples);
        return tuples;
    }

    private void insert(Node node, int edge, int entry) throws TransformException {
        int depth = node.m_depth;
        if (depth == m_layout[edge].length)
            return;
        if (isData(edge, depth)) {
            for (int k = 0; k < m_items.size(); k++) {
                Node child = node.child("\u0001" + k, m_items.get(k), m_items.get(k).getValue(), k);
                child.m_rows.set(entry);
                insert(child, edge, entry);
            }
            return;
        }
        Integer c = m_colIdx.get(m_layout[edge][depth]);
        Entry e = m_entries.get(entry);
        String val = c == null ? null : e.m_val[c];
        Node child = node.child(val == null ? "\u0002" : val, c == null ? null : e.m_mem[c], val, node.m_item);
        child.m_rows.set(entry);
        insert(child, edge, entry);
    }

    private static List<Node> atDepth(Node node, int depth, List<Node> out) {
        if (node.m_total)
            return out;
        if (node.m_depth == depth)
            out.add(node);
        else
            for (Node child : node.m_kids)
                atDepth(child, depth, out);
        return out;
    }

    /** Adds the total of a group (parent): before, after or instead of its members; a total with filters
        expands only the groups with a row passing one of them, the others show the total alone. */
    private void addTotal(Node parent, int edge, Total total) throws TransformException {
        AggLocation loc = total.m_spec.getOptions() == null ? AggLocation.AFTER : total.m_spec.getOptions().getLocation();
        if (!total.m_filters.isEmpty()) {
            boolean expanded = false;
            for (int i = parent.m_rows.nextSetBit(0); i >= 0 && !expanded; i = parent.m_rows.nextSetBit(i + 1))
                expanded = m_entries.get(i).m_filt.intersects(total.m_filters);
            if (!expanded)
                loc = AggLocation.REPLACE;
        }
        MemberInterface label = total.m_labels[total.m_layer];
        Node node = new Node(parent, label, label == null ? null : label.getValue(), parent.m_rows, parent.m_item);
        node.m_total = true;
        node.m_spec = total.m_spec;
        node.m_loc = loc;
        chain(node, edge, total);
        if (loc == AggLocation.REPLACE) {
            parent.m_kids.clear();
            parent.m_kids.add(node);
        } else if (loc == AggLocation.BEFORE)
            parent.m_kids.add(parent.m_before++, node);
        else
            parent.m_kids.add(node);
    }

    private void chain(Node node, int edge, Total total) throws TransformException {
        int l = node.m_depth;
        if (l == m_layout[edge].length)
            return;
        if (isData(edge, l)) {
            for (int k = 0; k < m_items.size(); k++) {
                Node item = new Node(node, m_items.get(k), m_items.get(k).getValue(), node.m_rows, k);
                node.m_kids.add(item);
                chain(item, edge, total);
            }
            return;
        }
        MemberInterface label = total.m_labels[l];
        Node child = new Node(node, label, label == null ? null : label.getValue(), node.m_rows, node.m_item);
        child.m_total = true;
        child.m_loc = node.m_loc;
        node.m_kids.add(child);
        chain(child, edge, total);
    }

    private static void collect(Node node, int layers, Node[] path, List<Tuple> out) {
        if (node.m_depth > 0)
            path[node.m_depth - 1] = node;
        if (node.m_depth == layers) {
            AggSpec spec = null;
            for (int l = 0; l < layers && spec == null; l++)
                spec = path[l].m_spec;
            out.add(new Tuple(path.clone(), node.m_rows, node.m_item, spec));
            return;
        }
        for (Node child : node.m_kids)
            collect(child, layers, path, out);
    }

    // ---- cells

    /** The cell at a row, column and page tuple (page may be null): the row's own cell, or the aggregate
        of the cells of all rows under them when a tuple is a total or duplicates are folded. */
    DataCellInterface getCell(Tuple row, Tuple col, Tuple page) {
        int item = col.m_item >= 0 ? col.m_item : row.m_item >= 0 ? row.m_item :
            page != null && page.m_item >= 0 ? page.m_item : m_dataPos[0] < 0 && !m_items.isEmpty() ? 0 : -1;
        if (item < 0)
            return null;
        BitSet rows = (BitSet)row.m_rows.clone();
        rows.and(col.m_rows);
        if (page != null)
            rows.and(page.m_rows);
        List<DataCellInterface> cells = new ArrayList<DataCellInterface>();
        for (int i = rows.nextSetBit(0); i >= 0; i = rows.nextSetBit(i + 1))
            cells.addAll(m_entries.get(i).cells(item));
        if (cells.isEmpty())
            return null;
        AggSpec spec = row.m_spec != null ? row.m_spec : col.m_spec != null ? col.m_spec :
            page != null ? page.m_spec : null;
        if (spec == null && (cells.size() == 1 || m_fold == null))
            return cells.get(cells.size() - 1);
        return new TotalCell(cells, spec != null ? spec : m_fold, item);
    }

    private AggMethod method(AggSpec spec, int item) throws TransformException {
        List<Object> key = Arrays.asList(spec, item);
        AggMethod method = m_methods.get(key);
        if (method == null) {
            String value = m_items.get(item).getValue();
            for (int m = 0; spec.getMethods() != null && m < spec.getMethods().length && method == null; m++) {
                QDR qdr = spec.getMethods()[m] == null ? null : spec.getMethods()[m].getQDR();
                for (String dim : qdr == null ? new HashSet<String>() : qdr.keySet()) {
                    Object member = qdr.get(dim);
                    member = member instanceof QDRMember ? ((QDRMember)member).getData() : member;
                    if (member != null && member.toString().equals(value))
                        method = spec.getMethods()[m];
                }
            }
            if (method == null)
                method = new AggMethod(null, AggType.SUM);
            m_methods.put(key, method);
        }
        return method;
    }

    /** False once a row's cell reads differently from what it read when the table was built. */
    boolean healthCheck() {
        try {
            for (Entry entry : m_entries)
                for (List<DataCellInterface> cells : entry.m_cells)
                    for (DataCellInterface cell : cells)
                        if (!Objects.equals(cell.getData("dataValue"), cell.getData("healthCheckUncachedDataValue")))
                            return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The aggregate of values by an aggregate type; nulls are skipped, sums and means need numbers. */
    static Object aggregate(AggType type, List<Object> values) {
        List<Object> vals = new ArrayList<Object>();
        List<Number> nums = new ArrayList<Number>();
        for (Object v : values)
            if (v != null) {
                vals.add(v);
                if (v instanceof Number)
                    nums.add((Number)v);
            }
        if (type == null || type == AggType.NONE)
            return null;
        switch (type) {
        case COUNT:
            return Integer.valueOf(vals.size());
        case MIN:
        case MAX:
            Object best = null;
            for (Object v : vals)
                if (best == null || compare(v, best) * (type == AggType.MIN ? -1 : 1) > 0)
                    best = v;
            return best;
        default:
        }
        if (nums.isEmpty())
            return null;
        boolean integral = true, decimal = true, ints = true;
        for (Number n : nums) {
            boolean in = n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte ||
                n instanceof BigInteger;
            integral &= in;
            decimal &= in || n instanceof BigDecimal;
            ints &= n instanceof Integer || n instanceof Short || n instanceof Byte;
        }
        BigDecimal sum = BigDecimal.ZERO;
        double dsum = 0;
        for (Number n : nums) {
            if (decimal)
                sum = sum.add(n instanceof BigDecimal ? (BigDecimal)n : new BigDecimal(n.toString()));
            dsum += n.doubleValue();
        }
        int count = nums.size();
        if (type == AggType.SUM) {
            if (integral)
                return ints && sum.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0 &&
                    sum.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) >= 0 ? (Object)sum.intValue() :
                    (Object)sum.longValue();
            return decimal ? (Object)sum : (Object)dsum;
        }
        if (type == AggType.AVERAGE)
            return decimal && !integral ? (Object)sum.divide(BigDecimal.valueOf(count), MathContext.DECIMAL64) :
                (Object)(dsum / count);
        // VARIANCE and STDDEV: sample forms, 0 for a single value
        double mean = dsum / count, squares = 0;
        for (Number n : nums)
            squares += (n.doubleValue() - mean) * (n.doubleValue() - mean);
        double variance = count > 1 ? squares / (count - 1) : 0;
        return type == AggType.STDDEV ? Math.sqrt(variance) : variance;
    }

    /** Order of two values: numbers by value, comparables of one class by compareTo, others by text. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number)a).doubleValue(), ((Number)b).doubleValue());
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass())
            return ((Comparable<Object>)a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    // ---- structures

    /** A distinct member combination of the rows (all layers but the data layer) and its cells per item. */
    static final class Entry {
        final MemberInterface[] m_mem;
        final String[] m_val;
        final List<List<DataCellInterface>> m_cells = new ArrayList<List<DataCellInterface>>();
        final BitSet m_filt = new BitSet();
        /** Mixed frequency: the cells of each row of the series, in row order. */
        final List<DataCellInterface[]> m_rows = new ArrayList<DataCellInterface[]>();

        Entry(MemberInterface[] mem, String[] val) {
            m_mem = mem;
            m_val = val;
        }

        List<DataCellInterface> cells(int item) {
            while (m_cells.size() <= item)
                m_cells.add(new ArrayList<DataCellInterface>());
            return m_cells.get(item);
        }
    }

    /** A total of an edge: its spec, the layer it starts on, the member labelling each layer from there. */
    static final class Total {
        final AggSpec m_spec;
        final int m_layer;
        final MemberInterface[] m_labels;
        final BitSet m_filters = new BitSet();

        Total(AggSpec spec, int layer, int layers) {
            m_spec = spec;
            m_layer = layer;
            m_labels = new MemberInterface[layers];
        }
    }

    /** A member of an edge under its outer members; its rows are the entries beneath it. */
    static final class Node {
        final MemberInterface m_mem;
        final String m_val;
        final int m_depth;
        final int m_item;
        final BitSet m_rows;
        final List<Node> m_kids = new ArrayList<Node>();
        private final Map<String, Node> m_byKey = new HashMap<String, Node>();
        boolean m_total;
        AggSpec m_spec;
        AggLocation m_loc;
        int m_before;

        Node(Node parent, MemberInterface mem, String val, BitSet rows, int item) {
            m_mem = mem;
            m_val = val;
            m_depth = parent == null ? 0 : parent.m_depth + 1;
            m_rows = rows;
            m_item = item;
        }

        Node child(String key, MemberInterface mem, String val, int item) {
            Node child = m_byKey.get(key);
            if (child == null) {
                child = new Node(this, mem, val, new BitSet(), item);
                m_byKey.put(key, child);
                m_kids.add(child);
            }
            return child;
        }
    }

    /** A slice of an edge: its member per layer, the entries it covers, its data item (-1: none on this
        edge) and the spec of the total it belongs to. */
    static final class Tuple {
        final Node[] m_path;
        final BitSet m_rows;
        final int m_item;
        final AggSpec m_spec;

        Tuple(Node[] path, BitSet rows, int item, AggSpec spec) {
            m_path = path;
            m_rows = rows;
            m_item = item;
            m_spec = spec;
        }
    }

    /** The cell of a total or of folded duplicates: per data type the aggregate of the rows' cells. */
    final class TotalCell implements DataCellInterface {
        private final List<DataCellInterface> m_cells;
        private final AggSpec m_spec;
        private final int m_item;

        TotalCell(List<DataCellInterface> cells, AggSpec spec, int item) {
            m_cells = cells;
            m_spec = spec;
            m_item = item;
        }

        public Object getData(String type) throws TransformException {
            AggMethod method = method(m_spec, m_item);
            if ("dataFormattedValue".equals(type)) {
                Object value = getData("dataValue");
                TotalData td = m_spec.getOptions() == null ? null : m_spec.getOptions().getTotalData();
                String column = m_proj instanceof DataColumnProjection ?
                    ((DataColumnProjection)m_proj).getDataColumn() : m_items.get(m_item).getValue();
                return td == null ? value : td.getFormattedData(value, column, method.getAggType("dataValue"));
            }
            String aggKey = "healthCheckUncachedDataValue".equals(type) ? "dataValue" : type;
            if (method.getAggTypeMap() == null || !method.getAggTypeMap().containsKey(aggKey))
                return null;
            List<Object> values = new ArrayList<Object>();
            for (DataCellInterface cell : m_cells)
                values.add(cell.getData(type));
            return aggregate(method.getAggType(aggKey), values);
        }
    }
}
