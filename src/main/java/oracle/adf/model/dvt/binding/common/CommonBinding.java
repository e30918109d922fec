package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.Map;

import oracle.adf.model.DataControl;
import oracle.adf.model.binding.DCControlBindingDef;
import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueDef;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * Base binding class.
 */
public abstract class CommonBinding extends JUCtrlHierBinding implements BindingConstants
{
  /**
  * Identifies whether or not clearStateManager() needs to be called.
  */
  protected boolean m_needsClear = false;

  /**
   * Returns the ADFLogger for this binding class.
   * @return the ADFLogger.
   */
  public ADFLogger getADFLogger()
  {
    // Returns null here, so callers must check before logging.
    return null;
  }

  /**
  * Returns an instance of the JSF managed bean store.
  * 
  * @return the state map
  */
  private Map _getStateManager()
  {
    ADFContext context = ADFContext.getCurrent();
    if (context != null)
    {
      // State lives in the view scope, so it survives requests within one view but not navigation
      // to another.
      return context.getScope("viewScope");
    }

    return null;
  }

  /**
  * Returns a state object from the JSF managed bean store.
  * 
  * @param key the base key
  * @return the object in state management
  */
  protected Object getStateObject(String key)
  {
    Map stateManager = _getStateManager();
    if (stateManager != null)
    {
      Object value = stateManager.get(getStateKey(key));
      
      // Values that were not serializable were wrapped when stored; unwrap them so callers get
      // back the object they put in.
      if (value instanceof TransientState)
      {
        // After the scope has been serialized and restored, the transient value is gone and this
        // yields null.
        value = ((TransientState)value).getValue();
      }
      
      return value;
    }

    return null;
  }

  /**
  * Sets a state object to the JSF managed bean store.
  * 
  * @param key the base key
  * @param obj the object to save into state management
  */
  protected void setStateObject(String key, Object obj)
  {
    Map stateManager = _getStateManager();
    if (stateManager != null)
    {
      // Non-serializable objects are wrapped so the view scope can still be serialized; such
      // values are lost rather than failing serialization.
      stateManager.put(getStateKey(key), (obj instanceof Serializable) ? obj : new TransientState(obj));
    }
  }

  /**
  * Returns a key for the current state of the binding.
  * 
  * @param baseKey the base key
  * @return the state key
  */
  public String getStateKey(String baseKey)
  {
    StringBuffer sb = new StringBuffer();
    // The data control frame and the full binding name together keep keys distinct between frames
    // and between bindings. For example, frame F, binding "pg.graph1" and base "sel" give
    // "F__pg.graph1__sel".
    sb.append(getBindingContainer().getBindingContext().getCurrentDataControlFrame());
    sb.append("__");
    sb.append(getFullName());
    sb.append("__");
    sb.append(baseKey);

    return sb.toString();
  }

  /**
   * Sets the type bindings.
   */
  @Override
  public void setTypeBindings(JUCtrlHierTypeBinding[] tbs)
  {
    super.setTypeBindings(tbs);
  }

  /**
   * Releases the binding and clears the state manager state.
   */
  @Override
  public void release(int param)
  {
    // Clear state
    super.release(param);
    // The superclass is released first, then the cached row values on the root node are reset.
    clearStateManagerCaches();
  }

  /**
   * Clears the state manager caches.
   */
  protected void clearStateManagerCaches()
  {
    if (mRootBinding != null)
    {
      // Passing null rows with true resets the cached values of the root node.
      mRootBinding.updateValuesFromRows((Object[])null, true);
    }

    // Reset here so clearIfNecessary does not clear a second time until setNeedsClear(true) is
    // called again.
    m_needsClear = false;
  }

  /**
  * Overrides 'internalGet' to intercept the data model key.
  *
  * @param key the internal key of binding path data to retrieve
  *
  * @return the desired data
  */
  protected Object internalGet(String key)
  {
    // Interned so the key matches the shared instance kept by the superclass lookup; the data
    // model key itself is compared with equals.
    key = key.intern();
    // The data model key is answered from this binding and never reaches the superclass lookup.
    if (getDataModelKey().equals(key))
    {
      return getDataModel();
    }
    else
    {
      return super.internalGet(key);
    }
  }

  // the key under which the data model is returned by internalGet
  protected abstract String getDataModelKey();

  /**
   * Returns the data model assigned to this binding.
   * @return the data model for this binding.
   */
  public abstract Object getDataModel();

  /**
   * Returns whether the definition uses the push change event policy.
   * @return true if data change events are pushed.
   */
  public boolean isPushDataChangeEvents()
  {
    // Throws ClassCastException if the definition is not a JUCtrlValueDef.
    return ((JUCtrlValueDef)getDef()).getChangeEventPolicy() == DataControl.DataChangeEventPolicy.PUSH;
  }

  /**
   * Returns the current change count.
   * @return the latest event id.
   */
  public int getCurrentChangeCount()
  {
    return super.getLastEventId();
  }

  /**
   * Finds the node by the specified path.
   * @param rowKeys the row keys.
   * @return the node binding.
   * 
   * @see JUCtrlHierBinding#findNodeByDCEPath(Object[])
   */
  public JUCtrlHierNodeBinding findNodeByDCEPath(Object[] rowKeys)
  {
    return super.findNodeByDCEPath(rowKeys);
  }

  /**
   * Associates the binding with the given iterator.
   * @param iterBinding the iterator binding
   * 
   * @see JUCtrlHierBinding#setIteratorBinding(JUIteratorBinding)
   */
  public void setup(JUIteratorBinding iterBinding)
  {
    super.setIteratorBinding(iterBinding);
  }
  
  /**
   * Clears state manager caches if necessary.
   * @return true when the state data has been cleared.
   */
  public boolean clearIfNecessary()
  {
    // Clearing happens only when it was flagged with setNeedsClear; otherwise the state is kept.
    if (m_needsClear)
    {
      clearStateManagerCaches();
      return true;
    }
    
    return false;
  }
  
  /**
   * Sets the boolean indicating whether or not clearStateManager() needs to be called.
   * @param needsClear true if clearStateManager() needs to be called.
   */
  protected void setNeedsClear(boolean needsClear)
  {
    m_needsClear = needsClear;
  }
  
  /**
   * Returns the definition if a supported class; otherwise <code>null</code>.
   * @return the supported definition.
   */
  protected BaseBindingDef getBindingDef()
  {
    DCControlBindingDef def = getDef();
    // The instanceof test already rejects null; any other definition type yields null instead of a
    // cast failure.
    if (def != null && def instanceof BaseBindingDef)
    {
      return (BaseBindingDef)def;
    }
    
    return null;
  }
    
  /**
   * Wrapper for a non serializable object.
   */
  private static final class TransientState implements Serializable
  {
    private static final long serialVersionUID     = 1L;
    /**
     * Transient, so the wrapped value is dropped on serialization and comes back as null.
     */
    private final transient Object value;

    public TransientState(Object value)
    {
      this.value = value;
    }
    
    public Object getValue()
    {
      return value;
    }
    
    public String toString()
    {
      // Only the class name is shown, so the wrapped value's own toString is never called.
      return "Transient State:"+(value == null ? null : value.getClass().getName());
    }
  }
}
