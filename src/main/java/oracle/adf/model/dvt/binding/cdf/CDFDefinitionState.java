package oracle.adf.model.dvt.binding.cdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.common.CubicDefinitionState;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.dss.gauge.DataSpecification;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

@Deprecated
public class CDFDefinitionState extends CubicDefinitionState {

    private static final long serialVersionUID = 1L;

    // Edge map holds the edge definition name to edge number
    protected HashMap<String, Integer> m_edgeMap = new HashMap<String, Integer>();

    // Holds edges canonical Names.
    protected ArrayList<String> m_edges = new ArrayList<String>();

    // Definition name of the first edge that was set.
    protected String m_firstEdge;

    // Boolean flag indicating this is for a CDF gauge.
    protected boolean m_gauge = false;

    // Fetch size per edge, -1 when not set.
    protected long[] m_fetchSize = { -1, -1 };

    // Holds the CDF layouts.
    protected String[][] m_layout = null;

    // Attribute map.
    protected AttrMap m_attrMap = null;

    // Map of attributes/Edges.
    protected Map<String, String>[] m_edgeAttrMap = null;

    // Holds first edge defined for this CDF definition state.
    protected int m_firstEdgeInt = -1;

    /**
     * Constructor for CDFDefinitionState
     *
     */
    public CDFDefinitionState() {
        super();
    }

    /**
     * Sets first edge for this CDF state.
     *
     * @param e int first edge
     */
    public void setFirstEdgeInt(int e) {
        m_firstEdgeInt = e;
    }

    /**
     * Returns first edge for this CDF state.
     *
     * @return int first edge
     */
    public int getFirstEdgeInt() {
        return m_firstEdgeInt;
    }

    /**
     * Sets CDF attribute map.
     *
     * @param attrMap    AttrMap
     */
    public void setAttributeMap(AttrMap attrMap) {
        m_attrMap = attrMap;
    }

    /**
     * Returns CDF attribute map.
     *
     * @return AttrMap
     */
    public AttrMap getAttributeMap() {
        return m_attrMap;
    }

    /**
     * Sets the writable edge attribute map used to hold
     * attributes to edges.
     *
     * @param edgeAttrMap    Map<String,String>[]
     */
    public void setEdgeAttributeMap(Map<String, String>[] edgeAttrMap) {
        m_edgeAttrMap = edgeAttrMap;
    }

    /**
     * Returns the sets the writable edge attribute map used to hold
     * attributes to edges.
     *
     * @return Map<String,String>[]
     */
    public Map<String, String>[] getEdgeAttributeMap() {
        return m_edgeAttrMap;
    }

    /**
     * Generates the JUCtrlHierTypeBinding[] array for this definition.
     * The action depends on the state of this class.
     *
     * @param iterBinding    DCIteratorBinding for this definition.
     * @return JUCtrlHierTypeBinding[]
     */
    @Override
    protected JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding) {
        ArrayList<JUCtrlHierTypeBinding> typeBindings = new ArrayList<JUCtrlHierTypeBinding>();
        String queryDefName = null;
        ArrayList<String> accessors = new ArrayList<String>();
        int pos;
        // One type per edge in edge-number order, skipping unset slots, then a merged query type
        // over all their accessor suffixes. With no edges set, the merged type gets a null name
        // and no accessors.
        for (String defName : m_edges) {
            if (defName != null) {

                typeBindings.add(setTypeBindingRangeSize(Utils.generateTypeBinding((String) null, 
                                                                                  new ArrayList<String>(), 
                                                                                  defName), 
                                                         iterBinding.getRangeSize()));
                pos = defName.lastIndexOf('.');
                queryDefName = defName.substring(0, pos);
                accessors.add(defName.substring(pos + 1));
            }
        }
        typeBindings.add(setTypeBindingRangeSize(Utils.generateTypeBinding(accessors.toArray(new String[accessors.size()]),
                                                                           new ArrayList<String>(),
                                                                           queryDefName),
                                                 iterBinding.getRangeSize()));
        return typeBindings.toArray(new JUCtrlHierTypeBinding[typeBindings.size()]);
    }

    /**
     * Sets the rangesize property for the passed in typeBinding using
     * the fetch size of its edge, or the passed in range size if none is set.
     *
     * @param typeBinding    JUCtrlHierTypeBinding to be updated
     * @param prmRangeSize    int rangesize
     * @return the updated typeBinding
     */
    protected JUCtrlHierTypeBinding setTypeBindingRangeSize(JUCtrlHierTypeBinding typeBinding,
                                                            int prmRangeSize) {
        int rangeSize = prmRangeSize;
        // Looks up the edge by "structure.accessor"; a null accessor name gives "name.null", which
        // matches no edge and falls back to prmRangeSize.
        int fetchSize = (int)getFetchSize(getEdgeForDefName(typeBinding.getStructureDefName() + "." +
                                                            typeBinding.getAccessorName()));
        if (fetchSize != -1) {
            rangeSize = fetchSize;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("RangeSize", rangeSize);
        typeBinding.init(map);
        return typeBinding;
    }

    /**
     * Sets the edge mapping within this definition state.
     * The hashmap maps defName --> edge number and a list keeps
     * the definition names indexed by edge number.
     *
     * @param edge    int edge number.
     * @param defName    Definition name for the edge.
     */
    public void setEdgeMap(int edge, String defName) {
        // The first definition name ever set stays as the first edge, even after clearEdges.
        if (m_firstEdge == null) {
            m_firstEdge = defName;
        }
        // A name remapped to a new edge keeps its old slot in m_edges as well.
        m_edgeMap.put(defName, Integer.valueOf(edge));
        // Pads the list with nulls so the index equals the edge number. Setting edge 2 on an empty
        // list yields [null, null, name].
        while (edge >= m_edges.size()) {
            m_edges.add(null);
        }
        m_edges.set(edge, defName);
    }

    /**
     * Returns the definition name for the first edge.
     *
     * @return String definition name
     */
    public String getFirstEdgeDefName() {
        return m_firstEdge;
    }

    /**
     * Given a edge definition name, the edge number is returned.
     * This not only is used for edges defined for this query
     * but for the additional edges defined for gauges.
     *
     * @param defName    Underlying edge definition name
     * @return int edge number
     */
    public int getEdgeForDefName(String defName) {
        Integer val = m_edgeMap.get(defName);
        if (val == null) {
            return -1;
        } else {
            return val.intValue();
        }
    }

    /**
     * Returns boolean on whether this query also is for a gauge.
     *
     * @return true if this is a gauge type...false otherwise.
     */
    public boolean isGauge() {
        return m_gauge;
    }

    /**
     * Register this binding with a gauge type.
     *
     * @param gauge boolean.
     */
    public void setGauge(boolean gauge) {
        m_gauge = gauge;
    }

    /**
     * Returns a CubicDefinition for this CubicDefinitionState
     *
     * @return CubicDefinition
     */
    @Override
    protected CubicDefinition createCubicDefinition() {
        CDFDefinition cdfDef = null;
        // Check to see if this binding is for a gauge display node.
        if(isGauge()) {
            // if this is a gauge cdf def, create the gauge definition.
            GaugeCDFDefinition gaugeDef = new GaugeCDFDefinition(this);
            // Gauge definitions get a fresh DataSpecification under "gaugeDataSpec".
            gaugeDef.setProperty("gaugeDataSpec", new DataSpecification());
            cdfDef = gaugeDef;
        } else {
            cdfDef = new CDFDefinition(this);
        }
        cdfDef.setCaching(isCaching());
        return cdfDef;
    }

    /**
     * Clears all edges from the EdgeArray.
     */
    public void clearEdges() {
        m_edges.clear();
    }

    /**
     * Clears query definition type bindings.
     */
    @Override
    public void clearTypeBindings() {
        // Clears the edge list but not m_edgeMap or m_firstEdge, so name lookups still find the
        // old edges.
        clearEdges();
        super.clearTypeBindings();
    }

    /**
     * Sets the fetch size for the passed in edge number.
     * CDF allows for different fetch sizes per edge.
     *
     * @param edge    int value for the edge
     * @param size    long value for the fetch size of the edge
     */
    public void setFetchSize(int edge, long size) {
        // Only edges 0 and 1 are stored; higher edges are ignored, and a negative edge throws.
        if (edge < m_fetchSize.length) {
            m_fetchSize[edge] = size;
        }
    }

    /**
     * Returns the fetch size for the edge. CDF allows
     * for different fetch sizes per edge.
     *
     * @param edge    int value for the edge
     * @return long value for the fetch size of the edge
     */
    public long getFetchSize(int edge) {
        // Returns -1, meaning unset, for any edge outside 0 to 1.
        if (edge < m_fetchSize.length && edge > -1) {
            return m_fetchSize[edge];
        }
        return -1;
    }

    /**
     * Sets the layout for the CDF rows/columns.  This information
     * is obtained at runtime from the CDF.  ADF needs to persist
     * this information as CDF does not allow passivation of this
     * information from a transient state.
     *
     * @param layout    String[][] cube layout.
     */
    public void setLayout(String[][] layout) {
        m_layout = layout;
    }

    /**
     * Returns the layout for the CDF cube.  This information
     * is obtained at runtime from the CDF.  ADF needs to persist
     * this information as CDF does not allow passivation of this
     * information from a transient state.
     *
     * @return String[][] of cube layout.
     */
    public String[][] getLayout() {
        return m_layout;
    }
}
