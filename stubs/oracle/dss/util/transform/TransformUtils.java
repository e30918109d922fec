/* Replacement of the cube library's transform helpers: metadata name converters, long/int position helpers,
   and the QDR builders and measure helpers that work over any DataAccess.
   The converters map the names the code uses onto the names this cube library serves; both sides use the same
   names here, so each is the identity (and so its own inverse, as the code converts there and back). */
package oracle.dss.util.transform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class TransformUtils {
    /** Cached stand-in for a known null value (caches that cannot hold null). */
    public static class NullMarker implements Serializable {
    }

    public static final NullMarker m_nullMarker = new NullMarker();

    public static String convertDataType(String type) {
        return type;
    }

    public static String convertDataMap(String type) {
        return type;
    }

    /** Member metadata name; null for null (no member type). */
    public static String convertMemberMetadata(String type) {
        return type;
    }

    public static String convertMetadataMap(String type) {
        return type;
    }

    public static String convertLayerMetadata(String type) {
        return type;
    }

    public static String convertLayerMetadataMap(String type) {
        return type;
    }

    public static int[] getIntFromLongArray(long[] a) {
        if (a == null)
            return null;
        int[] r = new int[a.length];
        for (int i = 0; i < a.length; i++)
            r[i] = (int)a[i];
        return r;
    }

    public static long[] getLongFromIntArray(int[] a) {
        if (a == null)
            return null;
        long[] r = new long[a.length];
        for (int i = 0; i < a.length; i++)
            r[i] = a[i];
        return r;
    }

    /** {edge, layer} of a layer name in a layout, null when absent. */
    public static int[] getLayerAndEdge(String layer, String[][] layout) {
        if (layer == null || layout == null)
            return null;
        for (int e = 0; e < layout.length; e++)
            for (int l = 0; layout[e] != null && l < layout[e].length; l++)
                if (layer.equals(layout[e][l]))
                    return new int[] { e, l };
        return null;
    }

    /** String match for member searches: 0x80 compares case-insensitively. */
    public static boolean compareStrings(String s1, String s2, int flags) {
        if (s1 == null || s2 == null)
            return s1 == s2;
        return (flags & 0x80) != 0 ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    /** A layer QDR names layers only: it has dimensions and all their members are null. */
    public static boolean isLayerQDR(QDRInterface qdr) {
        if (qdr == null || qdr.keySet().isEmpty())
            return false;
        for (String dim : qdr.keySet())
            if (qdr.get(dim) != null)
                return false;
        return true;
    }

    // ---- QDR builders. Dimensions are the layers' "layerName" metadata (else the layout's name); members
    // the "value" metadata (useLabel: "label"). includeDataLayer false leaves out the data layer's pair;
    // noDepth false leaves out layers whose member at the slice starts on an outer layer (spans down).
    // The flags change nothing in this build.

    public static QDR getSliceQDRImpl(String[][] layout, String dataLayer, DataAccess da, long page, int edge,
                                      long slice, int flags, boolean useLabel, boolean includeDataLayer,
                                      boolean noDepth) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        QDR qdr = new QDR(dataLayer);
        try {
            addSlice(qdr, layout, dataLayer, da, edge, slice, -1, useLabel, includeDataLayer, noDepth);
            if (page >= 0 && edge != 2 && da.getEdgeCount() > 2 && page < da.getEdgeExtent(2))
                addSlice(qdr, layout, dataLayer, da, 2, page, -1, useLabel, includeDataLayer, noDepth);
        } catch (LayerOutOfRangeException e) {
            throw new SliceOutOfRangeException(e.getMessage(), e);
        }
        return qdr;
    }

    /** QDR of the cell (row, column): its column and row slices and the current slice of each page edge. */
    public static QDR getValueQDRImpl(String[][] layout, String dataLayer, DataAccess da, long row, long column,
                                      int flags, boolean useLabel, boolean includeDataLayer, boolean noDepth)
        throws RowOutOfRangeException, ColumnOutOfRangeException {
        QDR qdr = new QDR(dataLayer);
        int edgeCount = da.getEdgeCount();
        try {
            if (edgeCount > 0)
                addSlice(qdr, layout, dataLayer, da, 0, column, -1, useLabel, includeDataLayer, noDepth);
        } catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e) {
            throw new ColumnOutOfRangeException(column, extent(da, 0), e);
        }
        try {
            if (edgeCount > 1)
                addSlice(qdr, layout, dataLayer, da, 1, row, -1, useLabel, includeDataLayer, noDepth);
            for (int e = 2; e < edgeCount; e++)
                if (da.getEdgeExtent(e) > 0)
                    addSlice(qdr, layout, dataLayer, da, e, da.getEdgeCurrentSlice(e), -1, useLabel,
                             includeDataLayer, noDepth);
        } catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e) {
            throw new RowOutOfRangeException(row, extent(da, 1), e);
        }
        return qdr;
    }

    /** QDR of the member at (edge, layer, slice): the pairs of layers 0..layer at that slice. */
    public static QDR getMemberQDRImpl(String[][] layout, String dataLayer, DataAccess da, int edge, int layer,
                                       long slice, int flags, boolean useLabel, boolean includeDataLayer,
                                       boolean noDepth)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        QDR qdr = new QDR(dataLayer);
        addSlice(qdr, layout, dataLayer, da, edge, slice, layer, useLabel, includeDataLayer, noDepth);
        return qdr;
    }

    /** QDR of the hIndex-th member at memberLayer under the parent path hPos[0..memberLayer-1]. */
    public static QDR getMemberQDRImpl(String[][] layout, String dataLayer, DataAccess da, int edge, long[] hPos,
                                       int memberLayer, long hIndex, int flags, boolean useLabel,
                                       boolean includeDataLayer, boolean noDepth)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        QDR qdr = new QDR(dataLayer);
        int[] pos = getIntFromLongArray(hPos);
        for (int l = 0; l <= memberLayer; l++) {
            String dim = layerName(layout, da, edge, l);
            if (!includeDataLayer && dim != null && dim.equals(dataLayer))
                continue;
            Object v = da.getMemberMetadata(edge, pos, l, l == memberLayer ? (int)hIndex : pos[l],
                                            useLabel ? "label" : "value");
            qdr.addDimMemberPair(dim, v == null ? null : new QDRMember(0, v));
        }
        return qdr;
    }

    /** Layer QDR: the layer's dimension with a null member. */
    public static QDR getLayerQDRImpl(String[][] layout, String dataLayer, DataAccess da, int edge, int layer,
                                      int flags, boolean useLabel, boolean includeDataLayer, boolean noDepth)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        if (layer < 0 || layer >= da.getLayerCount(edge))
            throw new LayerOutOfRangeException(layer, da.getLayerCount(edge) - 1);
        QDR qdr = new QDR(dataLayer);
        qdr.addDimMemberPair(layerName(layout, da, edge, layer), null);
        return qdr;
    }

    private static void addSlice(QDR qdr, String[][] layout, String dataLayer, DataAccess da, int edge, long slice,
                                 int toLayer, boolean useLabel, boolean includeDataLayer, boolean noDepth)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        int layers = da.getLayerCount(edge);
        if (layers > 0 && (slice < 0 || slice >= da.getEdgeExtent(edge)))
            throw new SliceOutOfRangeException((int)slice, da.getEdgeExtent(edge) - 1);
        for (int l = 0; l < layers && (toLayer < 0 || l <= toLayer); l++) {
            String dim = layerName(layout, da, edge, l);
            if (!includeDataLayer && dim != null && dim.equals(dataLayer))
                continue;
            if (!noDepth && da.getMemberStartLayer(edge, l, (int)slice) != l)
                continue;
            Object v = da.getMemberMetadata(edge, l, (int)slice, useLabel ? "label" : "value");
            qdr.addDimMemberPair(dim, v == null ? null : new QDRMember(0, v));
        }
    }

    private static String layerName(String[][] layout, DataAccess da, int edge, int layer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException {
        Object name = da.getLayerMetadata(edge, layer, "layerName");
        if (name == null && layout != null && edge < layout.length && layout[edge] != null &&
            layer < layout[edge].length)
            return layout[edge][layer];
        return name == null ? null : name.toString();
    }

    private static int extent(DataAccess da, int edge) {
        try {
            return da.getEdgeExtent(edge);
        } catch (EdgeOutOfRangeException e) {
            return -1;
        }
    }

    // ---- measure helpers

    /** Value of the data layer's member for the cell (row, column), null when no edge holds the data layer. */
    public static String getMeasureName(DataAccess da, String dataLayer, String[][] layout, long row, long column)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        if (dataLayer == null)
            return null;
        for (int e = 0; e < da.getEdgeCount(); e++) {
            for (int l = 0; l < da.getLayerCount(e); l++) {
                if (dataLayer.equals(layerName(layout, da, e, l))) {
                    long slice = e == 0 ? column : e == 1 ? row : da.getEdgeCurrentSlice(e);
                    Object v = da.getMemberMetadata(e, l, (int)slice, "value");
                    return v == null ? null : v.toString();
                }
            }
        }
        return null;
    }

    /** "dataCubeMax"/"dataCubeMin": the largest/smallest numeric "dataValue" over all cells of the measure of
        the cell (row, column) (all cells when there is no data layer), cached per measure and type. */
    public static Object getValueForAllMeasureCells(Map<String, Object> cache, DataAccess da, String[][] layout,
                                                    String dataLayer, long row, long column, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
               RowOutOfRangeException, ColumnOutOfRangeException {
        String measure = getMeasureName(da, dataLayer, layout, row, column);
        String key = measure + "\u0000" + type;
        if (cache != null && cache.containsKey(key))
            return cache.get(key);
        boolean max = "dataCubeMax".equals(type);
        int rows = da.getEdgeCount() > 1 ? da.getEdgeExtent(1) : 1;
        int cols = da.getEdgeCount() > 0 ? da.getEdgeExtent(0) : 1;
        Object best = null;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (measure != null && !measure.equals(getMeasureName(da, dataLayer, layout, r, c)))
                    continue;
                Object v = da.getValue(r, c, "dataValue");
                if (v instanceof Number && (best == null ||
                    (max ? ((Number)v).doubleValue() > ((Number)best).doubleValue()
                         : ((Number)v).doubleValue() < ((Number)best).doubleValue())))
                    best = v;
            }
        }
        if (cache != null)
            cache.put(key, best);
        return best;
    }

    // ---- member lists

    /** The distinct members (by "value") of a layer, in edge order, each as type to metadata; the first
        start ones skipped, at most count (count < 0: all) returned. */
    public static List getUniqueMemberMetadata(DataAccess da, boolean symmetric, long page, int edge, int layer,
                                               String[] types, int start, int count)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        Set<Object> seen = new HashSet<Object>();
        int extent = da.getEdgeExtent(edge);
        for (int s = 0; s < extent && (count < 0 || result.size() < count);
             s += Math.max(1, da.getMemberExtent(edge, layer, s))) {
            if (seen.add(da.getMemberMetadata(edge, layer, s, "value")) && seen.size() > start)
                result.add(metadata(da, edge, layer, s, types));
        }
        return result;
    }

    /** For each value, the metadata (type to value) of the first member of the layer with that "value"; a
        value without member is skipped when inDataAccess, else gives null. */
    public static List getCorrespondingMemberMetadata(DataAccess da, int edge, int layer, String[] values,
                                                      String[] types, boolean inDataAccess, boolean symmetric)
        throws EdgeOutOfRangeException, LayerOutOfRangeException {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        if (values == null)
            return result;
        try {
            int extent = da.getEdgeExtent(edge);
            for (String value : values) {
                Map<String, Object> found = null;
                for (int s = 0; s < extent && found == null; s += Math.max(1, da.getMemberExtent(edge, layer, s))) {
                    Object v = da.getMemberMetadata(edge, layer, s, "value");
                    if (v != null && v.toString().equals(value))
                        found = metadata(da, edge, layer, s, types);
                }
                if (found != null || !inDataAccess)
                    result.add(found);
            }
        } catch (SliceOutOfRangeException e) {
            throw new TransformRuntimeException(e.getMessage(), e);
        }
        return result;
    }

    private static Map<String, Object> metadata(DataAccess da, int edge, int layer, int slice, String[] types)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        if (types != null)
            for (String t : types)
                m.put(t, da.getMemberMetadata(edge, layer, slice, t));
        return m;
    }
}
