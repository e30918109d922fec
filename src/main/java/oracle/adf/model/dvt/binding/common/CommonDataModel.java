/*
 * Presents a binding's data as a DataDirector and keeps a per-binding cached object in the row
 * set's VariableValueManager. Listeners added through addDataDirectorListener get a
 * DataAvailableEvent right away. getCache and setCache store the object in a CacheVar named by
 * getCacheKey. Row set events call clearCache, which only raises a flag; the stale variable is
 * removed the next time getVariableValueManager finds a row set. getCacheKey reads the binding, so
 * setCubicBinding must run before any cache call that reaches it. Many DataDirector operations are
 * stubs here that return false, null, zero or true, or do nothing.
 */
package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.ColumnSortInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DimensionSortInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.InvalidDrillPathException;
import oracle.dss.util.InvalidDrillTargetException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MemberSortInfo;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.SortInfo;
import oracle.dss.util.StatusInfo;
import oracle.jbo.AttributeHints;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.LocaleContext;
import oracle.jbo.NameClashException;
import oracle.jbo.NavigatableRowIterator;
import oracle.jbo.NavigationEvent;
import oracle.jbo.NoDefException;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ListBindingDef;
import oracle.jbo.domain.ValueSerializer;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;

/**
 * Base data model implementing DataDirector.
 */
public abstract class CommonDataModel implements DataDirector, RowSetListener
{
  /**
  * Provides access to the binding owner of this data model
  */
  protected CubicBinding       m_cubicBinding;
  /**
   * Starts true, so the first getVariableValueManager call removes any variable already stored
   * under this binding's cache key. clearCache only sets it back to true, and the removal is
   * deferred until a row set and its variable manager can be reached.
   */
  private boolean              m_clearVVMCache = true;

  /**
   * Registered listeners in insertion order; addDataDirectorListener uses indexOf, so an equal
   * listener is stored once.
   */
  protected ArrayList<DataDirectorListener> m_listeners     = new ArrayList<DataDirectorListener>();

  /**
   * Sets the Cubic binding.
   * @param bc the new Cubic binding.
   */
  public void setCubicBinding(CubicBinding bc)
  {
    // Replacing the binding changes the key that getCacheKey builds, because the key comes from
    // the binding.
    m_cubicBinding = bc;
    // clearDataAccess has an empty body in this class, so this call only has an effect when a
    // subclass overrides it.
    clearDataAccess();
  }

  /**
   * Returns the Cubic binding.
   * @return the Cubic binding to execute operations.
   */
  public CubicBinding getCubicBinding()
  {
    return m_cubicBinding;
  }

  /**
   * Adding a listener that is already present does not store it again, but it still gets a new
   * viewDataAvailable event.
   */
  public void addDataDirectorListener(DataDirectorListener l)
  {
    if (m_listeners.indexOf(l) == -1)
    {
      m_listeners.add(l);
    }
    
    // A DataDirectorException from getDataAccess is reported through Utils.reportException and not
    // rethrown. The listener stays registered but gets no event.
    try
    {
      DataAccess cda = getDataAccess();
      l.viewDataAvailable(new DataAvailableEvent(this, cda));
    }
    catch (DataDirectorException dde)
    {
      Utils.reportException(getCubicBinding(), dde, ADFLogger.createADFLogger("oracle.adf.model"));
    }
  }

  /*
  * Override this to specify the active iterator
  */
  abstract protected JUIteratorBinding getIteratorBinding();

  /*
  * A key is needed for the VVM to associate a CacheVar with a IteratorBinding
  */
  protected String getCacheKey()
  {
    // The key comes from the binding's getStateKey with a fixed base name, which is the same
    // string as CacheVar.VAR_CONSTANT. It throws NullPointerException if no binding has been set.
    return getCubicBinding().getStateKey("CommonDataModel.CacheVarDataAccess");
  }
  
  /**
  * Generic caching mechanism
  * 
  * @return cached data object
  */
  protected Object getCache()
  {
    // Caching is skipped only when a binding exists and reports isCaching false. With no binding
    // the method goes on to the variable manager.
    if (m_cubicBinding != null && !m_cubicBinding.isCaching())
    {
      return null;
    }

    // getVariableValueManager may first remove the cache variable when clearCache was called. A
    // read after clearCache therefore misses, returning null, once a row set is reachable.
    VariableValueManager vvm = getVariableValueManager();
    if (vvm != null)
    {
      try
      {
        String key = getCacheKey();
        // The cast holds because CacheVar.getDefaultValue returns the variable itself. A null
        // variable or a NoDefException, when nothing is defined under the key, both count as a
        // miss.
        CacheVar dav = (CacheVar)vvm.getVariableValue(key);
        return dav != null ? dav.getExtendedData() : null;
      }
      catch (NoDefException nde)
      {
        return null;
      }
    }

    return null;
  }

  /**
  * Generic caching mechanism
  * 
  * @param obj the object to cache
  */
  protected void setCache(Object obj)
  {
    // Applies the same caching switch as getCache, so a binding that does not cache neither stores
    // nor reads.
    if (m_cubicBinding != null && !m_cubicBinding.isCaching())
    {
      return;
    }

    VariableValueManager vvm = getVariableValueManager();
    if (vvm != null)
    {
      // The CacheVar takes its name from getCacheKey when it is built, so it lands under the same
      // key that getCache reads.
      Variable dav = new CacheVar(obj);
      try
      {
        // addVariable throws NameClashException when a variable with this name already exists. The
        // catch then replaces it, so the newest object always wins.
        vvm.addVariable(dav);
      }
      catch (NameClashException e)
      {
        vvm.replaceVariable(dav);
      }
      
      // listen for row set changes and remove any added listener before re-adding.
      RowSet rs = getRowSet();
      // Removing before adding keeps this model registered once, however often setCache runs. That
      // way each insert, delete, update or reset refresh calls clearCache a single time. Row sets
      // that are not NavigatableRowIterator get no listener, so their cache is never invalidated
      // by row events.
      if (rs instanceof NavigatableRowIterator)
      {
        ((NavigatableRowIterator)rs).removeListener(this);
        ((NavigatableRowIterator)rs).addListener(this);
      }
    }
  }

  /**
  * Deletes the cached data
  */
  public void clearCache()
  {
    // Lazy invalidation: nothing is removed here, and getCache keeps returning null only after
    // getVariableValueManager has purged the variable.
    m_clearVVMCache = true;
  }

  /**
  * Returns the row set of the iterator binding
  * 
  * @return the row set to use
  */
  private RowSet getRowSet()
  {
    // Walks iterator binding, then row set iterator, then row set. A null at any step yields null,
    // which leaves the model without a variable manager and so without caching.
    JUIteratorBinding iterBinding = getIteratorBinding();
    if (iterBinding != null)
    {
      RowSetIterator rsi = iterBinding.getRowSetIterator();
      if (rsi != null)
      {
        RowSet rs = rsi.getRowSet();
        if (rs != null)
        {
          if (rs instanceof ViewObject)
          {
            // A ViewObject is itself a row set, but the named row set is looked up instead so
            // every call shares one variable manager.
            return getRowSet((ViewObject)rs);
          }
          else
          {
            return rs;
          }
        }
      }
    }

    return null;
  }

  /**
  * Returns the rowset
  * 
  * @return the rowset to use
  */
  private RowSet getRowSet(ViewObject vo)
  {
    String voName = vo.getName();
    
    // The lookup uses the view object's own name as the row set name.
    RowSet rs = vo.findRowSet(voName);
    if (rs == null)
    {
      // If the first lookup fails, a row set iterator is created, the name is looked up again, and
      // the iterator is closed at once. rs may still be null after this.
      RowSetIterator rsi = vo.createRowSetIterator(null);
      rs = vo.findRowSet(voName);
      rsi.closeRowSetIterator();
    }
    
    return rs;
  }
  
  /**
  * Returns the VariableValueManager, if available.
  * 
  * @return the VariableValueManager; null if not available.
  */
  protected VariableValueManager getVariableValueManager()
  {
    RowSet rowSet = getRowSet();
    if (rowSet != null)
    {
      // ensureVariableManager is called on the resolved row set, so the cache lives with that row
      // set and not with the iterator.
      VariableValueManager vvm = rowSet.ensureVariableManager();
      if (vvm != null)
      {
        // clear the cache if appropriate
        if (m_clearVVMCache)
        {
          String key = getCacheKey();
          vvm.removeVariable(key);
          m_clearVVMCache = false;
        }

        return vvm;
      }
    }

    return null;
  }

  public void rangeRefreshed(RangeRefreshEvent re)
  {
    // Only a reset refresh invalidates; ordinary range refreshes, scrolls and navigation leave the
    // cache as is.
    if (re.isReset())
    {
      clearCache();
    }
  }

  public void rangeScrolled(ScrollEvent re)
  {
    
  }

  /**
   * Any inserted, deleted or updated row marks the cached object stale.
   */
  public void rowInserted(InsertEvent ie)
  {
    clearCache();
  }
  
  public void rowDeleted(DeleteEvent de)
  {
    clearCache();
  }
  
  public void rowUpdated(UpdateEvent ue)
  {
    clearCache();
  }
  
  public void navigated(NavigationEvent ne)
  {
    
  }

  public abstract void rereadViewObject();

  public abstract void cleanUpViewObject();

  public abstract DataAccess getDataAccess(boolean b);

  public void clearDataAccess()
  {

  }

  public boolean isCleaningUp()
  {
    return false;
  }

  public void removeDataDirectorListener(DataDirectorListener l)
  {
    m_listeners.remove(l);
  }

  public boolean revalidate() throws DataDirectorException
  {
    return false;
  }

  public void setMetadataMap(int edge, int layer, MetadataMap metaMap, int properties) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, DataDirectorException
  {
    
  }

  public void setDataMap(DataMap dataMap, int row, int column) throws DataDirectorException
  {
    
  }

  /**
   * Edge and layer are ignored; every request gets the single map from getSupportedMetadataMap.
   */
  public MetadataMap getMetadataMap(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return getSupportedMetadataMap();
  }

  public DataMap getDataMap()
  {
    return getSupportedDataMap();
  }

  public boolean isCancelable()
  {
    return false;
  }

  public void setManualUpdate()
  {
    
  }

  public void update() throws DataDirectorException
  {
    
  }

  public void setOutline(boolean b) throws DataDirectorException
  {
    
  }

  public boolean reorder(int axis, int type, int order, int style) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean insertValueCalc(int row, int column, int type, Object ecalc) throws RowOutOfRangeException,
      ColumnOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean insertMemberCalc(int layer, int slice, int after, int style, Object ecalc) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean deleteValueCalc(int row, int column) throws RowOutOfRangeException, ColumnOutOfRangeException,
      DataDirectorException
  {
    return false;
  }

  public boolean deleteMemberCalc(int axis, int layer, int slice) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public void release()
  {
    
  }

  public boolean cancel()
  {
    return false;
  }

  public boolean changeEdgeCurrentSlice(int edge, int slice) throws EdgeOutOfRangeException,
      SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean changeEdgeCurrentHPos(int edge, int[] hPos, int maxLayerSpecified) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean refresh()
  {
    return false;
  }

  public boolean pivotOK(int axis, int toEdge, int dimension, int toLayer, int type) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, DataDirectorException
  {
    return true;
  }

  public Object getProperty(String s) throws DataDirectorException
  {
    return null;
  }

  public void setProperty(String s, Object obj) throws DataDirectorException
  {
    
  }

  public boolean drill(int edge, int layer, int slice, String dimension, String level, int properties)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException,
      InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int layer, int slice, String dimension, String level, int type)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException,
      InvalidDrillTargetException, DataDirectorException
  {
    return true;
  }

  public boolean drill(int edge, int layer, int[] slice, String dimension, String level, int properties)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException,
      InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int layer, int[] slice, String dimension, String level, int properties)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException,
      InvalidDrillTargetException, DataDirectorException
  {
    return true;
  }

  public boolean setSorts(SortInfo[] sortInfo) throws LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public SortInfo[] getSorts() throws LayerOutOfRangeException, DataDirectorException
  {
    return null;
  }

  public boolean setColumnSorts(ColumnSortInfo[] sortInfo) throws LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public ColumnSortInfo[] getColumnSorts() throws LayerOutOfRangeException, DataDirectorException
  {
    return null;
  }

  public int pivotCheck(int axis, int toEdge, int dimension, int toLayer, int type) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, DataDirectorException
  {
    return 0;
  }

  public Object[][] getCompatibleDataItemMetadata(String[] axesDesired, String[] metadata) throws DataDirectorException
  {
    return null;
  }

  public String[] setExpressions(Object[] expression) throws DataDirectorException
  {
    return null;
  }

  public Object[] getExpressions()
  {
    return null;
  }

  public boolean setDimensionSorts(DimensionSortInfo[] iSortInfo) throws DataDirectorException
  {
    return false;
  }

  public DimensionSortInfo[] getDimensionSorts() throws DataDirectorException
  {
    return null;
  }

  public boolean setMemberSorts(MemberSortInfo[] sort) throws DataDirectorException
  {
    return false;
  }

  public MemberSortInfo[] getMemberSorts() throws DataDirectorException
  {
    return null;
  }

  public void fireEvents() throws DataDirectorException
  {
    
  }

  public StatusInfo getStatus() throws DataDirectorException
  {
    return null;
  }

  public StatusInfo startExecution() throws DataDirectorException
  {
    return null;
  }

  public void setLayerMetadata(int edge, int layer, String type, Object value) throws EdgeOutOfRangeException,
      LayerOutOfRangeException
  {
    
  }

  /**
   * Builds a new CommonPageItem on each call, tied to this model and the given layer; nothing is
   * cached.
   */
  public CommonPageItem getPageItem(int currentLayer)
  {
    return new CommonPageItem(this, currentLayer);
  }


  /**
  * Variable that associates a private memory cache with the VariableValueManager
  */
  public class CacheVar implements Variable
  {
    /** Base key of the cache variable name. **/
    protected static final String VAR_CONSTANT = "CommonDataModel.CacheVarDataAccess";
    private Object                m_obj        = null;
    /**
     * Computed when the variable is created, from the outer model's current binding. A binding
     * change afterwards does not rename an existing variable.
     */
    private String                m_name       = getCacheKey();
    private VariableManager       m_varmgr     = null;
    private String                m_kind       = null;
    private Class                 m_type       = null;
    private String                m_colType    = null;
    private String                m_trans      = null;

    /**
    * Constructor
    * 
    * @param obj the object to store
    */
    public CacheVar(Object obj)
    {
      m_obj = obj;
    }

    public Object getProperty(String str)
    {
      return null;
    }

    public Object getProperty(String str, LocaleContext localecontext)
    {
      return null;
    }

    public Object refreshProperty(String str)
    {
      return null;
    }

    public Hashtable getProperties()
    {
      return null;
    }

    public boolean isMandatory()
    {
      return false;
    }

    public int getScale()
    {
      return -1;
    }

    public int getPrecision()
    {
      return -1;
    }

    public int getIndex()
    {
      return 0;
    }

    public String getLOVName()
    {
      return null;
    }

    public ListBindingDef getListBindingDef()
    {
      return null;
    }

    public boolean isDiscrColumn()
    {
      return false;
    }

    public boolean isSelected()
    {
      return false;
    }

    public boolean isQueriable()
    {
      return false;
    }

    public byte getUpdateableFlag()
    {
      // Returns a fixed flag value that no setter changes; setUpdateableFlag ignores its argument.
      return 2;
    }

    public AttributeHints getUIHelper()
    {
      return null;
    }

    public Class getElemType()
    {
      return null;
    }

    public ViewObject getAccessorVO(ViewObject viewobject)
    {
      return null;
    }

    /**
     * The copy shares the same cached object and recomputes its name from getCacheKey, but does
     * not carry over the kind, Java type, column type, transient expression or variable manager.
     */
    public Object clone()
    {
      return new CacheVar(m_obj);
    }

    public void setName(String newname)
    {
      m_name = newname;
    }

    public String getName()
    {
      return m_name;
    }

    public VariableManager getVariableManager()
    {
      return m_varmgr;
    }

    public void setVariableManager(VariableManager vm)
    {
      m_varmgr = vm;
    }

    public String getJavaTypeName()
    {
      return m_type == null ? null : m_type.getName();
    }

    public Class getJavaType()
    {
      return m_type;
    }

    public String getVariableKind()
    {
      return m_kind;
    }

    public void setVariableKind(String kind)
    {
      m_kind = kind;
    }

    public Object getExtendedData()
    {
      return m_obj;
    }

    public void setExtendedData(Object data)
    {
      m_obj = data;
    }

    /**
     * Returning the variable itself, not the cached object, is what lets getCache cast the value
     * read under the key to CacheVar and then call getExtendedData.
     */
    public Object getDefaultValue()
    {
      return this;
    }

    public void setDefaultValue(Object obj)
    {  
    }

    public void setPrecisionScale(int value, int scale)
    {

    }

    public void setUpdateableFlag(byte flag)
    {

    }

    public void setMandatory(boolean value)
    {

    }

    public void setJavaType(Class javaType)
    {
      m_type = javaType;
    }

    /**
     * Ignores its argument and always returns the cached object, so any conversion through this
     * variable yields the cache contents.
     */
    public Object convertToJava(Object obj)
    {
      return m_obj;
    }

    public byte getAttributeKind()
    {
      return -1;
    }

    public String getColumnName()
    {
      return null;
    }

    public String getColumnType()
    {
      return m_colType;
    }

    public void setColumnType(String colType)
    {
      m_colType = colType;
    }

    public String getColumnNameForQuery()
    {
      return null;
    }

    public int getSQLType()
    {
      return -1;
    }

    public boolean isPrimaryKey()
    {
      return false;
    }

    public int getElemSQLType()
    {
      return -1;
    }

    public boolean isPassivationNeeded()
    {
      return false;
    }

    public boolean isDefinedDefaultValue()
    {
      return false;
    }

    public String getTransientExpression()
    {
      return m_trans;
    }

    public void setTransientExpression(String trans)
    {
      m_trans = trans;
    }

    public Object evaluateTransientExpression(VariableManagerOwnerBase vmo)
    {
      return null;
    }

    /**
     * Returns the domain context; this variable has none.
     * @return <code>null</code>
     */
    public Map _getDomainContext()
    {
      return null;
    }

    public void setSerializerClassName(String clsname)
    {

    }

    public String getSerializerClassName()
    {
      return null;
    }

    public ValueSerializer getValueSerializer()
    {
      return null;
    }

    /**
     * Yields null for a null element or one with no child. Otherwise it returns the cached object,
     * because convertToJava ignores the child's text.
     */
    public Object getXMLContentValue(Element elem)
    {
      if (elem != null && elem.getFirstChild() != null)
      {
        return convertToJava(elem.getFirstChild().getNodeValue());
      }
      return null;
    }

  }

}
