package oracle.adf.model.dvt.binding.cdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * CDFDataModel is the data model of a binding whose data map is in CDF form:
 * the CDF twin of <code>CubeDataModel</code>. The cube is read from a cubic
 * data control through the node bindings of the binding (root, query, edge and
 * tuple nodes) by a <code>CDFDataAccessImpl</code>; cell values come from the
 * data control itself.
 */
@Deprecated
public class CDFDataModel extends CommonDataModel
{
  public CDFDataModel(CubicBinding binding)
  {
    super();
    setCubicBinding(binding);
  }

  /**
   * Returns the iterator binding of the current cubic binding.
   * @return the iterator, or null if there is no cubic binding.
   */
  protected JUIteratorBinding getIteratorBinding()
  {
    if (getCubicBinding() != null)
      return getCubicBinding().getIteratorBinding();
    return null;
  }

  /**
   * Returns the CDF definition of the binding, or null when the binding has none.
   */
  protected CDFDefinition getDefinition()
  {
    if (getCubicBinding() != null)
    {
      CubicDefinition cd = getCubicBinding().getProjection();
      if (cd instanceof CDFDefinition)
        return (CDFDefinition)cd;
    }
    return null;
  }

  /**
   * Returns the cubic data control the binding's iterator reads, or null.
   */
  public CubicDataAbstractImpl getCDFDataControl()
  {
    CDFDefinition def = getDefinition();
    return def != null ? def.getCDFDataControl(getIteratorBinding()) : null;
  }

  /**
   * Returns a property the data control holds for a measure ("propertyCubeMax",
   * "propertyCubeMin"), or null when it holds none.
   */
  public Object getDCProperty(String prop, String measure)
  {
    CubicDataAbstractImpl dc = getCDFDataControl();
    if (dc == null)
      return null;
    return dc.getMeasureProperty(getIteratorBinding().getIteratorDefName(), prop, measure);
  }

  /**
   * Returns the edge nodes of the query, indexed by data access edge.
   */
  public synchronized List<EdgeNode> getEdges()
  {
    // The cached list is reused while it is empty or its first edge node is not released. A
    // released first node is taken to mean the whole list is stale.
    if (m_edges != null && (m_edges.isEmpty() || !m_edges.get(0).isReleased()))
      return m_edges;

    List<EdgeNode> edges = new ArrayList<EdgeNode>();
    JUCtrlHierNodeBinding root = getCubicBinding().getRootNodeBinding();
    List queries = root != null ? root.getChildren() : null;
    if (queries != null && !queries.isEmpty())
    {
      // Only the first query node is read, and only its EdgeNode children are kept. They stay in
      // child order, which is the data access edge order.
      List children = ((JUCtrlHierNodeBinding)queries.get(0)).getChildren();
      if (children != null)
      {
        for (Object child : children)
        {
          if (child instanceof EdgeNode)
            edges.add((EdgeNode)child);
        }
      }
    }
    m_edges = edges;
    return m_edges;
  }

  /**
   * Maps a data access edge to the edge of the data control's structure: the
   * edge accessor of the type binding at that edge names it.
   */
  public int getEdge(int edge)
  {
    CDFDefinition def = getDefinition();
    if (def != null)
    {
      JUCtrlHierTypeBinding[] types = def.getTypeBindings();
      // Example: a structure def name "pkg.Edge1" gives "Edge1" and structure edge 1. A name
      // without a dot is taken whole, since lastIndexOf gives -1 and the substring starts at 0.
      if (edge >= 0 && edge < types.length && types[edge].getStructureDefName() != null)
      {
        String defName = types[edge].getStructureDefName();
        int structEdge = CubicEdgeGenerationUtils.getEdgeNumber(defName.substring(defName.lastIndexOf('.') + 1));
        if (structEdge > -1)
          return structEdge;
      }
    }
    // Out-of-range edges, type bindings without a structure def name, and names that are not edge
    // names map to themselves.
    return edge;
  }

  /**
   * True when the columns (data access edge 0) come from a later structure edge
   * than the rows (data access edge 1).
   */
  public boolean edgesReversed()
  {
    // Example: getEdge(0) = 1 and getEdge(1) = 0 give true.
    return getEdge(0) > getEdge(1);
  }

  public void clearDataAccess()
  {
    m_da = null;
    m_edges = null;
    // Marks the access as replaced, so the next getDataAccess(true) tells the listeners of the new
    // one.
    m_daCleared = true;
  }

  public boolean isCleaningUp()
  {
    return m_cleaningUp;
  }

  /**
   * Returns the data access object, creating it if necessary.
   * Same as <code>getDataAccess(true)</code>.
   */
  public DataAccess getDataAccess()
  {
    return getDataAccess(true);
  }

  /**
   * Returns the data access object. If create is true and there is none, the
   * definition reads the data control's structure, a new one is built over the
   * edge nodes and the listeners are told of it.
   */
  public synchronized DataAccess getDataAccess(boolean create)
  {
    // Checked before the null test below, so a stale access is dropped and rebuilt in the same
    // call.
    if (getCubicBinding().clearIfNecessary())
      clearDataAccess();

    // While cleaning up, no access is built; the call returns what is held, possibly null.
    if (m_da == null && create && !m_cleaningUp)
    {
      m_da = generateDataAccess();
      // Listeners hear only of an access that replaces a cleared one, not of the first one built.
      if (m_daCleared)
      {
        m_daCleared = false;
        Iterator<DataDirectorListener> listeners = m_listeners.iterator();
        DataDirectorListener ddl = null;
        while (listeners.hasNext())
        {
          ddl = listeners.next();
          if (ddl != null)
            ddl.viewDataChanged(new DataChangedEvent(this, m_da, -1, true, true, true, true));
        }
      }
    }
    return m_da;
  }

  /**
   * Reads the structure of the data control into the definition (layout,
   * attribute maps, type bindings) and builds the data access over the edge
   * nodes. Failures are reported and give null.
   */
  protected CDFDataAccessImpl generateDataAccess()
  {
    CDFDefinition def = getDefinition();
    if (def == null)
      return null;
    try
    {
      // The structure is read before the layout is taken from the definition. m_edges is dropped
      // so that getEdges reads the edge nodes afresh.
      def.processStructureDef(true);
      m_edges = null;
      CDFDataAccessImpl da = new CDFDataAccessImpl(def.getLayout(), getIteratorBinding().getIteratorDefName(), this);
      da.m_caching = def.isCaching();
      return da;
    }
    catch (Throwable t)
    {
      // Throwable covers errors too. After reporting, m_da stays null and the next
      // getDataAccess(true) tries again.
      Utils.reportException(getCubicBinding(), t, m_logger);
    }
    return null;
  }

  /**
   * The metadata maps come from the data control when it gives them, else from
   * the definition.
   */
  public MetadataMap getSupportedMetadataMap()
  {
    // A null answer, or one of another type, falls back to the definition; the same holds for the
    // two methods below.
    Object map = getDCMap(CubicDataControl.Property.SUPPORTED_METADATAMAP);
    if (map instanceof MetadataMap)
      return (MetadataMap)map;
    CDFDefinition def = getDefinition();
    return def != null ? def.getSupportedMetadataMap() : null;
  }

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    Object map = getDCMap(CubicDataControl.Property.SUPPORTED_LAYERMETADATAMAP);
    if (map instanceof LayerMetadataMap)
      return (LayerMetadataMap)map;
    CDFDefinition def = getDefinition();
    return def != null ? def.getSupportedLayerMetadataMap() : null;
  }

  public DataMap getSupportedDataMap()
  {
    Object map = getDCMap(CubicDataControl.Property.SUPPORTED_DATAMAP);
    if (map instanceof DataMap)
      return (DataMap)map;
    CDFDefinition def = getDefinition();
    return def != null ? def.getSupportedDataMap() : null;
  }

  private Object getDCMap(CubicDataControl.Property property)
  {
    CubicDataAbstractImpl dc = getCDFDataControl();
    if (dc == null)
      return null;
    return dc.getProperty(getIteratorBinding().getIteratorDefName(), null, property, null);
  }

  /**
   * Makes the slice the current one of the edge; the data access reads it
   * from m_sliceMap.
   */
  public boolean changeEdgeCurrentSlice(int edge, int slice)
  {
    // Replaces any earlier slice for the edge and always answers true.
    m_sliceMap.put(Integer.valueOf(edge), Long.valueOf(slice));
    return true;
  }

  /**
   * Clears the data access and executes the iterator's query again.
   */
  public void rereadViewObject()
  {
    // m_cleaningUp is cleared only after the query runs, so getDataAccess calls during
    // executeQuery build nothing. The next call after it builds the access and notifies the
    // listeners.
    clearDataAccess();
    getIteratorBinding().executeQuery();
    m_cleaningUp = false;
  }

  /**
   * Tells the listeners that the data goes away and clears the iterator for
   * recreation.
   */
  public void cleanUpViewObject()
  {
    // Set before the listeners hear of it, so any getDataAccess they make builds no new access.
    m_cleaningUp = true;
    Iterator<DataDirectorListener> listeners = m_listeners.iterator();
    DataDirectorListener ddl = null;
    while (listeners.hasNext())
    {
      ddl = listeners.next();
      if (ddl != null)
        ddl.viewDataAvailable(new DataAvailableEvent(this, 1, null));
    }
    getIteratorBinding().clearForRecreate();
  }

  /**
   * Current slice per data access edge (Integer edge to Long slice).
   */
  Map<Integer, Long> m_sliceMap = new HashMap<Integer, Long>();

  protected CDFDataAccessImpl m_da = null;
  protected List<EdgeNode> m_edges = null;
  protected boolean m_daCleared = false;
  protected boolean m_cleaningUp = false;
  private static ADFLogger m_logger = ADFLogger.createADFLogger(CDFDataModel.class);
}
