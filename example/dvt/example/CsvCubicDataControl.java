package dvt.example;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.binding.CsvDataControl;
import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.dss.util.CDFDataAccess;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.RowIterator;
import oracle.dss.util.transform.RowProjection;
import oracle.dss.util.transform.TransformException;

/**
 * The data-control author's part of the CDF example: a thin cubic data
 * control over CSV files. A cube query (addCube) pivots the rows of a CSV
 * collection through the cube library (a row projection read by a result
 * table) for the query's current layout; any other collection is the CSV
 * file's rows as they are, for row-set bindings, which hand their drills and
 * pivots to this data control.
 */
public class CsvCubicDataControl extends CubicDataAbstractImpl
{
  /** The name of the data layer in a cube layout: its members are the data items. */
  public static final String DATA_LAYER = "DataLayer";

  /**
   * Every collection's rows come from this CSV control, and cube queries read theirs from it too.
   */
  private final CsvDataControl m_csv;
  private final Map<String, String> m_sources = new HashMap<String, String>();
  private final Map<String, String[][]> m_layouts = new HashMap<String, String[][]>();
  private final Map<String, String[]> m_items = new HashMap<String, String[]>();
  /**
   * Keyed by layer name alone, so a drill child applies to that layer in every cube query of this
   * control.
   */
  private final Map<String, String> m_drillChildren = new HashMap<String, String>();

  public CsvCubicDataControl(String name, File... csvFiles) throws IOException
  {
    super(name);
    m_csv = new CsvDataControl(name, csvFiles);
  }

  /**
   * Serves the query as a cube over the collection's rows: layout gives the
   * layers (row attributes) per edge, DATA_LAYER placing the data items,
   * which are row attributes too.
   */
  public void addCube(String query, String collection, String[][] layout, String... dataItems)
  {
    // Checked here so that a bad collection name fails when the query is added, not on its first
    // read.
    if (m_csv.getCollection(collection) == null)
      throw new IllegalArgumentException("Cube query " + query + ": no collection " + collection);
    // A second addCube under the same query name replaces its collection, layout and data items.
    m_sources.put(query, collection);
    m_layouts.put(query, layout);
    m_items.put(query, dataItems);
  }

  /**
   * A drill on a member of the layer inserts the child layer after it.
   */
  public void setDrillChild(String layer, String child)
  {
    m_drillChildren.put(layer, child);
  }

  protected String getDrillChild(String queryId, String layer)
  {
    // The query id plays no part: drill children are per layer.
    return m_drillChildren.get(layer);
  }

  public Object getDefinition(String name, int type)
  {
    // Names given to addCube get the base class's cube structure; every other name goes to the CSV
    // control.
    return m_sources.containsKey(name) ? super.getDefinition(name, type) : m_csv.getDefinition(name, type);
  }

  public Collection<?> getCollection(String name)
  {
    // Same split as getDefinition: a cube query yields its one query row, any other name the CSV
    // rows.
    return m_sources.containsKey(name) ? super.getCollection(name) : m_csv.getCollection(name);
  }

  protected String[] getLayerMetadataTypes(String queryId)
  {
    // Adds dimIsMeasure, which Layer answers true only for the data layer.
    return new String[] { "layerName", "layerLabel", "dimIsMeasure" };
  }

  protected String[] getDataTypes(String queryId)
  {
    // dataFormattedValue is the value's toString (see Cell).
    return new String[] { "dataValue", "dataFormattedValue" };
  }

  protected CDFDataAccess createCube(String queryId, State state) throws TransformException
  {
    // Unchecked cast: the CSV control's rows are taken as attribute-name-to-value maps.
    List<Map<String, Object>> rows = (List<Map<String, Object>>)m_csv.getCollection(m_sources.get(queryId));
    // The layout given to addCube serves only until the state has one, which the first build or a
    // prepare sets; drills and pivots then change the state's.
    String[][] layout = state.layout != null ? state.layout : m_layouts.get(queryId);
    return new RowBasedCubicDataAccess(new ResultTable(new Projection(rows, layout, m_items.get(queryId))));
  }

  /** The rows of a collection, read by the result table with the given layout. */
  private static class Projection implements RowProjection
  {
    private final List<Map<String, Object>> m_rows;
    private final String[][] m_layout;
    private final MemberInterface[] m_dataItems;

    Projection(List<Map<String, Object>> rows, String[][] layout, String[] dataItems)
    {
      m_rows = rows;
      m_layout = layout;
      // Data items become members once per projection, in the order given to addCube.
      m_dataItems = new MemberInterface[dataItems.length];
      for (int i = 0; i < dataItems.length; i++)
        m_dataItems[i] = new Member(dataItems[i]);
    }

    public String[][] getLayout()
    {
      return m_layout;
    }

    public LayerInterface getDataLayer()
    {
      // A new layer on each call; only this one reports dimIsMeasure true.
      return new Layer(DATA_LAYER, true);
    }

    public MemberInterface[] getDataItems()
    {
      return m_dataItems;
    }

    public DataCellInterface getData(Map<String, Object> qdr)
    {
      return null;
    }

    public RowIterator getRowIterator()
    {
      return new Rows(m_rows);
    }

    public LayerInterface getLayer(String layer)
    {
      return new Layer(layer, false);
    }

    public String[] getIgnoredColumns()
    {
      return null;
    }

    public boolean validate()
    {
      return true;
    }
  }

  /** A layer: a row attribute, or the data layer. */
  private static class Layer implements LayerInterface
  {
    private final String m_name;
    private final boolean m_data;

    Layer(String name, boolean data)
    {
      m_name = name;
      m_data = data;
    }

    public String getValue()
    {
      return m_name;
    }

    public Object getMetadata(String type)
    {
      if ("layerName".equals(type) || "layerLabel".equals(type))
        return m_name;
      if ("dimIsMeasure".equals(type))
        return Boolean.valueOf(m_data);
      // Any other metadata type answers null.
      return null;
    }
  }

  /** A member: a row's value of a layer attribute, or a data item. */
  private static class Member implements MemberInterface
  {
    private final String m_value;

    Member(String value)
    {
      m_value = value;
    }

    public String getValue()
    {
      return m_value;
    }

    public Object getMetadata(String type)
    {
      // Value and label are the same string; a row without the column gives a null member value.
      return "value".equals(type) || "label".equals(type) ? m_value : null;
    }
  }

  /** A row's value of a data item. */
  private static class Cell implements DataCellInterface
  {
    private final Object m_value;

    Cell(Object value)
    {
      m_value = value;
    }

    public Object getData(String type)
    {
      if ("dataValue".equals(type))
        return m_value;
      // A null value stays null rather than becoming "null".
      if ("dataFormattedValue".equals(type))
        return m_value == null ? null : m_value.toString();
      return null;
    }

    public boolean setData(Object value, String type)
    {
      // Writes are always refused here; the base class keeps written values itself.
      return false;
    }
  }

  /** Walks the rows: nextRow() moves to the next one. */
  private static class Rows implements RowIterator
  {
    private final List<Map<String, Object>> m_rows;
    /**
     * Starts before the first row, so nextRow() must come before any column is read; an empty list
     * has no rows.
     */
    private int m_row = -1;

    Rows(List<Map<String, Object>> rows)
    {
      m_rows = rows;
    }

    public boolean hasMoreRows()
    {
      return m_row + 1 < m_rows.size();
    }

    public boolean nextRow()
    {
      if (!hasMoreRows())
        return false;
      m_row++;
      return true;
    }

    public void close()
    {
    }

    public String[] getColumns()
    {
      // Before the first nextRow() the index is -1 and the list lookup throws
      // IndexOutOfBoundsException.
      return m_rows.get(m_row).keySet().toArray(new String[0]);
    }

    public MemberInterface getMember(String column)
    {
      Object value = m_rows.get(m_row).get(column);
      return new Member(value == null ? null : value.toString());
    }

    public DataCellInterface getCell(String column)
    {
      return new Cell(m_rows.get(m_row).get(column));
    }

    public Object getValue(String column)
    {
      return m_rows.get(m_row).get(column);
    }

    public Object clone()
    {
      // The clone shares the row list but keeps its own position, so advancing one does not move
      // the other.
      Rows rows = new Rows(m_rows);
      rows.m_row = m_row;
      return rows;
    }
  }
}
