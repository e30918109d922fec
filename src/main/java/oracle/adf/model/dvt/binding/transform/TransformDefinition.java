package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicCustomization;
import oracle.adf.model.dvt.binding.common.CubicEditor;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.QDRSliceSortDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetEdgeDefinition;
import oracle.adf.model.dvt.binding.common.SortDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DvtElementObjectFactory;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.mds.MDSModelDesignTimeContext;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.personalization.MDSPersonalizationService;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.SortInfo;
import oracle.dss.util.transform.CubicDataAccess;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.Filter;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.RowIterator;
import oracle.dss.util.transform.RowProjection;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.total.AggColumn;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggMethod;
import oracle.dss.util.transform.total.AggOptions;
import oracle.dss.util.transform.total.AggSpec;
import oracle.dss.util.transform.total.AggType;
import oracle.jbo.AttributeDef;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

/**
 * Transform Model Data Definition
 * 
 * This class provides the interface to define cubic data definition that uses transforms
 */
@Deprecated
public class TransformDefinition extends CDCDefinition implements RowProjection
{
	private static ADFLogger m_logger = ADFLogger.createADFLogger(TransformDefinition.class);

	protected RowIterator m_rowIter;

	/**
	 * Map of current data items. Key is a QDRLite object. Values are
	 * DataCellInterface objects. This map is populated when we process getRow
	 * of the RowIterator object.
	 */
	protected HashMap<QDRLite, DataCellInterface> m_dataCache = new HashMap<QDRLite, DataCellInterface>();

	/**
	 * Keys may be single objects (QDRLite) or composite objects (QDRLite[]).
	 * Values are QDRLite objects (which index into m_dataCache).
	 */
	protected HashMap<Object, QDRLite> m_rowKeyMap = new HashMap<Object, QDRLite>();

	/**
	 * Map of QDRs that indicate value collisions, QDRLite to TreeSet<Integer>,
	 * the QDR base value Vs. the QDR value indices that are keys in the dataCache.
	 */
	protected HashMap<QDRLite, TreeSet<Integer>> m_collisions = new HashMap<QDRLite, TreeSet<Integer>>();

	/**
	 * list of the layers showing a member attribute
	 */
	protected ArrayList<String> m_collisionAttributes;

	/**
	 * Mapping of layer name and layerInterface for this layer. The layer
	 * interface is a layer that provides information about this layer.
	 */
	protected LayerMap m_layerMap = new LayerMap();

	/**
	 * Layernames that have already been checked for the existence of a
	 * layerInterface. We need to check once to find the layer interface of this
	 * layer.
	 */
	protected HashSet<String> m_checkedLayers = new HashSet<String>();

	/**
	 * Mapping of evaluated layer name and the original layer name, if the layer
	 * name contain EL expressions.
	 */
	protected HashMap<String, String> m_evaluatedLayers = new HashMap<String, String>();

	private TransformCubicEditor m_editor;

	private RowsetDrillHandler m_drillHandler;

	protected RowsetDefinitionState m_defState;

	// push to client support
	private boolean m_pushEnabled = false;

	/**
	 * Constructor
	 */
	public TransformDefinition(RowsetDefinitionState defState)
	{
		m_drillHandler = new RowsetDrillHandler(this);
		m_defState = defState;
	}

	/*
	 * Returns data state
	 */
	public RowsetDefinitionState getDefinitionState()
	{
		return  m_defState;
	}
	
	/**
	 * Get data items
	 * 
	 * @return array of data items
	 */
	public MemberInterface[] getDataItems()
	{
		try
		{
			return reallyGetDataItems();
		}
		catch (Throwable t)
		{
			Utils.reportException(getCubicBinding(), t, m_logger);
			return null;
		}
	}

	@Override
	public String[][] getDefNameLayout()
	{
		return getLayout();
	}

	@Override
	public String getDefName(String layerName)
	{
		return layerName;
	}

	/**
	 * Set layout
	 * 
	 * @param queryID
	 *            qid string if there is one
	 * @param dc
	 *            data control
	 * @param defLayout
	 *            layout object
	 * @param replace
	 *            not used here
	 * @param drillLayerName
	 *            not used here
	 * @param oldCDCLayout
	 *            previous Layout that will be replaced by 'defLayout'
	 * @param measLayerName
	 *            name of the data layer
	 */
	@Override
	public void setLayout(String queryID, DCDataControl dc, String[][] defLayout, boolean replace, String drillLayerName,
			String[][] oldCDCLayout, String measLayerName)
	{
		// Reset internal data structures that are tied to the layout
		clearAfterChange();
		ArrayList<RowsetEdgeDefinition> edges = new ArrayList<RowsetEdgeDefinition>();
		boolean bSawDataLayer = false;

		for (int e = 0; e < defLayout.length; e++)
		{
			edges.add(new RowsetEdgeDefinition());
			if (defLayout[e] != null)
			{
				for (int l = 0; l < defLayout[e].length; l++)
				{
					// The data layer is found only by name equality with measLayerName, so every
					// layout entry must be non-null. A name the state does not know gets a fresh
					// LayerDefinition with default settings.
					if (!defLayout[e][l].equals(measLayerName))
					{
						LayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(defLayout[e][l]);
						if (layerDef == null)
							layerDef = new LayerDefinition(defLayout[e][l]);
						 edges.get(e).add(layerDef);

					}
					else
					{
						bSawDataLayer = true;
						 edges.get(e).add(m_defState.getDataLayer());
					}
				}
			}
		}

		RowsetEdgeDefinition red = null;
		// Edge 4 holds layers that need not appear in the layout. Its contents are kept only when
		// the data layer was absent from the new layout and the old state had more than four
		// edges.
		if (!bSawDataLayer && m_defState.getEdges().size() > 4)
			// there was no data layer indication and edge 4 was customized
			red =  m_defState.getEdge(4);

		// The new edges fully replace the old ones, so layer definitions that are not named in
		// defLayout drop out of the state.
		m_defState.setEdges(edges);

		if (red != null)
		{
			// Add previous edge 4 contents as edge 4 was not included in
			// layout by
			// color/size layer did not show in layout.
			for (LayerDefinition ld : red)
				 m_defState.addLayer(4, ld);
		}

		// Type bindings were cleared by clearAfterChange above and are rebuilt here from the new
		// edges.
		getCubicBinding().setTypeBindings(getTypeBindings());
	}

	/**
	 * Get layout
	 * 
	 * @return the layout
	 */
	@Override
	public String[][] getLayout()
	{
		// EL layer names are evaluated again on every call, so the result can change as the
		// binding container changes. A new array is returned each time, so callers may keep or
		// alter it.
		String[][] layout = m_defState.getLayout();
		String[][] evaluatedLayout = null;
		if (layout != null)
		{
			Object evaluatedLayer;
			evaluatedLayout = new String[layout.length][];

			for (int i = 0; i < layout.length; i++)
			{
				if (layout[i] != null)
				{
					evaluatedLayout[i] = new String[layout[i].length];
					for (int j = 0; j < layout[i].length; j++)
					{
						String layer = layout[i][j];
						if (Utils.isElExpr(layer))
						{
							evaluatedLayer = Utils.evaluateExpression(getCubicBinding().getBindingContainer(), layer);
							evaluatedLayout[i][j] = evaluatedLayer == null ? null : evaluatedLayer.toString();
							// Records the evaluated name against the EL source so reallyGetLayer
							// can find the LayerDefinition, which is stored under the unevaluated
							// name. An expression that evaluates to null is stored under a null
							// key.
							m_evaluatedLayers.put(evaluatedLayout[i][j], layer);
						}
						else
						{
							evaluatedLayout[i][j] = layer;
						}
					}
				}
			}
		}

		return evaluatedLayout;
	}

	/**
	 * Need to reset several components that depend on the overall layout after
	 * layer additions/deletions/moves.
	 * 
	 * Don't forget to add new structures that need to be reset to the list.
	 */
	protected void clearAfterChange()
	{
		// Layer interfaces resolved for the old layout are dropped, and the once-only attribute
		// search in findLayerInterface is enabled again.
		m_layerMap.clear();
		m_checkedLayers.clear();
		// The row iterator is replaced by a new one of its kind before setCubicBinding below, so the
		// new iterator receives the hierarchy binding.
		m_rowIter = m_rowIter instanceof MixedFrequencyTransformRowIterator ? new MixedFrequencyTransformRowIterator(this)
			: m_rowIter instanceof DataColumnTransformRowIterator ? new DataColumnTransformRowIterator(this)
			: new TransformRowIterator(this);
		// force a refresh of JUCtrlHierTypeBindings
		if (m_defState != null)
			m_defState.clearTypeBindings();
		if (getCubicBinding() != null)
			setCubicBinding(getCubicBinding());
	}
	
	/**
	 * set cubic binding for layer conversion
	 */
	@Override
	public void setCubicBinding(CubicBinding cubicBinding)
	{
		super.setCubicBinding(cubicBinding);

        // Only a TransformRowIterator takes the binding. An iterator supplied through
        // setRowIterator of another type is left alone.
        if(m_rowIter != null && 
           TransformRowIterator.class.isAssignableFrom(m_rowIter.getClass()))
        {
            ((TransformRowIterator)m_rowIter).setHierBinding(cubicBinding);
        }
				
		if (getDataLayerObject() != null)
		    getDataLayerObject().setCubicBinding(cubicBinding);
	}
	
	/**
	 * Returns Cubic Data Control
	 * 
	 * @return CubicDataControl
	 */
	@Override
	protected CubicDataControl getCubicDataControl(CubicBinding cubicBinding)
	{       
		return super.getCubicDataControl(cubicBinding);
	}

	
	/**
	 * Returns the row iterator of the transform
	 */
	public RowIterator getRowIterator()
	{
		return m_rowIter;
	}
	
	/**
	 * get the data layer
	 */
	@Override
	public LayerInterface getDataLayer()
	{
		try
		{
			return reallyGetDataLayer();
		}
		catch (Throwable t)
		{
			Utils.reportException(getCubicBinding(), t, m_logger);
			return null;
		}
	}

	/**
	 * Returns a layer interface for a given layer name.
	 * 
	 * @return LayerInterface interface
	 */
	public LayerInterface getLayer(String layer)
	{
		try
		{
			return reallyGetLayer(layer);
		}
		catch (Throwable t)
		{
			Utils.reportException(getCubicBinding(), t, m_logger);
			return null;
		}
	}


	/**
	 * Returns the ignored columns
	 */
	public String[] getIgnoredColumns()
	{
		return new String[] { "__ArtificialLayer" };
	}
	
	/**
	 * clearAfterChange installs a new iterator of the current one's kind, and the given iterator then
	 * overwrites it. That iterator does not receive the cubic binding here.
	 */
	public void setRowIterator(RowIterator rowIter)
	{
		clearAfterChange();
		m_rowIter = rowIter;
	}

	public boolean validate()
	{
		return true;
	}
	
	/**
	 * Return DataCell for the given member coordinates
	 * 
	 *       The Map contains one QDR for every layerin the layout
	 *       definition.
	 */
	public DataCellInterface getData(Map<String, Object> qdr)
	{
		// Keys are QDRLite, so a lookup hits only when the given map is equal to a stored QDRLite
		// key.
		return m_dataCache.get(qdr);
	}

	protected void addFilterToTotal(TotalDefinition totalDef, Filter[] filter)
	{
		Utils.addFilterToTotal(totalDef, filter);
	}

	/**
	 * Removes the given filters from every total of the layer that holds all of them. Returns true
	 * only when every total of the layer ended up removed. A total without those filters, or one
	 * still holding filters, makes the result false. An empty total array yields true.
	 */
	protected boolean removeFilterFromTotal(String item, Filter[] filter)
	{
		LayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(item);
		if (layerDef != null && layerDef.getTotalDefinition() != null)
		{
			TotalDefinition[] totalDef = layerDef.getTotalDefinition();
			boolean[] totalRemoved = new boolean[totalDef.length];
			for (int t = 0; t < totalDef.length; t++)
			{
				Filter[] oldFilters = totalDef[t].getFilters();
				if (Utils.hasFilters(oldFilters, filter))
				{
					for (int f = 0; f < filter.length; f++)
					{
						for (int of = 0; of < oldFilters.length; of++)
						{
							if (oldFilters[of] != null && oldFilters[of].equals(filter[f]))
							{
								oldFilters[of] = null;
								break;
							}
						}
					}
					List<Filter> newFilterList = new ArrayList<Filter>();
					for (int f = 0; f < oldFilters.length; f++)
					{
						if (oldFilters[f] != null)
							newFilterList.add(oldFilters[f]);
					}
					int remainingFilters = newFilterList.size();
					totalDef[t].setFilters(newFilterList.toArray(new Filter[0]));
					// Only totals created by drilling are dropped once their last filter is gone.
					// This clears the whole total array of the layer, not just entry t.
					if (remainingFilters == 0 && totalDef[t].isCreatedByDrilling())
					{
						layerDef.setTotalDefinition((TotalDefinition[])null);
						totalRemoved[t] = true;
					}
					if (remainingFilters > 0)
						totalRemoved[t] = false;
				}
			}

			for (int t = 0; t < totalRemoved.length; t++)
			{
				if (totalRemoved[t] == false)
					return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Get the currently applied drill filters
	 */
	public Filter[] getDrillFilters()
	{
		// Only REPLACE and FILTER drills contribute filters. Every other drill type yields null.
		switch (m_defState.getDrillType())
		{
		case REPLACE:
		case FILTER:
			return m_defState.getDrills() != null ? m_defState.getDrills().getFilters() : null;
		default:
			return null;
		}
	}

	public DataLayer getDataLayerObject()
	{
		// Created lazily from the state's data layer definition and cached until something resets
		// m_dataLayer.
		if (m_dataLayer == null && m_defState != null)
			m_dataLayer = (DataLayer)m_defState.getDataLayer().toLayerInterface(this);
		return m_dataLayer;
	}

	/**
	 * Look for a member interface, and try to create a layer interface
	 * mapped to the member interface too
	 * @param node hierarchy node
	 * @param column column
	 * @return the member interface, or null
	 * @throws TransformException
	 */
    protected MemberInterface getMemberInterface(JUCtrlHierNodeBinding node, String column) throws TransformException
    {
        MemberInterface mi = findMemberInterface(node, column);
        LayerInterface li = null;
        
        // The layer-interface search runs at most once per column until clearAfterChange clears
        // m_layerMap and m_checkedLayers.
        if( mi != null && m_layerMap.get(column) == null && !(m_checkedLayers.contains(column)) )
        {
           li = findLayerInterface(node, column);
           if(li != null)
           {
               // save a mapping between a layer name and a layerInterface for this layer.
               m_layerMap.put(column, li);
           }

        }
        return mi;
    }

    /**
     * Try to find a layerInterface for a column in an hierarchy node
     * @param node node to search for layer interface
     * @param column column
     * @return LayerInterface
     */
    private LayerInterface findLayerInterface(JUCtrlHierNodeBinding node, String column)
    {
        AttributeDef[] attrDefs = node.getAttributeDefs();
        if( attrDefs == null )
        {
            return  null;
        }
        // this layer is now "checked", so that we don't ever search for a layerInterface
        m_checkedLayers.add(column);
        
        Object obj = null;
        for( int i = 0 ; i < attrDefs.length ; i++ )
        {
            // Matches the first attribute of Java type LayerInterface whose "layerName" property
            // equals the column.
            if ( attrDefs[i] != null &&  
                 attrDefs[i].getJavaType().equals(LayerInterface.class))
            {
                String layerName = (String)attrDefs[i].getProperty("layerName");
                if(layerName != null && layerName.equals(column))
                {
                    obj = node.getAttribute(attrDefs[i].getName());
                    return (LayerInterface) obj;
                }
            }
            
        }        
        return null;
    }
    
    // Try to find a member interface 
    private MemberInterface findMemberInterface(JUCtrlHierNodeBinding node, String column)
    {
        
        AttributeDef[] attrDefs = node.getAttributeDefs();
        if( attrDefs == null )
        {
            return  null;
        }
                
        Object obj = null;
        for( int i = 0 ; i < attrDefs.length ; i++ )
        {
            // Same matching rule as findLayerInterface, but for MemberInterface attributes.
            // Nothing is cached here.
            if ( attrDefs[i] != null &&  
                 attrDefs[i].getJavaType().equals(MemberInterface.class))
            {
                String layerName = (String)attrDefs[i].getProperty("layerName");
                if(layerName != null && layerName.equals(column))
                {
                    obj = node.getAttribute(attrDefs[i].getName());
                    return (MemberInterface) obj;
                }
            }
            
        }
        
        return null;
    }
	
    protected MemberInterface[] reallyGetDataItems()
    {        
        ArrayList arDataMembers = getDataLayerObject().getDataMembers();
        if (null == arDataMembers)
            return null;

        MemberInterface[] members = new MemberInterface[arDataMembers.size()];
        for (int i = 0; i < arDataMembers.size(); i++)
            members[i] = (MemberInterface)arDataMembers.get(i);
        return members;
    }
	
    protected LayerInterface reallyGetDataLayer()
    {
        LayerInterface value = null;

        try
        {
            value = getDataLayerObject();
        }
        catch (Throwable t)
        {
            Utils.reportException(getCubicBinding(), t, m_logger);
        }

        return value;
    }

    /**
     * Returns the layer interface for a layer
     * @param strLayer string identifying layer
     * @return layer interface for that layer
     * @throws TransformException 
     */
    protected LayerInterface reallyGetLayer(String strLayer) throws TransformException
    {
        LayerInterface layerInterface = m_layerMap.get(strLayer);
        if (layerInterface != null)
            return layerInterface;

        // need to get to unevaluated layer name
        String layerKey = strLayer;
        // Layout names may be EL results, while the state is keyed by the original expression, so
        // the name is mapped back first.
        if (m_evaluatedLayers.containsKey(strLayer))
            layerKey = m_evaluatedLayers.get(strLayer);
        LayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(layerKey);

        if (layerDef != null)
        {
            // create one if not found
            layerInterface = layerDef.toLayerInterface(this);
        }
        else
        {
            // Names without a definition get a plain MemberLayer. It is cached like the others, so
            // later calls return the same object until the map is cleared.
            layerInterface = new MemberLayer(strLayer, strLayer, null, this, null);
        }

        m_layerMap.put(strLayer, layerInterface);

        return layerInterface;

    }

	/**
	 * Get the drill table object
	 */
	public DrillTable getDrills()
	{

		// Returns a copy with EL targets evaluated, so changing the returned table does not change
		// the stored drills. Returns null when no drills are set.
		DrillTable table = m_defState.getDrills();
		if (table != null)
		{
			// EL evaluation needed for drill targets and column
			DrillTable evalTable = new DrillTable();

			Object[] targets, evalTargets;
			for (Drill drill : table)
			{
				targets = drill.getQDRTargets();
				evalTargets = null;
				if (targets != null)
				{
					evalTargets = new Object[targets.length];
					for (int i = 0; i < targets.length; i++)
					{
						if (targets[i] instanceof String && Utils.isElExpr(targets[i].toString()))
						{
							evalTargets[i] = Utils.evaluateExpression(getCubicBinding().getBindingContainer(), targets[i]
									.toString());
						}
						else
						{
							evalTargets[i] = targets[i];
						}
					}
				}

				Object target = drill.getTarget();
				Object evalTarget = target;
				if (target instanceof String && Utils.isElExpr(target.toString()))
				{
					Object el = Utils.evaluateExpression(getCubicBinding().getBindingContainer(), target.toString());
					// The single target is converted to a String after evaluation, while the QDR
					// targets keep the evaluated object as it is.
					evalTarget = el == null ? null : el.toString();

				}

				Drill evalDrill = new Drill(drill.getID(), drill.getQDRCols(), evalTargets, drill.getColumn(),
						evalTarget, drill.getChildColumn(), false);
				evalTable.add(evalDrill);
			}

			return evalTable;
		}
		return null;
	}

	/**
	 * Drills
	 * 
	 * @param edge
	 *            edge position
	 * @param layer
	 *            layer position
	 * @param slice
	 *            array of slice position in the given axis
	 * @param drillBack
	 *            true is if this is drill back otherwise false
	 * @param da
	 *            raw data access object
	 * @return true if drilling was successful
	 */
	public boolean drill(int edge, int layer, int[] slice, boolean drillBack, DataAccess da)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
	{
		boolean retVal = m_drillHandler.drill(edge, layer, slice, drillBack, da);
		// Only a successful drill is persisted as a personalization.
		if (retVal)
			persistCustomization();
		return retVal;
	}

	/**
	 * Return drill parent label
	 * 
	 * @param da
	 *            raw data access object
	 * @param edge
	 *            edge position
	 * @param hPos
	 *            horizontal slice position
	 * @param memberLayer
	 *            member layer
	 * @param hIndex
	 *            outer horizontal slice index
	 * @return get the label of the drill parent
	 */
	protected String getDrillParentLabel(DataAccess da, int edge, int[] hPos, int memberLayer, int hIndex)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return m_drillHandler.getDrillParentLabel(da, edge, hPos, memberLayer, hIndex);
	}

	/**
	 * Return drill parent label
	 * 
	 * @param da
	 *            raw data access object
	 * @param edge
	 *            edge position
	 * @param layer
	 *            layer position
	 * @param slice
	 *            slice
	 * @return get the label of the drill parent
	 */
	protected String getDrillParentLabel(DataAccess da, int edge, int layer, int slice)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return m_drillHandler.getDrillParentLabel(da, edge, layer, slice);
	}

	/**
	 * Return drill state
	 * 
	 * @param da
	 *            raw data access object
	 * @param edge
	 *            edge position
	 * @param hPos
	 *            horizontal slice position
	 * @param memberLayer
	 *            member layer
	 * @param hIndex
	 *            outer horizontal slice index
	 * @return drill state
	 */
	protected Integer getDrillState(DataAccess da, int edge, int[] hPos, int memberLayer, int hIndex)
			throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return m_drillHandler.getDrillState(da, edge, hPos, memberLayer, hIndex);
	}
	
	/**
	 * Return drill state
	 * 
	 * @param da
	 *            raw data access object
	 * @param edge
	 *            edge position
	 * @param layer
	 *            layer position
	 * @param slice
	 *            slice
	 * @return drill state
	 */	
	protected Integer getDrillState(DataAccess da, int edge, int layer, int slice)
	    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
	    return m_drillHandler.getDrillState(da, edge, layer, slice);
	}

	/**
	 * Return the drill type
	 * 
	 * @return drill type
	 */
	protected Drill.DrillType getDrillType()
	{
		// Drilling is only reported when duplicates are aggregated. Otherwise the stored drill
		// type is ignored and NONE is returned.
		if (areDuplicatesAggregated())
			return m_defState.getDrillType();
		return Drill.DrillType.NONE;
	}

	/**
	 * Return the hierarchy table
	 * 
	 * @return hierarchy table
	 */
	protected HierarchyTable getHierarchies()
	{
		return m_defState.getHierarchies();
	}
	
	/**
	 * Return data aggregation. This is an array of QDR to AggType entries to be
	 * used in the aggregation specification of the transform.
	 * 
	 * @return array of aggregtion specifications.
	 */
	protected	ArrayList<AggMethod>	getDataAggregation(
	)
	{
		// One method per data item, each keyed by a QDR on the "DataLayer" layer with the
		// evaluated item value.
		ArrayList<AggMethod>	methods = new ArrayList<AggMethod>();
		for (DataItemDefinition dataItem : m_defState.getDataLayer().getDataItems())
		{
			String value = dataItem.getValue();
			if (Utils.isElExpr(value))
			{
				Object eval = Utils.evaluateExpression(getCubicBinding()
						.getBindingContainer(), value);
				value = eval == null ? null : eval.toString();
			}
			
			QDR			qdr = new QDR("DataLayer", "DataLayer", 
				value);
			AggType		aggType = dataItem.getAggType();
			// An item without its own aggregation type falls back to the data layer default.
			if (aggType == null)
				aggType = m_defState.getDataLayer().getDefaultAggType();
			
			if (dataItem.getDataProperties() != null)
			{
				HashMap<String,AggType>	propAggs = new HashMap<String,AggType>();
				// The cell value itself is aggregated under "dataValue" with the item type. Each
				// data property uses its own type if it has one, or else the item type.
				propAggs.put("dataValue", aggType);
				for (String propName : dataItem.getDataProperties().keySet())
				{
					AggType propAggType = dataItem.getDataPropertyAggregations() == null ? null :
						dataItem.getDataPropertyAggregations().get(propName);
					if (propAggType == null)
						propAggType = aggType;
					propAggs.put(propName, propAggType);
				}
				methods.add(new AggMethod(qdr, propAggs));
			}
			else
				methods.add(new AggMethod(qdr, aggType));
		}
		return methods;
	}

	/**
	 * Get aggregation specification
	 */
	public AggSpec[][] getAggSpecs()
	{
		// Spec order: the duplicate aggregation first, then aggregated items, then per edge the
		// edge totals followed by that edge's layer totals. Returns null when nothing applies.
		ArrayList<AggSpec[]> specs = new ArrayList<AggSpec[]>();
        ArrayList<AggMethod>	methods = getDataAggregation();
        if (areDuplicatesAggregated())
        {
			String		aggColumn = "__aggregate_column";
    	    AggColumn[]	columns = { new AggColumn(aggColumn, 
				new DataMember(aggColumn, aggColumn, null)) };
    	    AggOptions	options = new AggOptions(AggLocation.REPLACE, getCubicBinding());
    	    AggSpec		aggSpec = new AggSpec(columns, options, methods.toArray(new AggMethod[methods.size()]));
    	    specs.add(new AggSpec[]{aggSpec});
        }
		
		HashMap<String, TotalDefinition> aggregatedItems = m_defState.getAggregatedItems();
        for (String layer : aggregatedItems.keySet())
        {
        	// Passing -1 as the edge makes getAggSpec look up the edge of the layer itself.
        	specs.add(getAggSpec(new TotalDefinition[]{aggregatedItems.get(layer)}, 
				new LayerDefinition(layer), -1, methods));
        }
        
        // Totals
        //
	    for (int i = 0; i < m_defState.getEdges().size(); i++)
	    {
			RowsetEdgeDefinition edgeDef =  m_defState.getEdge(i);
	        if (edgeDef.getTotalDefinition() != null)
	        {
	        	specs.add(getAggSpec(edgeDef.getTotalDefinition(), null, i, methods));
	        }
			for (LayerDefinition layerDef : edgeDef)
	        {
	            if (layerDef.getTotalDefinition() != null)
	            {
	            	specs.add(getAggSpec(layerDef.getTotalDefinition(), layerDef, i, methods));        	
	            }
	        }
        }
        
        if (specs.size() > 0)
        {
    		AggSpec[][]		retVal = new AggSpec[specs.size()][];
    	    for (int i = 0; i < retVal.length; i++)
    	    	retVal[i] = specs.get(i);
    	    return retVal;
        }
		return null;
	}
	
	/**
	 * Get aggregation specification for precalculated totals
	 * 
	 * @param totalDef
	 *            total definition
	 * @param layerDef
	 *            layer name ifthis IS a layer
	 * @param edge
	 *            edge describing the slice info of this total if this is an
	 *            edge total
	 * @param methods
	 *            aggregatio method specifications
	 * @return AggSpec for this axis. If this is an axis total
	 */
	public  AggSpec[] getAggSpec(TotalDefinition[] totalDef, LayerDefinition layerDef, int edge, ArrayList<AggMethod> methods)
	{
		if (totalDef == null)
			return null;
		
		// Entries for null totals stay null in the returned array, and its length always matches
		// totalDef.
		AggSpec[]	retSpec = new AggSpec[totalDef.length];
		for (int t = 0; t < totalDef.length; t++)
		{
			if (totalDef[t] != null)
	        {
				ArrayList<AggColumn> columns = new ArrayList<AggColumn>();
				String layerName = null;
				if (layerDef != null)
				{
					layerName = layerDef.getLayerName();
					if (Utils.isElExpr(layerName))
					{
						Object evalName = Utils.evaluateExpression(getCubicBinding()
								.getBindingContainer(), layerName);
						layerName = evalName == null ? null : evalName.toString();
					}
					if (edge == -1)
					{
						// no edge given, so this is a total that has been added
						// we need to find that edge in order to know which member values
						// to use when determining the slice until the total should be calculated
						int[] info = m_defState.getEdgeAndLayer(layerDef);
						// When the layer is on no edge, edge stays -1 and the total falls into the
						// single-column case below.
						edge = info != null && info.length > 0 ? info[0] : -1;
					}
				}
				
				// With no edge, one column is made for the layer name, which may be null when no
				// layer definition was given.
				if (edge == -1)
		        {
					// If you change this, please consider changing the
					// if (edge != -1) {...} case below.
		        	columns.add(new AggColumn(layerName, new DataMember(totalDef[t].getLabel(),
							totalDef[t].getLabel(), null)));
		        }
		        else
		        {
		        	// Add all values over current slice values (using current edge
		        	// and layer) for total spec for slice total
					// If you change this, please consider changing the
					// if (edge == -1) {...} case above.
					String[][] layout = getLayout();
					// Columns run from the total's layer to the end of the edge. For an edge [A,
					// B, C] and a total on B, the columns are B and C. With no layer name, every
					// layer of the edge is used. A data layer definition yields no columns.
					boolean	started = layerName == null;
					for (int i = 0; i < layout[edge].length; i++)
					{
						if (!(layerDef instanceof RowsetDataLayerDefinition)
							&& !("__ArtificialLayer".equals(layout[edge][i])))
						{
							if (!started)
								started = layerName.equals(layout[edge][i]);
							if (started)
							{
								AggColumn column = new AggColumn(layout[edge][i],
									new DataMember(totalDef[t].getLabel(), totalDef[t].getLabel(), null), 
									totalDef[t].getFilters());
								columns.add(column);
							}
						}
					}
				}
		        
				AggMethod[] aggMethods = null;
				// If a specific Aggregation type has been defined for this layer we use it
				// otherwise we use the default aggregation of the data item
				if (totalDef[t].getAggType() == null)
				{
					// Without an override, the methods list is reused as it is.
					aggMethods = methods.toArray(new AggMethod[methods.size()]);
				}
				else
				{
					aggMethods = new AggMethod[methods.size()];
					for (int i = 0; i < methods.size(); i++)
					{
						AggMethod orig = methods.get(i);
						HashMap<String, AggType> map = new HashMap<String, AggType>();
						for (String dataLayer : orig.getAggTypeMap().keySet())
						{
							// An override replaces the type for every key (cell value and data
							// properties) of every data item.
							map.put(dataLayer, totalDef[t].getAggType());
						}
						aggMethods[i] = new AggMethod(orig.getQDR(), map);
					}
				}
				
		    	retSpec[t] = new AggSpec(
		    		columns.toArray(new AggColumn[columns.size()]),
		    		new AggOptions(totalDef[t].getAggLocation(), getCubicBinding()),
		    		aggMethods);
	        }
		}
		return retSpec;
	}
	
	
	/**
	 * Returns the data cache
	 * 
	 * @return HashMap
	 */
	public HashMap<QDRLite, DataCellInterface> getDataCache()
	{
		return m_dataCache;
	}

	/**
	 * Returns the push model indicator
	 * 
	 * @return boolean
	 */
	public boolean isPushEnabled()
	{
	    return m_pushEnabled;
	}
	
	/**
	 * Set the push model indicator
	 * 
	 * @param enabled
	 */
	public void setPushEnabled(boolean enabled)
	{
	    m_pushEnabled = enabled;
	}
	
	/**
	 * Verify a layer on an edge.
	 * 
	 * @param edge
	 *            edge
	 * @param layer
	 *            layer
	 * @return layer layer name
	 *         
	 * @throws EdgeOutOfRangeException, LayerOutOfRangeException
	 */
	private String _verifyLayer(int edge, int layer)
		throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		// Only the upper bounds are checked. Negative indices are passed through to the array
		// access.
		String[][] layout = getLayout();
		if (edge > (layout.length - 1))
			throw new EdgeOutOfRangeException(edge, layout.length - 1);
		if (layer > (layout[edge].length - 1))
			throw new LayerOutOfRangeException(layer, layout[edge].length - 1);
		return layout[edge][layer];
	}
	
	/**
	 * change the drill type for this datamodel
	 */
	public void setDrillType(Drill.DrillType drillType)
	{
		m_defState.setDrillType(drillType);
	}
	
	/**
	 * Sets the DrillTable for this data model
	 * 
	 * @param drills
	 */
	public void setDrills(DrillTable drills)
	{
		m_defState.setDrills(drills);
	}

	/**
	 * Sets the hierarchies
	 * 
	 * @param hiers
	 */
	public void setHierarchies(HierarchyTable hiers)
	{
		m_defState.setHierarchies(hiers);
	}
	
	/**
	 * Set sorts and persist them.
	 * 
	 * @param sortInfo the sort data for every edge
	 * @return true the sorting has been applied on the data
	 */
	public boolean setSorts(SortInfo[] sortInfo) throws LayerOutOfRangeException, DataDirectorException
	{
		return setSorts(sortInfo, true);
	}

	/**
	 * Set sorts. Only QDR slice sorts are taken over.
	 * 
	 * @param sortInfo the sort data for every edge
	 * @param persist whether a personalization should be persisted
	 * @return true if the sorting has been applied on the data
	 */
	public boolean setSorts(SortInfo[] sortInfo, boolean persist) throws LayerOutOfRangeException, DataDirectorException
	{
		ArrayList<SortDefinition> sorts = new ArrayList<SortDefinition>();
		for (SortInfo s : sortInfo)
		{
			if (s instanceof QDRSliceSortInfo)
			{
				QDRSliceSortInfo qdrSort = (QDRSliceSortInfo) s;
				// Only the first direction of each QDR slice sort is kept. Other SortInfo types
				// are dropped, and the stored sorts are fully replaced, so passing none clears
				// them all.
				QDRSliceSortDefinition sortDef = new QDRSliceSortDefinition(qdrSort.getEdge(), Utils.getQDR(qdrSort.getQDR()),
						qdrSort.getDirection()[0]);
				sortDef.setGrouped(qdrSort.isGrouped());
				sortDef.setNullsFirst(qdrSort.isNullsFirst());
				sortDef.setSlice(qdrSort.getSlice());
				// one layer without a member is a category sort, as toSortInfo hands it out
				QDR qdr = sortDef.getQDR();
				sortDef.setCategorySort(qdr.keySet().size() == 1 && qdr.get(qdr.keySet().iterator().next()) == null);
				sorts.add(sortDef);
			}
		}
		m_defState.setSorts(sorts);
		if (persist)
			persistCustomization();
		// Always reports success. Sorts are applied when the data is next fetched.
		return true;
	}

	/**
	 * Get sorts. 
	 * 
	 * @return the sort data, for every sort definition there are an edge, QDR, slice and direction properties.
	 * @throws LayerOutOfRangeException
	 * @throws DataDirectorException
	 */
	public SortInfo [] getSorts() throws LayerOutOfRangeException, DataDirectorException
	{
		ArrayList<SortDefinition> sorts = m_defState.getSorts();
		SortInfo [] sortInfo = new SortInfo [sorts.size()];
		for (int i = 0; i < sorts.size(); i++)
			sortInfo[i] = sorts.get(i).toSortInfo(this);
		return sortInfo;
	}

	
	private void _clearSorts(int fromEdge, int toEdge)
	{
		// Sorts refer to edge positions, so they are cleared only when a layer moves to another
		// edge.
		if (fromEdge != toEdge)
			m_defState.clearSorts(false);
	}

	/**
	 * Pivot operation on dimensions.
	 * 
	 * @param fromEdge the edge where the layer is moved from
	 * @param toEdge the edge where the mobved layer is inserted
	 * @param fromLayer index of the layer to be moved
	 * @param toLayer index of the layer which is switched or next to 
	 * which the moved layer is inserted
	 * @param flags 1 swaps the layers, 2 moves before the target layer,
	 * 3 moves after the target layer, 4 appends if the target layer is past
	 * the end of the edge and otherwise moves before it
	 * @param da Raw data access object
	 * @return true if pivot was successful
	 * @throws EdgeOutOfRangeException If edge is out of range
	 * @throws LayerOutOfRangeException If layer is out of range
	 */
	
	public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags,
	     DataAccess da) throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		String target = null;
		RowsetEdgeDefinition fromList = null;
		RowsetEdgeDefinition toList = null;
		LayerDefinition layerDef = null;
		LayerDefinition layerDef2 = null;

		switch (flags)
		{
			case 1:
			{
				// Swap a layer with a layer on another edge
				// runtime validation
				//
				_clearSorts(fromEdge, toEdge);
				// The target is checked before any list is modified, so an out-of-range target
				// leaves the layout unchanged.
				target = _verifyLayer(toEdge, toLayer);
				
				// do work - first get both edge layouts
				fromList = m_defState.getEdge(fromEdge);
				toList = m_defState.getEdge(toEdge);
				
				// switch the layers around now
				layerDef = fromList.get(fromLayer);
				//(First make sure toLayer actually exists)
				layerDef2 = toList.get(toLayer);
				
			    fromList.set(fromLayer, layerDef2);
				toList.set(toLayer, layerDef);
				
				break;
			}

			case 4:
				_clearSorts(fromEdge, toEdge);
				fromList = m_defState.getEdge(fromEdge);
				toList = m_defState.getEdge(toEdge);
				// Appending past the end skips _verifyLayer, because toLayer is then beyond the
				// edge on purpose.
				if (toLayer >= toList.size())
				{
					layerDef = fromList.remove(fromLayer);
					toList.add(layerDef);
					break;
				}
				// otherwise insert before the target layer like case 2

			case 2:
			{
				//
				//  Move a layer in front of the target layer.
				//
				_clearSorts(fromEdge, toEdge);
				target = _verifyLayer(toEdge, toLayer);
				fromList = m_defState.getEdge(fromEdge);
				toList = m_defState.getEdge(toEdge);
				layerDef2 = toList.get(toLayer);
				layerDef = fromList.remove(fromLayer);
				// The target index is looked up again after the removal, because removing from the
				// same edge shifts positions. For example, moving layer 0 of [A, B, C] before
				// layer 2 removes A to give [B, C], finds C at 1, and yields [B, A, C]. A layer moved
				// before itself goes back where it was.
				toList.add(layerDef2 == layerDef ? fromLayer : toList.indexOf(layerDef2), layerDef);

				break;
			}

			case 3:
			{
				_clearSorts(fromEdge, toEdge);
				target = _verifyLayer(toEdge, toLayer);
				fromList = m_defState.getEdge(fromEdge);
				toList = m_defState.getEdge(toEdge);
				layerDef2 = toList.get(toLayer);
				layerDef = fromList.remove(fromLayer);
				// Inserting after the target uses the same re-lookup as case 2, plus one; a layer
				// moved after itself goes back where it was.
				toList.add(layerDef2 == layerDef ? fromLayer : toList.indexOf(layerDef2)+1, layerDef);
                break;
            }

			default :
				return false;
		} 
		// The drill handler is updated only after the layout has changed, and every successful
		// pivot is persisted.
		m_drillHandler.pivot(fromEdge, toEdge, fromLayer, toLayer, flags, da);
		persistCustomization();
		return true;
	}

	@Override
	public MetadataMap getSupportedMetadataMap()
	{
		MetadataMap superMap = super.getSupportedMetadataMap();
		
		CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
		// When backed by a cubic data control, its metadata is used unchanged. Only row-set based
		// data adds valueRaw, and drillState too when drilling is possible.
		if (cdc != null)
			return superMap;
		
        superMap.addType("valueRaw");
        if (m_drillHandler.isDrillable())
        {
        	superMap.addType("drillState");
        	return superMap;
        }

        return superMap;
	}
	
	public HashMap<Object, QDRLite> getRowKeyMap()
	{
	    return m_rowKeyMap;
	}
	
	/**
	 * Returns a collision index.
	 * 
	 * @return collision indices
	 */
	public Integer getCollisionIndex(QDRLite qdr)
	{
	    return Utils.getCollisionIndex(m_collisions, qdr);
	}
	
	/**
	 * Removes a collision index.
	 */
	public void removeCollisionIndex(QDRLite qdr, Integer index)
	{
	    Utils.removeCollisionIndex(m_collisions, qdr, index);
	}
	
	/**
     * Returns the collision map
     * 
     * @return collision map
     */
    public HashMap<QDRLite, TreeSet<Integer>> getCollisionMap()
    {
        return m_collisions;
    }

    /**
	 * Returns the list of layers showing a memberinterface
	 * @return layer names
	 */
	public ArrayList<String> getCollisionAttributes()
	{
	    // Computed once and kept until clearCaches resets it to null.
	    if(m_collisionAttributes == null)
	    {
	        m_collisionAttributes = findCollisionAttributes();
	    }        
	    
	    return m_collisionAttributes;
	}
	
    protected ArrayList<String> findCollisionAttributes()
    {
        ArrayList<String> attrs = new ArrayList<String>();
        
        String[][] layout = getLayout();
        LayerInterface li = null;
        
        if (layout != null)
        {
            try
            {
                String strDataLayer = getDataLayer().getValue();
                
                for (int edge = 0; edge < layout.length; edge++)
                {
                    for (int layer = 0; layer < layout[edge].length; layer++)
                    {
                        String strLayer = layout[edge][layer];
                        
                        // The data layer, the artificial layer and literal (point) layers are
                        // never reported as collision attributes.
                        if (!(strDataLayer.equals(strLayer)) && 
                            !("__ArtificialLayer".equals(strLayer)))
                        {
                            // create the layer interface
                            li = getLayer(strLayer);
                            // Do not forward point layers as collision attributes
                            if (!(li instanceof LiteralLayer))
                            {
                                attrs.add(strLayer);
                            }
                        }
                    }
                }
            }
            catch(TransformException te)
            {
                Utils.reportException(getCubicBinding(), te, m_logger);
            }
        }
        
        return attrs;
    }
	
    @Override
    public JUCtrlHierTypeBinding[] getTypeBindings()
    {
        return m_defState.getTypeBindings(getCubicBinding().getIteratorBinding());
    }

    /**
     * Add a layer label attribute mapping. The layer label denotes the currently selected member of
     * a layer.
     * 
     * @param layer
     * @param label
     */
    public void addLabelMapping(String layer, String label)
    {
        // The layer must exist in the state, or this throws NullPointerException. getLabelMapping
        // and addSortAttrMapping have the same requirement.
        m_defState.getLayerDefinitionByLayerName(layer).setLabelAttribute(label);
    }

    /**
     * Returns the layer label attribute of the layer.
     * 
     * @param layer
     * 
     * @return String Label attribute name.
     */
    public String getLabelMapping(String layer)
    {
        return m_defState.getLayerDefinitionByLayerName(layer).getLabelAttribute();
    }
    
    /**
     * Add a layer sort attribute mapping. The layer sort attribute denotes 
     * an attribute that has influence on the default order of members. Only one entry per layer possible.
     * 
     * @param layer
     * @param attr
     */
    public void addSortAttrMapping(String layer, String attr)
    {
        m_defState.getLayerDefinitionByLayerName(layer).setSortAttribute(attr);
    }
    
    /**
     * Returns the layer sort attribute as configured above.
     * @param column
     * @return sort attribute, or null if the layer is unknown
     */
    protected String getSortAttr(String column)
    {
        LayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(column);
         
        return layerDef == null ? null : layerDef.getSortAttribute();
    }
        
    /**
     * Clear caches that may be invalid now due to changed data
     */
    @Override
    public void clearCaches()
    {
        // Caches tied to fetched data are emptied in place, so holders of the same maps (such as a
        // CacheState) see them emptied too. m_layerMap and m_checkedLayers are left to
        // clearAfterChange.
        if (m_dataCache != null)
            m_dataCache.clear();
        if (m_rowKeyMap != null)
            m_rowKeyMap.clear();
        if (m_collisions != null)
            m_collisions.clear();
        if (getDataLayerObject() != null)
            getDataLayerObject().clearCaches();
        if (m_evaluatedLayers != null)
            m_evaluatedLayers.clear();
        m_collisionAttributes = null;
    }
    
    /**
     * Returns attributes that have already loaded / exist
     * @return attribute names
     */
    public ArrayList<String> getAttributes()
    {
        ArrayList<String> attrs = new ArrayList<String>();
        
        attrs.addAll(m_defState.getAttributes());
        
        return attrs;
    }
    
    /**
     * Returns edge and layer position, given a layer name
     * @param item layer name
     * @return edge and layer pos within edge
     */
    protected int[] findEdge(String item)
    {
        String[][] layout = getLayout();
        // Returns the first position whose name matches, or null. Every edge and entry of the
        // layout must be non-null.
        for( int i = 0 ; i < layout.length ; i++ )
            for( int j = 0 ; j < layout[i].length ; j++ )
                if(layout[i][j].equals(item))
                    return new int[]{i,j};
        
        return null;
    }
    
    /**
     * Returns if this transform aggregates duplicates.
     * @return true if duplicates are aggregated
     */
    public boolean areDuplicatesAggregated()
    {
        return m_defState.getDataLayer().areDuplicatesAggregated();
    }
    
    public AttributeDef findDataAttributeDef(String name)
    {
        AttributeDef[] defs = getCubicBinding().getAttributeDefs();
        return findAttributeDefByName(defs, name);
    }
    
    public AttributeDef findLayerLabelAttributeDef(String layer)        
    {
        AttributeDef[] defs = getCubicBinding().getAttributeDefs();
        return findAttributeDefByName(defs, layer);
    }
    
    /**
     * Persists the current pivot and sort state
     */
    protected void persistCustomization()
    {
        CubicBinding binding = getCubicBinding();
        // Personalizations are persisted only for row-set data, never when a cubic data control
        // backs the binding. Failures are reported rather than thrown.
        CubicDataControl cdc = Utils.getCubicDataControl(binding.getIteratorBinding());
        if(cdc != null)
            return;
        try
        {
            if (JUMetaObjectManager.getJUMom().isPersDefSupported())
            {
                // setup correct element factory
                FactoryManager.getInstance().registerFactory(DvtElementObjectFactory.getInstance());
                DCBindingContainer container = binding.getBindingContainer();
                MDSModelDesignTimeContext modelContext = new MDSModelDesignTimeContext(container.getBindingContext());
                PageDefinition pageDef = MDSPersonalizationService.findOrCreatePDefDocument(modelContext, container);
                if (pageDef != null)
                {
                    CtrlCubicHier ctrl = (CtrlCubicHier) MDSPersonalizationService.findOrCreatePersonalizationControlBinding(
                            modelContext, pageDef, binding.getBindingInfo(), binding.getName());
                    if (ctrl != null)
                    {
                        ctrl.setIterBindingName(binding.getIteratorBinding().getName());
                        // Old child nodes are removed first, so the persisted control holds only
                        // the current state.
                        ctrl.removeChildNodes();
                        m_defState.persistState(ctrl, binding);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Utils.reportException(binding, e, m_logger);
        }
    }
    
    @Override
    public void applyCustomization(CubicCustomization customization)
    {
        if (customization instanceof RowsetCustomization)
        {
            RowsetCustomization rc = (RowsetCustomization) customization;
            CubicBinding binding = getCubicBinding();
            
            // Layout and sorts are applied only where the binding allows that kind of
            // personalization, and only when the customization holds them.
            if (binding.isPivotPersonalizable())
            {
                String[][] layout = rc.getLayout();
                if (layout != null)
                    _applyLayout(layout);
            }
            if (binding.isSortPersonalizable() && rc.getSorts() != null)
            {
                m_defState.setSorts(rc.getSorts());
            }
        }
    }
    
    private void _applyLayout(String[][] layout)
    {
        // Layers are matched by name against the current edges. A name that is not currently
        // present leaves a null entry in the new edge.
        HashMap<String, LayerDefinition> layers = new HashMap<String, LayerDefinition>();
        for (RowsetEdgeDefinition edgeLayers : m_defState.getEdges())
        {
            for (LayerDefinition layerDef : edgeLayers)
            {
                layers.put(layerDef.getLayerName(), layerDef);
            }
        }

        m_layerMap.clear();
        m_checkedLayers.clear();
        ArrayList<RowsetEdgeDefinition> edges = new ArrayList<RowsetEdgeDefinition>();
        for (int edge = 0; edge < layout.length; edge++)
        {
            RowsetEdgeDefinition edgeDef = new RowsetEdgeDefinition();
            edges.add(edgeDef);
            for (int layer = 0; layer < layout[edge].length; layer++)
            {
                edgeDef.add(layers.get(layout[edge][layer]));
            }
        }
        m_defState.setEdges(edges);
    }
    
    /**
     * Inner class for a LayerName to LayerInterface mapping.
     * Extends the HashMap adding search functionality
     *
     */
    public class LayerMap extends HashMap<String, LayerInterface>
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * returns the first layerName found for an measure dimension
         * @return name of data layer
         */
        public String getDataLayerName() throws TransformException
        {
            // HashMap iteration order is unspecified, so with several measure layers the name
            // returned is arbitrary among them.
            for(String layerName : this.keySet())
            {
                LayerInterface layerInt = this.get(layerName);
                if(isMeasure(layerInt))
                {
                    return m_defState.getLayerDefinitionByLayerName(layerName).getLayerName();
                }
            }
            return null;
        }
        
        /**
         * Returns true if the layer represents a measure dimension.
         * @param layerInt
         * @return true for a measure dimension
         * @throws TransformException
         */
        public boolean isMeasure(LayerInterface layerInt) throws TransformException
        {
            if(layerInt != null)
            {
            	// The metadata is supposed to contain the information if this is a measure.
                Boolean val = (Boolean)layerInt.getMetadata("dimIsMeasure");            
                if(val != null)
                {
                    return val.booleanValue();
                }
            }
            return false;
        }
    }

    public CubicEditor getCubicEditor()
    {
        if (m_editor == null)
            m_editor = new TransformCubicEditor();
        return m_editor;
    }

    @Override
    public String[][] getOriginalLayout()
    {
        return m_defState.getOriginalLayout();
    }

    public boolean setSliceQDR(int edge, QDRInterface sliceQDR)
    {
        String[][] layout = getLayout();
        // Slice selection is stored only for edge 2, and only when the layout has more than two
        // edges.
        if (edge == 2 && layout.length > 2)
        {
            for (LayerDefinition layerDef : m_defState.getEdge(edge))
            {
                String layer = layerDef.getLayerName();
                Object member = sliceQDR.get(layer);
                if (member != null)
                    layerDef.setSelected(member.toString());
            }
            return true;
        }
        return false;
    }

    public QDRInterface getSliceQDR(int edge)
    {
        String[][] layout = getLayout();
        // Selected members may be EL expressions and are evaluated here. Returns null when no
        // layer of the edge resolves to a selection.
        if (layout.length > edge)
        {
            QDR qdr = new QDR();
            boolean empty = true;
            for (LayerDefinition layerDef : m_defState.getEdge(edge))
            {
                String layer = layerDef.getLayerName();
                String selected = layerDef.getSelected();
                if (selected != null)
                {
                    if (Utils.isElExpr(selected))
                    {
                        Object o = Utils.evaluateExpression(getCubicBinding().getBindingContainer(), 
                            selected);
                        selected = o == null ? null : o.toString();
                    }
                    if (selected != null)
                    {
                        empty = false;
                        qdr.put(layer, selected);
                    }
                }
            }
            if (!empty)
                return qdr;
        }
        return null;
    }

    /**
     * The TransformDefinition clears the RowProjection caches when the layout or data items change. So
     * the common data model needs to be informed to delete its cache as well.
     */
    private void clearVVMCache()
    {
        CommonDataModel cdm = getCubicBinding().getCommonDataModel(false);
        if (cdm != null)
            cdm.clearCache();
    }
    
    
    private class TransformCubicEditor implements CubicEditor
    {
        @Override
        public boolean addLayer(int edge, LayerDefinition layerDef)
        {
            return addLayer(edge, -1, layerDef);
        }

        @Override
        public boolean addLayer(int edge, int pos, LayerDefinition layerDef)
        {
            boolean retVal = m_defState.addLayer(edge, pos, layerDef);
            if (retVal)
            {
                // Adding a layer or data item also resets the binding, while removal only clears
                // the cached state. The reset follows clearAfterChange, so the binding takes type
                // bindings made again with the new attribute.
                clearAfterChange();
                getCubicBinding().reset();
                clearVVMCache();
            }
            return retVal;
        }

        @Override
        public boolean removeLayer(int edge, int pos)
        {
            boolean retVal = m_defState.removeLayer(edge, pos);
            if (retVal)
            {
                clearAfterChange();
                clearVVMCache();
            }
            return retVal;
        }

        @Override
        public boolean addDataItem(DataItemDefinition dataItemDef)
        {
            return addDataItem(-1, dataItemDef);
        }

        @Override
        public boolean addDataItem(int pos, DataItemDefinition dataItemDef)
        {
            boolean retVal = m_defState.getDataLayer().addDataItem(pos, dataItemDef);
            if (retVal)
            {
                clearAfterChange();
                getCubicBinding().reset();
                // Data item changes change the cell contents, so the data caches are emptied as
                // well as the layout-tied state.
                clearCaches();
                clearVVMCache();
            }
            return retVal;
        }
        
        @Override
        public boolean removeDataItem(int pos)
        {
            boolean retVal = m_defState.getDataLayer().removeDataItem(pos);
            if (retVal)
            {
                clearAfterChange();
                clearCaches();
                clearVVMCache();
            }
            return retVal;
        }
    }

    public CacheState getCacheState(CubicDataAccess da)
    {
        return CacheState.getCacheState(this, da);
    }

    public CubicDataAccess setCacheState(Object obj)
    {
        if (obj instanceof CacheState)
            return ((CacheState) obj).applyState(this);
        return null;
    }
    
    /**
     * Snapshot of the cache maps of a TransformDefinition, held by reference rather than copied,
     * so it can be swapped back in together with its data access.
     */
    static class CacheState
    {
        private CacheState(HashMap<QDRLite, DataCellInterface> dataCache, HashMap<Object, QDRLite> rowKeyMap, 
            HashMap<QDRLite, TreeSet<Integer>> collisions, ArrayList<String> collisionAttributes, 
            LayerMap layerMap, HashSet<String> checkedLayers, HashMap<String, String> evaluatedLayers, CubicDataAccess da)
        {
            m_dataCache = dataCache;
            m_rowKeyMap = rowKeyMap;
            m_collisions = collisions;
            m_collisionAttributes = collisionAttributes;
            m_layerMap = layerMap;
            m_checkedLayers = checkedLayers;
            m_evaluatedLayers = evaluatedLayers;
            m_da = da;
        }
        
        public static CacheState getCacheState(TransformDefinition td, CubicDataAccess da)
        {
            // Without a data access there is nothing to restore, so no state is captured.
            if (da == null)
                return null;
            return new CacheState(td.m_dataCache, td.m_rowKeyMap, td.m_collisions, td.m_collisionAttributes,
                    td.m_layerMap, td.m_checkedLayers, td.m_evaluatedLayers, da);
        }
        
        public CubicDataAccess applyState(TransformDefinition td)
        {
            // Restoring replaces the definition's maps with the captured ones. The row iterator,
            // data layer and definition state are not part of the snapshot.
            if (m_da != null)
            {
                td.m_dataCache = m_dataCache;
                td.m_rowKeyMap = m_rowKeyMap;
                td.m_collisions = m_collisions;
                td.m_collisionAttributes = m_collisionAttributes;
                td.m_layerMap = m_layerMap;
                td.m_checkedLayers = m_checkedLayers;
                td.m_evaluatedLayers = m_evaluatedLayers;
                return m_da;
            }
            return null;
        }

    	private HashMap<QDRLite, DataCellInterface> m_dataCache = new HashMap<QDRLite, DataCellInterface>();
		private HashMap<Object, QDRLite> m_rowKeyMap = null;
    	private HashMap<QDRLite, TreeSet<Integer>> m_collisions = new HashMap<QDRLite, TreeSet<Integer>>();
    	private ArrayList<String> m_collisionAttributes;
    	private LayerMap m_layerMap;
    	private HashSet<String> m_checkedLayers = new HashSet<String>();
    	private HashMap<String, String> m_evaluatedLayers = new HashMap<String, String>();

    	private CubicDataAccess m_da = null;
    }
}
