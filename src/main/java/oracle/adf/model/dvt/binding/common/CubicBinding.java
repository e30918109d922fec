/*
 * Builds a CubicDefinition projection on first use and caches it, then routes behaviour by the
 * projection's concrete type. The definition state comes from the state manager; if it is not
 * there yet, it is taken from the customization def or the binding def and stored. Each new
 * projection receives this binding's iterator type bindings and is pointed back at this binding.
 * Its type then decides which data model, node classes, data attribute lookup and editor are used.
 * Caching flags delegate to the cached projection, and clearStateManagerCaches drops the cache so
 * the next getProjection rebuilds it.
 */
package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.cdf.CDFDataModel;
import oracle.adf.model.dvt.binding.cdf.CDFDefinition;
import oracle.adf.model.dvt.binding.cdf.EdgeNode;
import oracle.adf.model.dvt.binding.cdf.QueryNode;
import oracle.adf.model.dvt.binding.cdf.RootNode;
import oracle.adf.model.dvt.binding.cdf.TupleNode;
import oracle.adf.model.dvt.binding.transform.DataColumnTransformDefinition;
import oracle.adf.model.dvt.binding.transform.DataColumnTransformRowIterator;
import oracle.adf.model.dvt.binding.transform.MixedFrequencyTransformDefinition;
import oracle.adf.model.dvt.binding.transform.MixedFrequencyTransformRowIterator;
import oracle.adf.model.dvt.binding.transform.RowNode;
import oracle.adf.model.dvt.binding.transform.RowsetCustomization;
import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adf.model.dvt.binding.transform.TransformDefinition;
import oracle.adf.model.dvt.binding.transform.TransformNode;
import oracle.adf.model.dvt.binding.transform.TransformRowIterator;
import oracle.adf.model.dvt.binding.transform.TreeDefinition;
import oracle.adf.model.dvt.binding.transform.TreeDefinitionState;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.binding.DataChangeEntry;
import oracle.binding.DataChangeEvent;
import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.DataDirector;
import oracle.dss.util.transform.BaseProjection;
import oracle.dss.util.transform.total.AggType;
import oracle.dss.util.transform.total.TotalData;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/*
 * CubicBinding extends CommonBinding and implements TotalData. This is the
 * common utility implementation of a binding between the JUIteratorBinding
 * and a CubicDefinition (RowsetDefinition, TreeDefinition, etc).
 */
public abstract class CubicBinding extends CommonBinding implements TotalData
{
  public CubicBinding()
  {
  }

  /**
   * Reads the cached field directly instead of calling getProjection, so asking about caching
   * never triggers the lazy build; with no projection yet it reports CACHING_DEFAULT.
   */
  public boolean isCaching()
  {
    // the intended semantics of "CubicBinding.isCaching" should be like
    // "CubicBinding.getProjection().isCaching"...
    return m_cubicDefinitionCache != null?m_cubicDefinitionCache.isCaching():CubicDefinitionState.CACHING_DEFAULT;
  }
  
  /*
   * This method is used to enable caching in the state manager (or classes
   * above it) which might want to turn caching on or off for all the
   * CubicDefinition based objects that it gets from its CubicBinding objects.
   */
  public void setCaching(boolean fCaching)
  {
    // When no projection has been built yet, the flag is dropped: no field keeps it, so a
    // projection created later does not see this call.
    if(m_cubicDefinitionCache != null)
      m_cubicDefinitionCache.setCaching(fCaching);
  }

  /*
   * setBaseProjection -- sets the CubicDefinition which should be used by other
   * methods to extract projected data.
   */
  public void setBaseProjection(CubicDefinition projection)
  {
    m_logger.entering(this.getClass().getName(), "setBaseProjection", projection);
    // The two specific definition types are tested before falling back to the plain
    // TransformRowIterator, so each gets its own iterator; projections that are neither transform
    // nor tree definitions pass through untouched.
    if (projection instanceof TransformDefinition)
    {
      TransformDefinition td = (TransformDefinition)projection;
      TransformRowIterator transformRowIter = null;
      if (projection instanceof MixedFrequencyTransformDefinition)
        transformRowIter = new MixedFrequencyTransformRowIterator(td);
      else if (projection instanceof DataColumnTransformDefinition)
        transformRowIter = new DataColumnTransformRowIterator(td);
      else
        transformRowIter = new TransformRowIterator(td);
      td.setRowIterator(transformRowIter);
    }
    else if (projection instanceof TreeDefinition)
      remapProjection((TreeDefinition)projection, getIteratorBinding());
    m_logger.exiting(this.getClass().getName(), "setBaseProjection", projection);
  }
  
  private void remapProjection(final TreeDefinition treeDef, final JUIteratorBinding iterBinding)
  {
    // skip bindings with no data control
    m_logger.entering(this.getClass().getName(), "remapProjection");    
    // A null tree definition or an iterator with no data control leaves the layers as they are;
    // otherwise the iterator definition's structure definition drives remapLayers.
    if(treeDef != null)
      if(iterBinding.getDataControl() != null)
          treeDef.remapLayers((StructureDefinition)iterBinding.getDataControl().getDefinition(iterBinding.getIteratorDefName(), Definition.TYPE_STRUCTURE));
    m_logger.exiting(this.getClass().getName(), "remapProjection");  
  }

  // this returns the projection of the top level binding which represents the binding instance
  public CubicDefinition getProjection()
  {
    return getProjection(true);
  }

  public void setCustomizationDef(BaseBindingDef customizationDef)
  {
    m_customizationDef = customizationDef;
  }

  protected BaseBindingDef getCustomizationDef()
  {
    return m_customizationDef;
  }
  
  /**
   * When the cache is set it is returned at once. Otherwise, with bCreate false and no stored
   * state, nothing is built and null comes back. With a state present, the definition is created,
   * given iterator rows or remapped layers, and wired to this binding.
   */
  protected CubicDefinition getProjection(boolean bCreate)
  {
    if (m_cubicDefinitionCache == null)
    {
      CubicDefinitionState defState = (CubicDefinitionState)getStateObject(DEFINITION_STATE);

      /*
       * If the state manager's definition state is NOT yet set (lazy), 
       * instantiate a definition state for this CubicBinding from the
       * BaseBindingDef it is based on or from its customization def.
       */
      
      // a RowsetCustomization found in the customization def is applied to the created definition
      RowsetCustomization rc = null;
      if (defState == null && bCreate)
      {
        BaseBindingDef bindingDef = getBindingDef();
        CubicDefinitionState bindingDefState = (CubicDefinitionState)bindingDef.getDefinitionState();

        BaseBindingDef customizationDef = getCustomizationDef();
        CubicDefinitionState customizationDefState = null;
        if (customizationDef != null)
        {
          // use the customization def's own definition state only if it holds no RowsetCustomization
          rc = RowsetDataMapHandler.getRowsetCustomization(customizationDef.getDefElement(), "rows", "columns");
          if(rc==null)
         {
          customizationDefState = (CubicDefinitionState)customizationDef.getDefinitionState();
          }
        }
      
        // The customization state takes the binding def's original layout, so both states share
        // the same base layout; the cast assumes both states are of the same kind.
        if (customizationDefState instanceof RowsetDefinitionState)
          ((RowsetDefinitionState)customizationDefState).setOriginalLayout(((RowsetDefinitionState)bindingDefState).getOriginalLayout());
        else if (customizationDefState instanceof TreeDefinitionState)
          ((TreeDefinitionState)customizationDefState).setOriginalLayout(((TreeDefinitionState)bindingDefState).getOriginalLayout());
        
        // Example: with no customization def, or one that holds a RowsetCustomization,
        // customizationDefState stays null and the binding def's state is chosen.
        defState = customizationDefState == null ? bindingDefState : customizationDefState;
                        
        // Storing the state lets a later call find it through getStateObject instead of rebuilding
        // it from the defs.
        setStateObject(DEFINITION_STATE, defState);
      }

      if (defState != null)
      {
        // Type bindings are set from the state before the definition is created; defState caches
        // them after the first generation.
        setTypeBindings(defState.getTypeBindings(super.getIteratorBinding()));
        m_cubicDefinitionCache = defState.createCubicDefinition();
        setBaseProjection(m_cubicDefinitionCache);
        // setCubicBinding also clears the definition's caches, so it runs once the definition is
        // fully set up. Push-enabled and rc are applied only to definitions that are both
        // CommonDefinition and TransformDefinition.
        if(m_cubicDefinitionCache instanceof CommonDefinition)
        {
          ((CommonDefinition)m_cubicDefinitionCache).setCubicBinding(this);

          if(m_cubicDefinitionCache instanceof TransformDefinition)
          {
            ((TransformDefinition)m_cubicDefinitionCache).setPushEnabled(this.isPushDataChangeEvents());            
            if (rc != null)
            ((TransformDefinition)m_cubicDefinitionCache).applyCustomization(rc);
          }
        }
      }
    }
    // this may return a NULL projection
    return m_cubicDefinitionCache;
  }
 
  /**
   * getProjection may build the projection here; when one exists, this binding's type bindings are
   * refreshed from it.
   */
  public void reset()
  {
    m_logger.entering(this.getClass().getName(), "reset");
    if(getProjection() != null)
    setTypeBindings(getProjection().getTypeBindings());
    m_logger.exiting(this.getClass().getName(), "reset");
  }
 
  /**
   * An existing director of the matching class is reused and only rebound to this binding; a
   * mismatched one is replaced by a new instance. For any other projection type, including null,
   * the argument comes back unchanged.
   */
  protected DataDirector createCubeDataModel(DataDirector dataDirector)
  {
    m_logger.entering(this.getClass().getName(), "createCubeDataModel");
    if(getProjection() instanceof BaseProjection)
    {
      if(dataDirector instanceof CubeDataModel == false)
      {
        m_logger.finer(this.getClass().getName(), "createCubeDataModel", "creating new CubeDataModel instance");
         return new CubeDataModel(this);
      }
      else
      {
        m_logger.finer(this.getClass().getName(), "createCubeDataModel", "updating existing CubeDataModel instance");
        ((CubeDataModel)dataDirector).setCubicBinding(this);   
      }
    }
    else if(getProjection() instanceof CDFDefinition)
    {
      if(dataDirector instanceof CDFDataModel == false)
      {
        m_logger.finer(this.getClass().getName(), "createCubeDataModel", "creating new CDFDataModel instance");
         return new CDFDataModel(this);
      }
      else
      {
        m_logger.finer(this.getClass().getName(), "createCubeDataModel", "updating existing CDFDataModel instance");
        ((CDFDataModel)dataDirector).setCubicBinding(this);   
      }
    }      
    
    return dataDirector;
  }

  /**
   * For CDF projections the node class follows the parent's depth: null → RootNode, RootNode →
   * QueryNode, QueryNode → EdgeNode, EdgeNode → TupleNode. Any deeper parent gets null. Tree
   * projections get TransformNode, and all others get RowNode.
   */
  protected JUCtrlHierNodeBinding createNodeBinding(JUCtrlHierNodeBinding parent, JUIteratorBinding iterBinding, 
  JUCtrlHierTypeBinding hierTypeBinding, Row row, boolean isRowDCLink)
  {
    if(getProjection() instanceof TreeDefinition)
    {
      TransformNode node = new TransformNode(this, (TreeDefinition)getProjection(), (TransformNode)parent, 
      iterBinding, hierTypeBinding, row, isRowDCLink);   
      return node;
    }
    else if(getProjection() instanceof CDFDefinition)
    {
      if(parent == null)
        return new RootNode(this, parent, iterBinding, hierTypeBinding, row, isRowDCLink);
      else if(parent instanceof RootNode )
        return new QueryNode(this, (RootNode)parent, iterBinding, hierTypeBinding, row, isRowDCLink);
      else if(parent instanceof QueryNode )
        return new EdgeNode((CDFDefinition)getProjection(), this, (QueryNode)parent, iterBinding, hierTypeBinding, row, isRowDCLink);
      else if(parent instanceof EdgeNode )
        return new TupleNode((CDFDefinition)getProjection(), this, (EdgeNode)parent, iterBinding, hierTypeBinding, row, isRowDCLink);
      else
        return null;   
 
    } 
    else
    {
      return new RowNode((TransformDefinition)getProjection(), this, parent, iterBinding, hierTypeBinding, row, isRowDCLink);
    }
  }

  /**
   * The raw data is returned whenever there is no column id, the id has no attribute def, or
   * formatting throws; in that last case the exception is reported first.
   */
  public Object getFormattedData(Object data, String strColumnID, AggType aggType)
  {
    if(strColumnID != null)
    {
      AttributeDef attrDef = lookupAttributeDef(strColumnID);
      if(attrDef != null)
      {
        try
        {
          return Utils.getFormattedJavaValue(data, attrDef, getLocaleContext(), false);
        }
        catch(Exception ex)
        {
          Utils.reportException(this, ex, m_logger);
          return data;
        }
      }
    }
   
    return data;
  }  
  
  /*
   * updateNodes(DataChangeEvent)
   * Bypasses all optimizations based on the source of the data change and
   * delegates each change list entry to updateNodes(DataChangeEntry).
   */
  public void updateNodes(DataChangeEvent event)
  {
    // Entries are handled one at a time in change-list order; no entry depends on another.
    for(DataChangeEntry entry : event.getChangeList())
          updateNodes(entry);
  }

  /*
   * updateNodes(DataChangeEntry)
   * If the change list entry represents a REMOVE, release the node found at
   * the entry's key path.
   */
  public void updateNodes(DataChangeEntry dce)
  {
    /* get the change type */
    DataChangeEntry.DataChangeType changeType = dce.getChangeType();
    /* if not a REMOVE, NO-OP, (no nodes are invalidated) */
    if(DataChangeEntry.DataChangeType.REMOVE.equals(changeType))
    {
      // A key path that matches no node is ignored; only a node that is found is released.
      JUCtrlHierNodeBinding node = findNodeByDCEPath(dce.getKeyPath());
      if(node != null)
        node.release();
    }
  }

  /*
   * findDataAttributeDef - if the specified attr def id is found (eg. among data attr defs) return it. 
   * If the name is not found, return null.
   */
  public AttributeDef findDataAttributeDef(String attrID)
  {
    // Only transform and tree definitions answer; any other projection, including a null one,
    // gives null.
    CubicDefinition cd = getProjection();
    if(cd instanceof TransformDefinition)
      return ((TransformDefinition)cd).findDataAttributeDef(attrID);
    else if(cd instanceof TreeDefinition)
      return ((TreeDefinition)cd).findDataAttributeDef(attrID);
    else
      return null;
  }

  /**
   * Returns the data layer's attribute list from transform or tree projections and null otherwise.
   */
  public ArrayList<String> getDataItems()
  {
    CubicDefinition cd = getProjection();
    if(cd instanceof TransformDefinition)
     return ((TransformDefinition)cd).getDataLayerObject().getDataAttributes();
   else if(cd instanceof TreeDefinition)
     return ((TreeDefinition)cd).getDataLayerObject().getDataAttributes();
    else
   return null;
  }
  
  /**
   * Hands back the same list object as getDataItems, so every data item counts as updateable.
   */
  public ArrayList<String> getUpdateableAttributes()
  {
    return getDataItems();
  }
  
  public abstract boolean isADS2();
  
  /**
   * Clearing the field makes the next getProjection create a fresh definition from whatever state
   * the state manager then holds.
   */
  protected void clearStateManagerCaches()
  {
    super.clearStateManagerCaches();
    
    m_cubicDefinitionCache = null;
  } 
  
  public boolean isPivotPersonalizable() { return false; }
  
  public boolean isSortPersonalizable() { return false; } 
  
  public BindingInfo getBindingInfo()
  {
    return null;
  }

  public abstract String getColumnEdge();
  public abstract String getRowEdge();

  /**
   * Only transform definitions supply an editor; every other projection yields null.
   */
  public CubicEditor getCubicEditor()
  {
    CubicDefinition def = getProjection();
    if(def instanceof TransformDefinition)
      return ((TransformDefinition)def).getCubicEditor();
    else
      return null;
  }

  public CommonDataModel getCommonDataModel(boolean build)
  {
    return null;
  }
  
  /**
   * The "row" key is kept in a field of this binding rather than in the superclass store; every
   * other key is delegated.
   */
  protected Object internalGet(String key)
  {
    if ("row".equals(key))
      return m_rowContext;
    return super.internalGet(key);
  }
  
  /**
   * Setting "row" only replaces m_rowContext and never reaches the superclass.
   */
  protected void internalPut(String key, Object value)
  {
    if ("row".equals(key))
      m_rowContext = value;
    else
      super.internalPut(key, value);
  }
  
  // edge indices: 0 = column, 1 = row, 2 = page
  public String getEdgeName(int edgeIndex)
  {
    // Example: getEdgeName(1) returns getRowEdge(), getEdgeName(2) returns "pages", and 3 or -1
    // return null.
    if (edgeIndex == 1)
      return getRowEdge();
    else if (edgeIndex == 0)
      return getColumnEdge();
    else if (edgeIndex == 2)
      return "pages";
    else
      return null;  
  }

  /**
   * Set through setCustomizationDef and read when getProjection first builds the definition state.
   */
  protected BaseBindingDef m_customizationDef;
  
  /*
   * Cached CubicDefinition, instanced lazily by getProjection() and cleared
   * by clearStateManagerCaches().
   */
  private CubicDefinition m_cubicDefinitionCache;
  /**
   * Holds the value stored under the "row" key by internalPut.
   */
  private Object m_rowContext;  
    
  // internal CommonBinding state keys
  private static final String DEFINITION_STATE = "definitionState";
  
  /**
   * Shared by all instances for entering, exiting and finer traces and for reported exceptions.
   */
  private static ADFLogger m_logger = ADFLogger.createADFLogger(CubicBinding.class);

}
