package oracle.adf.model.dvt.binding.cdf;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * CDFDefinition represents the CDF binding's <code>CubicDefinition</code>.
 * The binding representation returns a CDFDefinition whenever the
 * display info for the binding is for CDF.  This definition object
 * holds a reference to a <code>CDFDefinitionState</code> holding
 * the states needed to generate JUCtrlHierTypeBinding objects.
 *
 * {@link oracle.adf.model.dvt.binding.cdf.CDFDefinitionState}
 * 
 */
@Deprecated
public class CDFDefinition extends CommonDefinition {

    // State Object
    protected CDFDefinitionState m_defState = null;

    // Type bindings of this CDF binding.
    protected ArrayList<JUCtrlHierTypeBinding> m_types = new ArrayList<JUCtrlHierTypeBinding>();

    /**
     * Public constructor for CDFDefinition.
     *
     * @param defState    CDFDefinitionState object used for cached/persisted
     * CDF definition information.
     */
    public CDFDefinition(CDFDefinitionState defState) {
        super();
        m_defState = defState;

        // Seeds the type bindings from the state; getIteratorBinding returns null when no cubic
        // binding is attached yet.
        JUCtrlHierTypeBinding[] types = defState.getTypeBindings(getIteratorBinding());
        for(JUCtrlHierTypeBinding type : types) {
            m_types.add(type);
        }
    }

    /**
     * A call to processStructureDef on this class has
     * additional processing if this this a CDF binding.
     *
     * @param redoTypeBindings
     */
    protected void processStructureDef(boolean redoTypeBindings) {
        // Does nothing when the iterator's adapted data control is not a CubicDataAbstractImpl.
        CubicDataAbstractImpl dc = getCDFDataControl(getIteratorBinding());
        if (dc != null) {
            String queryID = getQueryID(getIteratorBinding());
            StructureDefinition sd = (StructureDefinition)dc.getDefinition(queryID
                                                                         ,Definition.TYPE_STRUCTURE);
            processStructureDef(sd
                               ,redoTypeBindings);
            // Copies back the layout and maps that the private overload just stored in the state,
            // so the definition and state agree.
            this.setLayout(m_defState.getLayout());
            this.setAttributeMap(m_defState.getAttributeMap());
            this.setEdgeAttributeMap(m_defState.getEdgeAttributeMap());
        }
    }

    /**
     * Returns the JUIteratorBinding from the cubic binding.
     *
     * @return JUIteratorBinding
     */
    protected JUIteratorBinding getIteratorBinding() {
        if (this.getCubicBinding() != null) {
            return this.getCubicBinding().getIteratorBinding();
        }
        return null;
    }

    /**
     * Returns the name of the IteratorDef for the CDF query.
     *
     * @param binding
     * @return String
     */
    protected String getQueryID(JUIteratorBinding binding) {
        return binding.getIteratorDefName();
    }

    /**
     * Returns the CubicDataAbstractImpl from the
     * <code>JUIteratorBinding</code> passed in.
     *
     * @param iterBinding    JUIteratorBinding
     * @return CubicDataAbstractImpl from the iterbinding parameter.
     */
    protected CubicDataAbstractImpl getCDFDataControl(JUIteratorBinding iterBinding) {
        if (iterBinding != null &&
            iterBinding.getDataControl() != null &&
            iterBinding.getDataControl().getAdaptedDC() instanceof CubicDataAbstractImpl) {
            return (CubicDataAbstractImpl)iterBinding.getDataControl().getAdaptedDC();
        }
        return null;
    }

    /**
     * CDF types group attributes from all Edges into
     * a single JUCtrlHierTypeBinding.
     */
    public void addQueryTypeBinding() {
        JUCtrlHierTypeBinding[] typeBindings = this.getTypeBindings();
        String tmp;
        int pos;
        List<String> nodeAccessors = new ArrayList<String>();
        JUCtrlHierTypeBinding type;
        
        String defName = null;

        for (JUCtrlHierTypeBinding typeBinding : typeBindings) {
            tmp = typeBinding.getStructureDefName();
            pos = tmp.lastIndexOf('.');
            defName = tmp.substring(0
                                  ,pos);
            nodeAccessors.add(tmp.substring(pos+1));
        }
    
        type = Utils.generateTypeBinding(nodeAccessors.toArray(new String[nodeAccessors.size()])
                                         ,new ArrayList<String>()
                                         ,defName);
        // Range size comes from the edge fetch size when one is set for the merged name, otherwise
        // from the cubic binding.
        m_defState.setTypeBindingRangeSize(type,this.getCubicBinding().getRangeSize());
        this.addTypeBinding(type);
    }

    // real process work for processing the structure def.
    private void processStructureDef(StructureDefinition sd, boolean regenTypeBindings) {
        if (sd == null) {
            return;
        }
        List<String[]> edges = new ArrayList<String[]>();
        List<Integer> edgeNums = new ArrayList<Integer>();
        AttrMap attrMap = new AttrMap();
        Map<Integer, AccessorDefinition> edgeList = new HashMap<Integer, AccessorDefinition>();

        if (regenTypeBindings) {
            this.clearTypeBindings();
        }

        Iterator<AccessorDefinition> iter = sd.getAccessorDefinitions()
                                              .iterator();
        AccessorDefinition edgeDef = null;
        String edgeName = null;
        int edge = -1;
        int edgeCount = 0;
        while (iter.hasNext()) {
            edgeCount++;
            edgeDef = iter.next();
            edgeName = edgeDef.getName();
            // The state's edge map wins; the edge number is derived from the accessor name only
            // when the structure name is unknown.
            edge = getEdgeForDefName(edgeDef.getStructure()
                                            .getFullName());
            if (edge == -1) {
                edge = CubicEdgeGenerationUtils.getEdgeNumber(edgeName);
            }
            // Records the first edge seen only while none has been set yet, so later calls keep
            // the earlier value.
            if (this.getFirstEdge() == -1) {
                m_defState.setFirstEdgeInt(edge);
            }

            // Edges numbered -1 are left out of the layout, but still counted and stored in
            // edgeList under key -1.
            if (edge > -1 ) {
                edges.add(processEdgeAttributes(edgeDef.getStructure()
                                                       .getAttributeDefinitions()
                                               ,attrMap));
                edgeNums.add(Integer.valueOf(edge));
            }

            edgeList.put(edge, edgeDef);
        }
        
        if (regenTypeBindings) {
            // Accessors numbered 0 to edgeCount-1; a number with no accessor (one of them was
            // numbered -1, or a gap) has no type binding.
            for (int e = 0; e < edgeCount; e++) {
                if (edgeList.get(e) == null)
                    continue;
                this.addTypeBinding(edgeList.get(e));
                this.setEdgeMap(e, edgeList.get(e).getStructure().getFullName());
            }
        }        
            

        // Each layout row is placed at its edge number, so edge numbers must fall within 0 to
        // edges.size()-1.
        String[][] layout = new String[edges.size()][];
        for(int i = 0; i < layout.length ; i++) {
            layout[(edgeNums.get(i)).intValue()] = edges.get(i);
        }
        m_defState.setLayout(layout);

        // Query-level attributes are added to the same attribute map as the edge attributes, but
        // are not added to the layout.
        processEdgeAttributes(sd.getAttributeDefinitions()
                             ,attrMap);

        // One slot per accessor; checkForEdgeAttribute indexes it by the edge number read from the
        // attribute properties.
        HashMap<String, String>[] edgeAttrMap = new HashMap[edgeCount];
        processAttributes(sd.getAttributeDefinitions(), edgeAttrMap);
        if (regenTypeBindings) {
            // Merged query type is added after the per-edge types, then the whole list is pushed
            // to the cubic binding.
            this.addQueryTypeBinding();
            this.getCubicBinding().setTypeBindings(this.getTypeBindings());
        }
        m_defState.setAttributeMap(attrMap);
        m_defState.setEdgeAttributeMap(edgeAttrMap);
    }

    protected int getFirstEdge() {
        return m_defState.getFirstEdgeInt();
    }

    private void processAttributes(DefinitionContainer attrs
                                  ,Map<String, String>[] edgeAttrMap) {
        Iterator<AttributeDefinition> attrIter = attrs.iterator();     // Process attribute usages.
        AttributeDefinition attrDef = null;
        while (attrIter.hasNext()) {
            attrDef = attrIter.next();
            checkForEdgeAttribute(attrDef
                                 ,edgeAttrMap);
        }
    }

    private String[] processEdgeAttributes(DefinitionContainer attrs
                                       ,AttrMap metadataAttrMap) {
        List<String> layerList = new ArrayList<String>();
        if (attrs == null) {
            return layerList.toArray(new String[0]);
        }
        Iterator<AttributeDefinition> attrIter = attrs.iterator();
        AttributeDefinition attrDef = null;
        while (attrIter.hasNext()) {
            attrDef = attrIter.next();
            // Keeps key attributes and any attribute with more than one property. Every property
            // except the usage one is recorded under the attribute name as its layer.
            if (attrDef.isKey() || attrDef.getProperties().size() > 1) { // skip non-key attributes without further metadata
                String layer = attrDef.getName();
                layerList.add(layer);
                Hashtable<String, String> propTable = attrDef.getProperties();
                if (propTable != null) {
                    Enumeration<String> keys = propTable.keys();
                    while (keys.hasMoreElements()) {
                        String metadataKey = keys.nextElement();
                        if (!CubicEdgeGenerationUtils.ATTRIBUTE_USAGE.equals(metadataKey)) {
                            String attribName = propTable.get(metadataKey);
                            metadataAttrMap.putAttribute(layer
                                                        ,metadataKey
                                                        ,attribName);
                        }
                    }
                } // endif propTable != null
            }     // endif attributeUsage
        }         // end while


        return layerList.toArray(new String[0]);
    }

    private void checkForEdgeAttribute(AttributeDefinition attrDef
                                      ,Map<String, String>[] edgeAttrMap) {
        Hashtable<String, String> propTable = attrDef.getProperties();
        if (propTable != null) {
            Object val = propTable.get(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE);
            // Only attributes with a usage value are mapped; the edge number property must parse
            // as an int, and a number not below edgeAttrMap's length throws.
            if (val instanceof String) {
                Object edgeObj = propTable.get(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EDGE_NUMBER);
                int edge = -1;
                if (edgeObj instanceof String) {
                    edge = Integer.parseInt((String)edgeObj);
                }
                if (edge > -1) {
                    if (edgeAttrMap[edge] == null) {
                        edgeAttrMap[edge] = new HashMap<String, String>();
                    }
                    // Within one edge a later attribute with the same usage replaces the earlier
                    // one.
                    edgeAttrMap[edge].put((String)val
                                         ,attrDef.getName());
                }
            }
        }
    }

    /**
     * Sets the fetch size for the passed in edge number.
     * CDF allows for different fetch sizes per edge.
     *
     * @param edge    int value for the edge
     * @param size    long value for the fetch size of the edge
     */
    public void setFetchSize(int edge, long size) {
        m_defState.setFetchSize(edge,size);
    }

    /**
     * Returns the fetch size for the edge. CDF allows
     * for different fetch sizes per edge.
     *
     * @param edge    int value for the edge
     * @return long value for the fetch size of the edge
     */
    public long getFetchSize(int edge) {
        return m_defState.getFetchSize(edge);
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
        m_defState.setLayout(layout);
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
        return m_defState.getLayout();
    }

    /**
     * Sets the edge attribute map for this CDF query.
     *
     * @param edgeAttrMap    Map<String,String>[] edge attribute map.
     */
    public void setEdgeAttributeMap(Map<String, String>[] edgeAttrMap) {
        m_defState.setEdgeAttributeMap(edgeAttrMap);
    }

    /**
     * Returns the edge attribute map for this CDF query.
     *
     * @return Map<String,String>[] edge attribute map.
     */
    public Map<String, String>[] getEdgeAttributeMap() {
        return m_defState.getEdgeAttributeMap();
    }

    /**
     * Sets the attribute map for this CDF query.
     *
     * @param map    AttrMap attribute map.
     */
    public void setAttributeMap(AttrMap map) {
        m_defState.setAttributeMap(map);
    }

    /**
     * Returns the attribute map for this CDF query.
     *
     * @return AttrMap attribute map.
     */
    public AttrMap getAttributeMap() {
        return m_defState.getAttributeMap();
    }

    /**
     * Clears CDF binding's type bindings.
     */
    public void clearTypeBindings() {
        m_types = new ArrayList<JUCtrlHierTypeBinding>();
        m_defState.clearTypeBindings();
    }

    /**
     * Returns the type bindings of this CDF binding.
     *
     * @return JUCtrlHierTypeBinding[]
     */
    @Override
    public JUCtrlHierTypeBinding[] getTypeBindings() {
        return m_types.toArray(new JUCtrlHierTypeBinding[m_types.size()]);
    }

    /**
     * Sets the edgeMap for the definitionState.  CDF edge maps
     * holds the Edge (either Row or Column) in relation to the
     * StructureDef name of the display node.
     *
     * @param edge    Edge int
     * @param defName    Name of the edge
     */
    public void setEdgeMap(int edge, String defName) {
        m_defState.setEdgeMap(edge,defName);
    }

    /**
     * Returns the first edge in the edge list.  CDF
     * can return multiple edges.  This orders the
     * edges in relation to the display node name.
     *
     * @return String edge name
     */
    public String getFirstEdgeDefName() {
        return m_defState.getFirstEdgeDefName();
    }

    /**
     * Returns the edge number for the passed in edge name.
     *
     * @param defName    Name of the edge.
     * @return int Edge
     */
    public int getEdgeForDefName(String defName) {
        return m_defState.getEdgeForDefName(defName);
    }

    /**
     * Used to add new type bindings to this CDF binding.
     *
     * @param accDef    AccessorDefinition of the new type.
     */
    public void addTypeBinding(AccessorDefinition accDef) {
        // Type bound to the accessor's full structure name with no accessor name of its own.
        Utils.getInstance();
        m_types.add(Utils.generateTypeBinding((String) null, 
                                              new ArrayList<String>(), 
                                              accDef.getStructure().getFullName()));
    }

    /**
     * Used to add new type bindings to this CDF binding.
     * Called by addQueryTypeBinding when CDF query needs
     * to merge edges.
     * @param type
     */
    public void addTypeBinding(JUCtrlHierTypeBinding type) {
        m_types.add(type);
    }

}
