package oracle.adf.model.cube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.binding.DataControl;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.CDFDataAccess;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformRuntimeException;

/**
 * Base of a cubic data control. Each query, named by the iterator definition
 * that reads it, is served as a cube: the concrete data control computes the
 * cube for the query's state (createCube), and this base presents it to the
 * bindings:
 * <ul>
 * <li>a structure (getDefinition): one accessor per edge, named by
 * CubicEdgeGenerationUtils, whose key attributes are the edge's layers and
 * whose other attributes hold each layer's metadata; query attributes carry
 * the edges' extent, symmetry and type;</li>
 * <li>rows (getCollection): one query row, an EdgeCollection, whose edge
 * accessors hold the TupleCollection of each edge;</li>
 * <li>cell values in blocks (getValues) and a write-back (setValue), kept by
 * the data control per cell members, so they outlive a new cube.</li>
 * </ul>
 * It keeps the layout and drill state of each query and changes it through
 * prepare, drill and pivot; execute drops the cube, the next read computes it
 * again for the new state.
 */
public abstract class CubicDataAbstractImpl implements DataControl, CubicDataControl
{
  /**
   * Value of a measure property (see getMeasureProperty) telling the bindings
   * not to compute it.
   */
  public static class DoNotCalculate
  {
  }

  /** Member metadata types every layer of an edge structure offers. */
  private static final String[] MEMBER_STRUCTURE_TYPES =
    { "extent", "startSlice", "memberMetadataLayerStart", "memberMetadataLayerSpan" };

  private final String m_name;
  /**
   * Queries are made on first use and never removed; execute drops only a query's cube.
   */
  private final Map<String, Query> m_queries = new HashMap<String, Query>();

  protected CubicDataAbstractImpl(String name)
  {
    m_name = name;
  }

  /**
   * Computes the cube of a query for its state. The state's layout is null
   * until a cube of the query gave one, or a binding prepared one.
   */
  protected abstract CDFDataAccess createCube(String queryId, State state) throws TransformException;

  /**
   * The value of one cell, coords given per edge. This default reads a cube
   * that is a DataAccess (edge 0 the columns, edge 1 the rows).
   */
  protected Object getCellValue(String queryId, CDFDataAccess cube, long[] coords, String type)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // DataAccess takes the row first, so edge 1's coordinate leads; coordinates are narrowed to
    // int.
    return ((DataAccess)cube).getValue((int)coords[1], (int)coords[0], type);
  }

  /**
   * The child layer a drill on a member of the layer inserts, null when the
   * layer cannot be drilled.
   */
  protected String getDrillChild(String queryId, String layer)
  {
    return null;
  }

  /**
   * A property of a measure, e.g. "propertyCubeMax": a value, a DoNotCalculate,
   * or null when the bindings compute it.
   */
  public Object getMeasureProperty(String queryId, String property, String measure)
  {
    return null;
  }

  /** The member metadata types the cube serves. */
  protected String[] getMemberMetadataTypes(String queryId)
  {
    return new String[] { "value", "label" };
  }

  /** The layer metadata types the cube serves. */
  protected String[] getLayerMetadataTypes(String queryId)
  {
    return new String[] { "layerName", "layerLabel" };
  }

  /** The cell value types the cube serves. */
  protected String[] getDataTypes(String queryId)
  {
    return new String[] { "dataValue" };
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * The structure of the query (any definition type is answered with it).
   */
  public Object getDefinition(String queryId, int type)
  {
    // Reading the definition builds the cube when none is held; the type is not consulted.
    return query(queryId).m_def;
  }

  /**
   * The rows of the query: its one query row.
   */
  public Collection<?> getCollection(String queryId)
  {
    // Also builds the cube when none is held.
    return Collections.singletonList(query(queryId).m_row);
  }

  /**
   * A block of cells: result[i][j] maps each data type to the value of the
   * cell at start[0] + i on edge 0 and start[1] + j on edge 1. A look-ahead
   * below 1 reads to the end of the edge.
   */
  public Map[][] getValues(QueryId queryId, long[] start, QDR[] keyPath, long[] lookAhead)
  {
    Query q = query(queryId.getId());
    try
    {
      // start and lookAhead need at least two entries, since the block is two-dimensional.
      long[] count = new long[start.length];
      for (int e = 0; e < start.length; e++)
      {
        long rest = q.m_cube.getEdgeExtent(e) - start[e];
        // Extent 10, start 7: look-ahead 0 or 5 reads 3 and look-ahead 2 reads 2; a start past the
        // end gives 0, not a negative size.
        count[e] = Math.max(0, lookAhead[e] > 0 && lookAhead[e] < rest ? lookAhead[e] : rest);
      }
      // values is indexed [edge 0][edge 1], unlike getCellValue's row-first order.
      Map[][] values = new Map[(int)count[0]][(int)count[1]];
      for (int i = 0; i < values.length; i++)
        for (int j = 0; j < values[i].length; j++)
          values[i][j] = getCell(q, new long[] { start[0] + i, start[1] + j });
      return values;
    }
    catch (Exception e)
    {
      // Any failure reaches the caller as TransformRuntimeException with the same message.
      throw new TransformRuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Writes a cell value; the data control keeps it for the cell's members.
   */
  public boolean setValue(QueryId queryId, long[] coords, QDR keyPath, Object data, String dataType)
  {
    Query q = query(queryId.getId());
    try
    {
      // Keyed by the cell's members, not its coords, so a written value follows its cell through
      // pivots and survives execute. A layout with other layers, as after a drill, gives other
      // keys and hides it.
      Map<String, Object> key = getMembers(q.m_cube, coords);
      Map<String, Object> written = q.m_written.get(key);
      if (written == null)
      {
        written = new HashMap<String, Object>();
        q.m_written.put(key, written);
      }
      // A second write of a type replaces the first; a type not in getDataTypes is kept too and
      // shows up in getCell.
      written.put(dataType, data);
      return true;
    }
    catch (Exception e)
    {
      throw new TransformRuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Takes the binding's state: each part it gives replaces the query's.
   */
  public boolean prepare(String queryID, Object context, State state)
  {
    // getQuery, not query: prepare never builds the cube.
    State s = getQuery(queryID).m_state;
    if (state.layout != null)
      s.layout = copy(state.layout);
    if (state.edgeStartLayers != null)
      s.edgeStartLayers = state.edgeStartLayers;
    if (state.originalBindingLayout != null)
      s.originalBindingLayout = state.originalBindingLayout;
    if (state.measureLayer != null)
      s.measureLayer = state.measureLayer;
    // Only the map is copied; the drilled-member lists in it stay shared with the caller's state.
    if (state.drillPairs != null)
      s.drillPairs = new HashMap<String, Object>(state.drillPairs);
    return true;
  }

  /**
   * Drops the query's cube so the next read computes it for the current
   * state; answers 1 (the layout may have changed).
   */
  public int execute(String queryID, Object context)
  {
    // Written values and state are kept; only the cube, structure and row are dropped.
    getQuery(queryID).clear();
    return 1;
  }

  /**
   * Drills the member of the last layer given: the first drill on a layer
   * inserts its child layer after it, a drill on a drilled member undoes it and
   * the last undone drill removes the child layer. The drilled members are
   * kept per layer in drillPairs.
   */
  public boolean drill(String queryID, Object context, String[] layers, String[] members, int flags)
  {
    State s = getQuery(queryID).m_state;
    // Only the last layer and member of the path count; empty arrays throw
    // ArrayIndexOutOfBoundsException.
    String layer = layers[layers.length - 1];
    String member = members[members.length - 1];
    String child = getDrillChild(queryID, layer);
    // No drill before a layout is known, from a build or a prepare, nor on a layer without a
    // child.
    if (child == null || s.layout == null)
      return false;
    if (s.drillPairs == null)
      s.drillPairs = new HashMap<String, Object>();
    List<String> drilled = (List<String>)s.drillPairs.get(layer);
    if (drilled == null)
    {
      drilled = new ArrayList<String>();
      s.drillPairs.put(layer, drilled);
    }
    // Drill Year/2020 inserts Month after Year, and Year/2021 only records 2021. Year/2020 again
    // removes 2020; Year/2021 again empties the list and removes Month.
    if (drilled.remove(member))
    {
      if (drilled.isEmpty())
      {
        s.drillPairs.remove(layer);
        // With no target and edge -1, move only removes the child.
        s.layout = move(s.layout, child, null, -1, false);
      }
    }
    else
    {
      drilled.add(member);
      // The child goes in once, and only while the drilled layer is in the layout.
      if (find(s.layout, child) == null && find(s.layout, layer) != null)
        s.layout = move(s.layout, child, layer, -1, false);
    }
    return true;
  }

  /**
   * Every layer of the layout but the source.
   */
  public String[] getValidPivotTargets(String queryID, Object context, String source)
  {
    List<String> targets = new ArrayList<String>();
    String[][] layout = getQuery(queryID).m_state.layout;
    // With no layout yet the answer is empty; null edges are skipped.
    if (layout != null)
    {
      for (String[] edge : layout)
        if (edge != null)
          for (String layer : edge)
            if (!layer.equals(source))
              targets.add(layer);
    }
    return targets.toArray(new String[targets.size()]);
  }

  /**
   * Moves the source layer: flags 3 swaps it with the target layer, 2 puts it
   * after the target, 1 before it; a target that is an edge number appends it
   * to that edge.
   */
  public boolean pivot(String queryID, Object context, String source, String target, int flags)
  {
    State s = getQuery(queryID).m_state;
    // Refuses with no layout yet or an unknown source layer.
    if (s.layout == null || find(s.layout, source) == null)
      return false;
    if (find(s.layout, target) == null)
    {
      // A target that is no layer must be an edge number, or parseInt throws
      // NumberFormatException.
      int edge = Integer.parseInt(target);
      if (edge >= s.layout.length)
      {
        // The new edges start null, and move turns them empty. A 2-edge layout with target "3"
        // gets edges 2 and 3, and the source ends on edge 3.
        String[][] layout = new String[edge + 1][];
        System.arraycopy(s.layout, 0, layout, 0, s.layout.length);
        s.layout = layout;
      }
      s.layout = move(s.layout, source, null, edge, false);
    }
    else if (flags == 3)
    {
      // The swap writes into the layout array in place instead of replacing it.
      int[] from = find(s.layout, source);
      int[] to = find(s.layout, target);
      s.layout[from[0]][from[1]] = target;
      s.layout[to[0]][to[1]] = source;
    }
    else
      s.layout = move(s.layout, source, target, -1, flags == 1);
    return true;
  }

  /**
   * STATE: a copy of the query's state; SUPPORTED_*: the maps of the types the
   * cube serves; REPEATS: false.
   */
  public Object getProperty(String queryID, Object context, Property property, Object arg)
  {
    switch (property)
    {
      case STATE:
        State s = getQuery(queryID).m_state;
        State copy = new State();
        // The layout is copied deeply and the drillPairs map shallowly; the other parts are
        // shared.
        copy.layout = copy(s.layout);
        copy.edgeStartLayers = s.edgeStartLayers;
        copy.originalBindingLayout = s.originalBindingLayout;
        copy.measureLayer = s.measureLayer;
        copy.drillPairs = s.drillPairs != null ? new HashMap<String, Object>(s.drillPairs) : null;
        return copy;
      case SUPPORTED_METADATAMAP:
        return new MetadataMap(getMemberMetadataTypes(queryID));
      case SUPPORTED_LAYERMETADATAMAP:
        return new LayerMetadataMap(getLayerMetadataTypes(queryID));
      case SUPPORTED_DATAMAP:
        return new DataMap(getDataTypes(queryID));
      default:
        // REPEATS and every other property answer false.
        return Boolean.FALSE;
    }
  }

  /**
   * The sum of the "dataValue" of the cells whose members match every entry
   * of the map that names a layer; null when no cell matches.
   */
  public Object getAggregate(String queryID, Object context, AggType aggType, Map members)
  {
    Query q = query(queryID);
    try
    {
      double sum = 0;
      boolean found = false;
      long extent0 = q.m_cube.getEdgeExtent(0);
      // A one-edge cube counts as a single row on edge 1.
      long extent1 = q.m_cube.getEdgeCount() > 1 ? q.m_cube.getEdgeExtent(1) : 1;
      for (long i = 0; i < extent0; i++)
      {
        for (long j = 0; j < extent1; j++)
        {
          long[] coords = { i, j };
          Map<String, Object> cellMembers = getMembers(q.m_cube, coords);
          boolean match = true;
          for (Object k : members.keySet())
          {
            // Map entries naming no layer of the cell are ignored. Values compare as strings, so
            // Integer 2020 matches "2020", and a null on either side compares as "null".
            if (cellMembers.containsKey(k) && !String.valueOf(cellMembers.get(k)).equals(String.valueOf(members.get(k))))
              match = false;
          }
          Object value = match ? getCell(q, coords).get("dataValue") : null;
          // Only numeric values are summed; null and text are skipped.
          if (value instanceof Number)
          {
            sum += ((Number)value).doubleValue();
            found = true;
          }
        }
      }
      // null rather than 0 when nothing numeric matched, e.g. when every matching cell holds text.
      return found ? Double.valueOf(sum) : null;
    }
    catch (Exception e)
    {
      throw new TransformRuntimeException(e.getMessage(), e);
    }
  }

  // The query of the id, created with an empty state when new.
  private Query getQuery(String queryId)
  {
    Query q = m_queries.get(queryId);
    if (q == null)
    {
      q = new Query(queryId);
      m_queries.put(queryId, q);
    }
    return q;
  }

  // The query of the id with its cube, structure and query row built.
  private Query query(String queryId)
  {
    Query q = getQuery(queryId);
    // Built only after execute or on first use; a failed build leaves m_cube null, so the next
    // read tries again.
    if (q.m_cube == null)
    {
      try
      {
        q.build();
      }
      catch (Exception e)
      {
        throw new TransformRuntimeException(e.getMessage(), e);
      }
    }
    return q;
  }

  // The values of all data types of a cell, written ones replacing the cube's.
  private Map<String, Object> getCell(Query q, long[] coords) throws Exception
  {
    Map<String, Object> cell = new HashMap<String, Object>();
    // Every type is read from the cube first; written values then replace it type by type.
    for (String type : getDataTypes(q.m_id))
      cell.put(type, getCellValue(q.m_id, q.m_cube, coords, type));
    // Skips the member lookup when nothing has been written.
    if (!q.m_written.isEmpty())
    {
      Map<String, Object> written = q.m_written.get(getMembers(q.m_cube, coords));
      if (written != null)
        cell.putAll(written);
    }
    return cell;
  }

  // Layer name to member value of the cell at coords (one slice per edge).
  private static Map<String, Object> getMembers(CDFDataAccess cube, long[] coords) throws Exception
  {
    Map<String, Object> members = new HashMap<String, Object>();
    // Edges past coords or past the cube are skipped; a layer name on two edges keeps the later
    // edge's member.
    for (int e = 0; e < coords.length && e < cube.getEdgeCount(); e++)
      for (int l = 0; l < cube.getLayerCount(e); l++)
        members.put((String)cube.getLayerMetadata(e, l, "layerName"),
                    cube.getMemberMetadata(e, l, (int)coords[e], "value"));
    return members;
  }

  private static String[][] copy(String[][] layout)
  {
    if (layout == null)
      return null;
    String[][] copy = new String[layout.length][];
    for (int e = 0; e < layout.length; e++)
      copy[e] = layout[e] != null ? layout[e].clone() : null;
    return copy;
  }

  // {edge, layer} of the layer in the layout, null when absent.
  private static int[] find(String[][] layout, String layer)
  {
    for (int e = 0; e < layout.length; e++)
      if (layout[e] != null)
        for (int l = 0; l < layout[e].length; l++)
          if (layout[e][l].equals(layer))
            return new int[] { e, l };
    return null;
  }

  // Removes the layer from the layout, then puts it next to the target layer (before it or
  // after it), else at the end of the edge (when edge > -1).
  private static String[][] move(String[][] layout, String layer, String target, int edge, boolean before)
  {
    // Null edges come out empty, never null.
    List<List<String>> edges = new ArrayList<List<String>>();
    for (String[] e : layout)
    {
      List<String> layers = new ArrayList<String>();
      if (e != null)
        for (String l : e)
          if (!l.equals(layer))
            layers.add(l);
      edges.add(layers);
    }
    if (target != null)
    {
      int[] at = find(layout, target);
      // pos is taken after the moved layer is removed. For edge [A,B,C], moving A after C leaves
      // [B,C], pos 1, then [B,C,A].
      int pos = edges.get(at[0]).indexOf(target);
      edges.get(at[0]).add(before ? pos : pos + 1, layer);
    }
    else if (edge > -1)
      edges.get(edge).add(layer);
    String[][] result = new String[edges.size()][];
    for (int e = 0; e < result.length; e++)
      result[e] = edges.get(e).toArray(new String[0]);
    return result;
  }

  /**
   * One query: its state, and its cube with the structure and query row made
   * from it.
   */
  private class Query
  {
    final String m_id;
    final State m_state = new State();
    CDFDataAccess m_cube;
    StructureDefinition m_def;
    EdgeCollection m_row;
    // Written cell values: cell members to data type to value.
    final Map<Map<String, Object>, Map<String, Object>> m_written =
      new HashMap<Map<String, Object>, Map<String, Object>>();

    Query(String id)
    {
      m_id = id;
    }

    void clear()
    {
      m_cube = null;
      m_def = null;
      m_row = null;
    }

    // Computes the cube and builds the structure and the query row's attribute maps from it.
    void build() throws Exception
    {
      // The state is passed as it is; on the first build its layout may still be null.
      CDFDataAccess cube = createCube(m_id, m_state);
      int edgeCount = cube.getEdgeCount();
      String[][] layout = new String[edgeCount][];
      Map<String, String>[] edgeAttrMap = new Map[edgeCount];
      AttributeMap attrMap = new AttributeMap();
      // Each edge gets one query-row attribute per usage, named edge name + "_" + usage and tagged
      // with the usage and edge number.
      String[] usages = { CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EXTENT,
                          CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_SYMMETRIC,
                          CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EDGETYPE };
      List<String> types = new ArrayList<String>();
      // Order: member metadata types, then the structure types, then layer metadata types; each
      // layer gets one attribute per type.
      Collections.addAll(types, getMemberMetadataTypes(m_id));
      Collections.addAll(types, MEMBER_STRUCTURE_TYPES);
      Collections.addAll(types, getLayerMetadataTypes(m_id));

      Structure query = new Structure(m_id, m_id, null);
      for (int e = 0; e < edgeCount; e++)
      {
        String edgeName = CubicEdgeGenerationUtils.getEdgeName(e);
        edgeAttrMap[e] = new HashMap<String, String>();
        for (String usage : usages)
        {
          String attr = edgeName + "_" + usage;
          edgeAttrMap[e].put(attr, usage);
          Hashtable<String, String> props = new Hashtable<String, String>();
          props.put(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE, usage);
          props.put(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EDGE_NUMBER, Integer.toString(e));
          query.m_attributes.add(new Attribute(attr, false, props));
        }

        Accessor accessor = new Accessor(edgeName, query);
        Structure edge = new Structure(edgeName, m_id + "." + edgeName, accessor);
        // Accessor and edge structure refer to each other, so the structure is set once both
        // exist.
        accessor.m_structure = edge;
        query.m_accessors.add(accessor);

        // The layout is read back from the cube, so the cube, not the requested layout, decides
        // the layers.
        layout[e] = new String[cube.getLayerCount(e)];
        for (int l = 0; l < layout[e].length; l++)
        {
          String layer = (String)cube.getLayerMetadata(e, l, "layerName");
          layout[e][l] = layer;
          Hashtable<String, String> props = new Hashtable<String, String>();
          for (String type : types)
          {
            // Layer Year gives Year_value, Year_label, Year_extent and so on; the key attribute
            // Year maps each type to its attribute name.
            String attr = layer + "_" + type;
            props.put(type, attr);
            attrMap.put(attr, new LayerTypePair(layer, type));
            edge.m_attributes.add(new Attribute(attr, false, new Hashtable<String, String>()));
          }
          // Each layer is a key attribute of its edge, added after its metadata attributes.
          edge.m_attributes.add(new Attribute(layer, true, props));
        }
      }
      // The fields are set only once everything is built, so a failed build leaves none of them
      // half made.
      m_cube = cube;
      m_def = query;
      m_row = new EdgeCollection(cube, new StrDefAttrMap(edgeAttrMap, attrMap));
      // The first build takes the cube's layout as the state; later builds keep the state's
      // layout, which drill and pivot change.
      if (m_state.layout == null)
        m_state.layout = layout;
    }
  }

  /** A list of definitions. */
  private static class Container extends ArrayList<Definition> implements DefinitionContainer
  {
    private static final long serialVersionUID = 1L;
  }

  /** The structure of the query row or of an edge's tuple rows. */
  private static class Structure implements StructureDefinition
  {
    private final String m_structName;
    private final String m_fullName;
    private final Definition m_parent;
    private final Container m_attributes = new Container();
    private final Container m_accessors = new Container();

    Structure(String name, String fullName, Definition parent)
    {
      m_structName = name;
      m_fullName = fullName;
      m_parent = parent;
    }

    public String getName()
    {
      return m_structName;
    }

    public String getFullName()
    {
      return m_fullName;
    }

    public int getDefinitionType()
    {
      return TYPE_STRUCTURE;
    }

    public DefinitionContainer getAttributeDefinitions()
    {
      return m_attributes;
    }

    public DefinitionContainer getAccessorDefinitions()
    {
      return m_accessors;
    }

    public Definition getDefinitionParent()
    {
      return m_parent;
    }
  }

  /** An edge accessor of the query row. */
  private static class Accessor implements AccessorDefinition
  {
    private final String m_accName;
    private final Structure m_owner;
    private Structure m_structure;

    Accessor(String name, Structure owner)
    {
      m_accName = name;
      m_owner = owner;
    }

    public String getName()
    {
      return m_accName;
    }

    public String getFullName()
    {
      return m_owner.getFullName() + "." + m_accName;
    }

    public int getDefinitionType()
    {
      return TYPE_ACCESSOR;
    }

    public StructureDefinition getStructure()
    {
      return m_structure;
    }
  }

  /** An attribute with its properties. */
  private static class Attribute implements AttributeDefinition
  {
    private final String m_attrName;
    private final boolean m_key;
    private final Hashtable<String, String> m_properties;

    Attribute(String name, boolean key, Hashtable<String, String> properties)
    {
      m_attrName = name;
      m_key = key;
      m_properties = properties;
    }

    public String getName()
    {
      return m_attrName;
    }

    public String getFullName()
    {
      return m_attrName;
    }

    public int getDefinitionType()
    {
      return TYPE_ATTRIBUTE;
    }

    public boolean isKey()
    {
      return m_key;
    }

    public Hashtable<String, String> getProperties()
    {
      return m_properties;
    }
  }
}
