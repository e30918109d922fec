/*
 * Provides helpers for the cube data-binding layer. It prints a DataAccess crosstab as text,
 * formats attribute values, builds and extends hierarchical type bindings, finds nodes and
 * evaluates EL. It also reports exceptions, converts layouts, copies QDRs, merges total filters
 * and hands out collision indexes. In the dump path, the public dumpCubeResults overloads fill in
 * default metadata names and call _dumpCubeResults. That method prints the page edge (2) through
 * dumpCurrentIndex, the column edge (0) through dumpEdgeCursor, and then one line per row of edge
 * 1 with its cell values. Shared state is the lazily created singleton and one static logger.
 * getCollisionIndex and removeCollisionIndex work as a pair over the same map.
 */
package oracle.adf.model.dvt.binding.transform;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.binding.DCUtil;
import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adf.model.dvt.binding.resource.DataBindingsBundle;
import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.binding.DataControl;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.transform.Filter;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.QDRLite;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.Key;
import oracle.jbo.LocaleContext;
import oracle.jbo.format.FormatErrorException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

@Deprecated
public class Utils {
  /**
   * Shared instance, created on the first getInstance call and reused afterwards.
   */
  protected static Utils m_utils = null;
  private static ADFLogger m_logger =
    ADFLogger.createADFLogger(Utils.class);
  /**
   * EL openers; isElExpr looks for either of them anywhere in a string.
   */
  private static final String EL_start = "${";
  private static final String JSF_EL_start = "#{";

  protected static final NullMarker m_nullMarker = new NullMarker();

  public static Utils getInstance() {
    if (null == m_utils) {
      m_utils = new Utils();
    }
    return m_utils;
  }

  /**
   * Uses the defaults "dimDisplayName" for layers, "value" for members and "dataValue" for cells,
   * and dumps full edge extents.
   */
  public void dumpCubeResults(PrintWriter pw, DataAccess da) {
    dumpCubeResults(pw, da, "value");
  }

  /**
   * start and limit select a window, passed per edge with index 0 for columns and 1 for rows. Any
   * throwable is printed onto the same writer, so this overload does not rethrow, unlike the ones
   * that go through reportException.
   */
  public void dumpCubeResults(PrintWriter pw, DataAccess da, String metadataType,
                              long[] start, long[] limit) {
    try {
      _dumpCubeResults(pw, da, "dimDisplayName", metadataType, "dataValue",
                       start, limit);
    } catch (Throwable t) {
      t.printStackTrace(pw);
    }
  }

  public void dumpCubeResults(PrintWriter pw, DataAccess da, String metadataType) {
    dumpCubeResults(pw, da, metadataType, "dataValue");
  }

  public void dumpCubeResults(PrintWriter pw, DataAccess da, String metadataType,
                              String dataType) {
    dumpCubeResults(pw, da, "dimDisplayName", metadataType, dataType);
  }

  /**
   * Failures go to reportException with no binding, so after logging at SEVERE the throwable is
   * rethrown, wrapped in a RuntimeException if it is checked.
   */
  public void dumpCubeResults(PrintWriter pw, DataAccess da, String layerMetadataType,
                              String metadataType, String dataType) {
    try {
      _dumpCubeResults(pw, da, layerMetadataType, metadataType, dataType,
                       null, null);
    } catch (Throwable t) {
      reportException(null, t, m_logger);
    }
  }

  /**
   * Returns the binding's data control when it is cubic, otherwise its adapted control when that
   * one is cubic, otherwise null (also when there is no data control). binding must be non-null.
   */
  public static CubicDataControl getCubicDataControl(JUIteratorBinding binding) {
    DCDataControl dc = binding.getDataControl();
    if (dc != null) {
      if (dc instanceof CubicDataControl) {
        return (CubicDataControl)dc;
      }
      DataControl adaptedDC = dc.getAdaptedDC();
      if (adaptedDC != null && adaptedDC instanceof CubicDataControl) {
        return (CubicDataControl)adaptedDC;
      }
    }
    return null;
  }

  /**
   * start holds the first index and limit the exclusive end index per edge, not a count; -1 in
   * limit means the full edge extent. Example: start {2,0} and limit {5,-1} print columns 2, 3 and
   * 4 for every row.
   */
  private void _dumpCubeResults(PrintWriter pw, DataAccess da,
                                String layerMetadataType, String metadataType,
                                String dataType, long[] start, long[] limit) throws ColumnOutOfRangeException,
                                                                                    RowOutOfRangeException,
                                                                                    LayerOutOfRangeException,
                                                                                    SliceOutOfRangeException,
                                                                                    EdgeOutOfRangeException {
    pw.println("---------------BaseDataAccesscrosstab body start---------------");
    if (da != null) {
      // A null start begins both edges at index 0.
      if (start == null) {
        start = new long[2];
      }
      // A null limit becomes {-1,-1}, which means both edges run to their full extent.
      if (limit == null) {
        limit = new long[2];
        for (int i = 0; i < limit.length; i++) {
          limit[i] = -1;
        }
      }
      pw.println("Page values:");
      dumpCurrentIndex(pw, da, 2, da.getEdgeCurrentSlice(2), layerMetadataType,
                       new MetadataMap(new String[] { metadataType }));
      pw.println();
      pw.println("Column header:");
      int edge = 0;
      dumpEdgeCursor(pw, da, edge, layerMetadataType, metadataType, start[edge],
                     limit[edge]);
      pw.println();
      Object val = null;
      int rowExtent = (int)(limit[1] == -1 ? da.getEdgeExtent(1) : limit[1]);
      for (int row = (int)start[1]; row < rowExtent; ++row) {
        int layers = da.getLayerCount(1);
        for (int depth = 0; depth < layers; ++depth) {
          // A member's metadata is printed only on the layer where that member starts; the other
          // layers it covers show a placeholder, so each row lines up with one column per layer.
          if (da.getMemberStartLayer(1, depth, row) == depth) {
            pw.print(da.getMemberMetadata(1, depth, row, metadataType) +
                     " | ");
          } else {
            pw.print("----- ");
          }
        }
        // The column end is recomputed for each row, but it is the same value every time.
        int colExtent = (int)(limit[0] == -1 ? da.getEdgeExtent(0) : limit[0]);
        for (int column = (int)start[0]; column < colExtent; ++column) {
          val = da.getValue(row, column, dataType);
          // Empty cells print as NA, so every row has one entry per column.
          if (val != null) {
            pw.print(val.toString() + ",");
          } else {
            pw.print("NA,");
          }
        }
        pw.println();
      }
    }
    pw.println("----------------BaseDataAccesscrosstab body end----------------");
  }

  /**
   * For each layer of the page edge, prints the layer label and the member at the current slice.
   * The member indexes come from getMemberHPos at the innermost layer, and context[page] is the
   * member index at layer page. With no layers nothing is printed; if no position is returned,
   * only the labels are printed.
   */
  private void dumpCurrentIndex(PrintWriter pw, DataAccess da, int edge,
                                int index, String layerMetadataType,
                                MetadataMap map) throws LayerOutOfRangeException,
                                                        SliceOutOfRangeException,
                                                        EdgeOutOfRangeException {
    if (da != null) {
      int pageDimCount = da.getLayerCount(edge);
      if (pageDimCount == 0) {
        return;
      }
      int[] context =
        da.getMemberHPos(edge, pageDimCount - 1, da.getEdgeCurrentSlice(edge));
      for (int page = 0; page < pageDimCount; ++page) {
        pw.print(da.getLayerMetadata(edge, page, layerMetadataType) + ": ");
        if (context == null) {
          pw.println();
        } else {
          pw.println(da.getMemberMetadata(edge, context, page, context[page],
                                          map.getTypeAt(0)));
        }
      }
    }
  }

  /**
   * Prints one line per layer of the edge. Within a layer, the index advances by calcSpan, so an
   * outer member that spans several slices is visited once, at its first slice.
   */
  private void dumpEdgeCursor(PrintWriter pw, DataAccess da, int edge,
                              String layerMetadataType, String type, long start,
                              long limit) throws EdgeOutOfRangeException,
                                                 LayerOutOfRangeException,
                                                 SliceOutOfRangeException {
    pw.println("------------BaseDataAccessedge metadata start-----------");
    if (da != null) {
      int dimCount = da.getLayerCount(edge);
      int count = (int)(limit == -1 ? da.getEdgeExtent(edge) : limit);
      for (int depth = 0; depth < dimCount; ++depth) {
        pw.println(da.getLayerMetadata(edge, depth, layerMetadataType));
        for (int index = (int)start; index < count;
             index += calcSpan(da, edge, depth, index)) {
          // The marker is printed when the member at this depth starts at the same slice as its
          // parent one layer up, which is where a new parent group begins. Example: with an outer
          // span of 3, depth 1 prints " | " before index 3.
          if (depth > 0 && index > 0) {
            int start1 = da.getMemberStartSlice(edge, depth - 1, index);
            int start2 = da.getMemberStartSlice(edge, depth, index);
            if (start1 == start2) {
              pw.print(" | ");
            }
          }
          if (da.getMemberStartLayer(edge, depth, index) == depth) {
            pw.print(da.getMemberMetadata(edge, depth, index, type) + ",");
          } else {
            pw.print("----- ");
          }
        }
        pw.println();
      }
    }
    pw.println("-------------BaseDataAccessedge metadata end------------");
  }

  /**
   * Step size for walking one layer of an edge. The innermost layer steps by 1 slice, and outer
   * layers step by the member's extent. Example: an outer member covering 4 inner slices at index
   * 0 moves the walk to index 4.
   */
  protected int calcSpan(DataAccess da, int edge, int depth, int index) throws EdgeOutOfRangeException,
                                                                               LayerOutOfRangeException,
                                                                               SliceOutOfRangeException {
    if (depth == da.getLayerCount(edge) - 1) {
      return 1;
    } else {
      return da.getMemberExtent(edge, depth, index);
    }
  }

  /**
   * Empty marker type; its only shared instance is m_nullMarker.
   */
  protected static class NullMarker {

    public NullMarker() {
      super();
    }
  }

  /**
   * This and the following type checks and getJavaValue pass straight through to
   * oracle.dss.util.Utility.
   */
  public static boolean isDateType(Object obj) {
    return Utility.isDateType(obj);
  }

  public static boolean isJavaNumberType(Object obj) {
    return Utility.isJavaNumberType(obj);
  }

  public static boolean isJavaClassNumberType(Class cl) {
    return Utility.isJavaClassNumberType(cl);
  }

  public static boolean isJboNumberType(Object obj) {
    return Utility.isJboNumberType(obj);
  }

  public static boolean isJboClassNumberType(Class cl) {
    return Utility.isJboClassNumberType(cl);
  }

  public static boolean isStringType(Object obj) {
    return Utility.isStringType(obj);
  }

  public static Object getJavaValue(Object value) {
    return Utility.getJavaValue(value);
  }

  /**
   * Same as the four-argument form with default formatting turned on.
   */
  public static Object getFormattedJavaValue(Object value, AttributeDef def,
                                             LocaleContext locale) throws FormatErrorException {
    return getFormattedJavaValue(value, def, locale, true);
  }

  /**
   * Attribute hints that carry format information for the locale take precedence. Otherwise, when
   * defaultFormatting is true, Dates use the locale's SHORT date style with a four-digit year and
   * other values use toString. A null value, or no hints with defaultFormatting false, returns
   * null.
   */
  public static Object getFormattedJavaValue(Object value, AttributeDef def,
                                             LocaleContext locale,
                                             boolean defaultFormatting) throws FormatErrorException {
    if (value != null && def != null) {
      AttributeHints ah = def.getUIHelper();
      if (ah != null) {
        if (ah.hasFormatInformation(locale)) {
          return Utils.getJavaValue(ah.getFormatter(locale).format(ah.getFormat(locale),
                                                               value));
        }
      }
    }
    if (value != null && defaultFormatting) {
      // The conversion happens before the Date test so that the test sees the converted value. A
      // Date result dereferences locale, so locale must be non-null on that path.
      value = getJavaValue(value);
      if (value instanceof Date) {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale.getLocale());
        if (df instanceof SimpleDateFormat) {
          SimpleDateFormat sdf = (SimpleDateFormat)df;
          //widen the first run of y in the SHORT pattern to a four-digit year
          Pattern pattern = Pattern.compile("y+");
          Matcher matcher = pattern.matcher(sdf.toPattern());
          sdf.applyPattern(matcher.replaceFirst("yyyy"));
        }
        return df.format((Date)value);
      }
      return value.toString();
    }
    return null;
  }

  /**
   * Wraps one accessor name in an array for the array overload.
   */
  public static JUCtrlHierTypeBinding generateTypeBinding(String childAccessor,
                                                          List<String> allAttrs,
                                                          String defName) {
    return generateTypeBinding(new String[] { childAccessor }, allAttrs,
                               defName);
  }

  /**
   * Builds the init map for a new type binding. "Accessors" is set only for a non-empty accessor
   * array, and allAttrs must be non-null because it is converted to an array.
   */
  public static JUCtrlHierTypeBinding generateTypeBinding(String[] childAccessor,
                                                          List<String> allAttrs,
                                                          String defName) {
    JUCtrlHierTypeBinding type = new JUCtrlHierTypeBinding();
    HashMap mappings = new HashMap();
    if (childAccessor != null && childAccessor.length > 0) {
      mappings.put("Accessors", childAccessor);
    }
    mappings.put("AttrNames", allAttrs.toArray(new String[allAttrs.size()]));
    mappings.put("DefName", defName);
    type.init(mappings);
    return type;
  }

  /**
   * Extends the binding's attribute names with the cube attributes that the iterator actually
   * exposes, then re-initializes the binding with that list. The "dynamicAttributes" property
   * marks a binding as done, so later calls return it unchanged. iteratorBinding must be non-null
   * when the binding has not been marked yet.
   */
  public static JUCtrlHierTypeBinding discoverDynamicAttributes(JUCtrlHierTypeBinding typeBinding,
                                                                DCIteratorBinding iteratorBinding) {
    if (typeBinding == null) {
      return null;
    }
    if (!Boolean.TRUE.equals(typeBinding.getProperty("dynamicAttributes"))) {
      ArrayList<String> allAttrs = new ArrayList<String>();
      String[] baseAttrs = typeBinding.getAttrNames();
      if (baseAttrs != null)
        for (int i = 0; i < baseAttrs.length; i++)
          allAttrs.add(baseAttrs[i]);
      AttributeDef[] physicalAttrs = iteratorBinding.getAttributeDefs();
      if (physicalAttrs != null) {
        for (int i = 0; i < physicalAttrs.length; i++) {
          // The attributes named layerInterface and memberInterface are added only if the list
          // does not already contain them.
          if ("layerInterface".equals(physicalAttrs[i].getName())) {
            if (!allAttrs.contains("layerInterface"))
              allAttrs.add("layerInterface");
          } else if ("memberInterface".equals(physicalAttrs[i].getName())) {
            if (!allAttrs.contains("memberInterface"))
              allAttrs.add("memberInterface");
          } else {
            // Any other attribute is added when its Java type is exactly LayerInterface or
            // MemberInterface; subclasses do not match because equals is used.
            Class cl = physicalAttrs[i].getJavaType();
            if (cl != null &&
                (cl.equals(LayerInterface.class) || cl.equals(MemberInterface.class))) {
              allAttrs.add(physicalAttrs[i].getName());
            }
          }
        }
      }
      HashMap mappings = new HashMap();
      mappings.put("AttrNames",
                   allAttrs.toArray(new String[allAttrs.size()]));
      typeBinding.init(mappings);
      typeBinding.setProperty("dynamicAttributes", Boolean.TRUE);
    }
    return typeBinding;
  }

  /**
   * Tries the positional lookup first and falls back to a key-path search when index is -1 or when
   * the position finds no node.
   */
  public static JUCtrlHierNodeBinding getNode(TransformDefinition def,
                                              ArrayList keyPath,
                                              JUCtrlHierBinding hierBinding,
                                              int index) {
    if (index != -1) {
      JUCtrlHierNodeBinding node = getNode(def, hierBinding, index);
      if (node != null) {
        return node;
      }
    }
    return hierBinding.findNodeByKeyPath(keyPath);
  }

  /**
   * Takes the children from the definition's row iterator, which must be a TransformRowIterator,
   * or from the root node when there is no definition or no list. An index outside 0..size-1
   * returns null.
   */
  public static JUCtrlHierNodeBinding getNode(TransformDefinition def,
                                              JUCtrlHierBinding hierBinding,
                                              int index) {
    ArrayList children = null;
    if (def != null) {
      children =
          ((TransformRowIterator)def.getRowIterator()).getNodes();
    }
    if (children == null) {
      JUCtrlHierNodeBinding root = hierBinding.getRootNodeBinding();
      if (root != null) {
        children = root.getChildren();
      }
    }
    if (children != null && index < children.size() && index >= 0) {
      return (JUCtrlHierNodeBinding)children.get(index);
    }
    return null;
  }

  /**
   * True only for a path with exactly one element that is a Key whose values are null or empty. An
   * empty path, or a longer path, returns false.
   */
  public static boolean isEmptyKeyPath(ArrayList keyPath) {
    if (keyPath != null && keyPath.size() == 1) {
      Object keyObj = keyPath.get(0);
      if (keyObj instanceof Key) {
        Key key = (Key)keyObj;
        return isEmptyKey(key);
      }
    }
    return false;
  }

  /**
   * key must be non-null.
   */
  public static boolean isEmptyKey(Key key) {
    return key.getKeyValues() == null || key.getKeyValues().length == 0;
  }

  /**
   * Uses the ADF context locale and falls back to the JVM default locale. ResourceBundle.getString
   * throws MissingResourceException for an unknown key.
   */
  public static String getResource(String resourceKey) {
    Locale locale = ADFContext.getCurrent().getLocale();
    if (locale == null)
      locale = Locale.getDefault();
    return ResourceBundle.getBundle(DataBindingsBundle.class.getName(),
                                    locale).getString(resourceKey);
  }

  /**
   * Runs only when the attribute requires a numeric type. A mismatch is logged at SEVERE, with the
   * attribute name and the Java type name, and is not thrown, so binding continues.
   */
  public static void validateDataType(DataTypeValidation dataTypeValidation,
                                      String attribute, AttributeDef attrDef) {
    if (dataTypeValidation.isNumericDataTypeRequired(attribute)) {
      Class dataType = attrDef.getJavaType();
      if (!isJavaClassNumberType(dataType) &&
          !isJboClassNumberType(dataType)) {
        String warningMessage =
          MessageFormat.format(getResource("nonnumericAttributeMapping"),
                               new String[] { attribute,
                                              dataType.getName() });
        m_logger.severe(Utils.class.getName(), "validateDataType",
                        warningMessage);
      }
    }
  }

  /**
   * The openers may appear anywhere in the string. Example: "Total: #{x}" counts as EL, and a
   * plain "Total" does not.
   */
  public static boolean isElExpr(String expression) {
    return expression != null && (expression.contains(EL_start) || expression.contains(JSF_EL_start));
  }

  /**
   * Returns null for a missing container or context, for an empty string, and for non-EL text;
   * literal text is never returned as a value.
   */
  public static Object evaluateExpression(DCBindingContainer bindingContainer,
                                          String strExpression) {
    if (null != bindingContainer &&
        null != bindingContainer.getBindingContext() &&
        null != strExpression && 0 != strExpression.length()) {
      Object retVal = null;
      if (isElExpr(strExpression))
        retVal =
            DCUtil.elEvaluate(bindingContainer.getBindingContext(), bindingContainer,
                              strExpression);
      return retVal;
    } else {
      return null;
    }
  }

  /**
   * Logs only at the six listed levels, so other levels such as CONFIG skip logging. Afterwards
   * the throwable goes to the binding's container if there is one; otherwise it is rethrown, so a
   * call without a binding never returns normally.
   */
  public static void reportException(JUCtrlValueBinding binding, Throwable t,
                                     ADFLogger logger, Level level) {
    if (logger != null && level != null) {
      if (level.equals(Level.SEVERE)) {
        logger.severe(t.getLocalizedMessage(), t);
      } else if (level.equals(Level.WARNING)) {
        logger.warning(t.getLocalizedMessage(), t);
      } else if (level.equals(Level.INFO)) {
        logger.info(t.getLocalizedMessage(), t);
      } else if (level.equals(Level.FINE)) {
        logger.fine(t.getLocalizedMessage(), t);
      } else if (level.equals(Level.FINER)) {
        logger.finer(t.getLocalizedMessage(), t);
      } else if (level.equals(Level.FINEST)) {
        logger.finest(t.getLocalizedMessage(), t);
      }
    }
    if (binding != null && binding.getBindingContainer() != null) {
      binding.getBindingContainer().reportException(t);
    } else {
      if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }else {
        throw new RuntimeException(t);
      }

    }
  }

  /**
   * Same as the four-argument form at SEVERE level.
   */
  public static void reportException(JUCtrlValueBinding binding, Throwable t,
                                     ADFLogger logger) {
    reportException(binding, t, logger, Level.SEVERE);
  }

  /**
   * Joins layers with ':' and edges with ';'. Example: {{"a","b"},{"c"}} gives "a:b;c". An edge
   * with no layers leaves two separators side by side.
   */
  public static String convertLayoutToString(String[][] layout) {
    if (layout == null) {
      return null;
    }

    StringBuffer sb = new StringBuffer();
    for (int edge = 0; edge < layout.length; edge++) {
      if (edge > 0) {
        sb.append(';');
      }
      for (int layer = 0; layer < layout[edge].length; layer++) {
        if (layer > 0) {
          sb.append(':');
        }
        sb.append(layout[edge][layer]);
      }
    }
    return sb.toString();
  }

  /**
   * Reverses convertLayoutToString. Example: "a:b;c" gives {{"a","b"},{"c"}}. StringTokenizer
   * skips empty tokens, so "a;;c" yields only two edges, and a string with no tokens yields an
   * empty array.
   */
  public static String[][] convertLayoutToDoubleArray(String strLayout) {
    if (strLayout == null) {
      return null;
    }

    StringTokenizer edges = new StringTokenizer(strLayout, ";");
    int edgeCount = edges.countTokens();
    // countTokens is read before any nextToken call, so it equals edgeCount.
    String[][] layout = new String[edges.countTokens()][];
    for (int edge = 0; edge < edgeCount;
      edge++) {
      StringTokenizer layers =
        new StringTokenizer(edges.nextToken(), ":");
      int layerCount = layers.countTokens();
      layout[edge] = new String[layerCount];
      for (int layer = 0; layer < layerCount; layer++) {
        layout[edge][layer] = layers.nextToken();
      }
    }
    return layout;
  }
  
  /**
   * Returns the argument itself when it is already a QDR; otherwise copies each dimension and
   * member pair into a new QDR. qdrInt must be non-null.
   */
  public static QDR getQDR(QDRInterface qdrInt) {
    if(qdrInt instanceof QDR) {
      return (QDR)qdrInt;
    }
    QDR qdr = new QDR();
    for(String dim : qdrInt.keySet()) {
      qdr.addDimMemberPair(dim, qdrInt.getDimMember(dim));
    }
    return qdr;
  }

  /**
   * Appends the whole new array unless every filter in it is already present. If only some are
   * present, all of them are appended. Example: old {A} and new {A,B} give {A,A,B}. filter must be
   * non-null when the total has no filters yet.
   */
  public static void addFilterToTotal(TotalDefinition totalDef,
                                      Filter[] filter) {
    Filter[] oldFilters = totalDef.getFilters();
    if (!hasFilters(oldFilters, filter)) {
      int oldCount = oldFilters == null ? 0 : oldFilters.length;
      Filter[] filters = new Filter[oldCount + filter.length];
      if (oldFilters != null) {
        System.arraycopy(oldFilters, 0, filters, 0, oldFilters.length);
      }
      int j;
      for (j = oldCount; j < filters.length; j++) {
        filters[j] = filter[j - oldCount];
      }
      totalDef.setFilters(filters);
    }
  }

  /**
   * True when each new filter equals some old one. Null old filters give false. A null or empty
   * new array with old filters present gives true.
   */
  public static boolean hasFilters(Filter[] oldFilters, Filter[] filter) {
    if (oldFilters == null) {
      return false;
    }

    if (filter == null) {
      return true;
    }

    int f;
    for (f = 0; f < filter.length; f++) {
      boolean found = false;
      for (int i = 0; i < oldFilters.length; i++) {
        if (filter[f].equals(oldFilters[i])) {
          found = true;
        }
      }
      if (!found) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Hands out the lowest non-negative index not yet used for this QDR and records it. Example:
   * {0,1,2} gives 3 through the fast path, because size equals last+1; {0,2,3} has size 3 and last
   * 3, so the scan stops at 2 and returns 1.
   */
  public static Integer getCollisionIndex(HashMap<QDRLite, TreeSet<Integer>> collisionMap,
                                          QDRLite qdr) {
    TreeSet<Integer> collisions = collisionMap.get(qdr);
    if (collisions == null) {
      collisions = new TreeSet<Integer>();
      try {
        // A clone is stored as the key so that later changes to the caller's QDR do not alter the
        // map key. If cloning is unsupported, the set is not stored, and the index returned is not
        // recorded.
        collisionMap.put((QDRLite)qdr.clone(), collisions);
      } catch (CloneNotSupportedException e) {
      }
    }
    if (collisions.isEmpty()) {
      collisions.add(0);
      return 0;
    }
    int size = collisions.size();
    if (size == collisions.last() + 1) {
      collisions.add(size);
      return size;
    }
    // find the lowest free index
    int index = 0;
    for (int i : collisions) {
      if (index != i) {
        break;
      }
      index++;
    }
    collisions.add(index);
    return index;
  }

  /**
   * Frees an index handed out by getCollisionIndex. The QDR's entry is dropped when its set
   * becomes empty, so the next request for that QDR starts again at 0.
   */
  public static void removeCollisionIndex(HashMap<QDRLite, TreeSet<Integer>> collisionMap,
                                          QDRLite qdr, Integer index) {
    TreeSet<Integer> collisions = collisionMap.get(qdr);
    if (collisions != null) {
      collisions.remove(index);
      if (collisions.isEmpty()) {
        collisionMap.remove(qdr);
      }
    }
  }
  
}
