package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.TreeEdgeDefinition;
import oracle.adf.model.dvt.binding.common.TreeLayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TreeProjection;
import oracle.jbo.AttributeDef;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

@Deprecated
public class TreeDefinition extends CDCDefinition implements TreeProjection {
    private static ADFLogger m_logger = ADFLogger.createADFLogger(TreeDefinition.class);

    // State information about the definition contained in an extensible
    // state object
    protected TreeDefinitionState m_defState;
    protected LayerMap m_layerMap = new LayerMap();
    protected JUCtrlActionBinding m_dataAction = null;
    protected HashMap<QDRLite, Object> m_qdrMap = null;
    protected AttributeDefInfos m_attributeDefInfo = null;
    protected HashMap<Integer, Boolean> m_repeatVals = new HashMap<Integer, Boolean>();

    public TreeDefinition(TreeDefinitionState defState) {
        m_defState = defState;
        m_qdrMap = new HashMap<QDRLite, Object>();
    }

    public TreeDefinitionState getDefinitionState() {
        return m_defState;
    }

    @Override
    public void clearCaches() {
        if (m_qdrMap != null) {
            m_qdrMap.clear();
        }
        if (getDataLayerObject() != null) {
            getDataLayerObject().clearCaches();
        }
    }

    /**
     * Tree definitions never keep collapsed leaves.
     * 
     * @param edge_id The edge identifier. EDGE_COLUMNS or EDGE_ROWS.
     * @return false.
     */
    public boolean isNoCollapseLeaves(int edge_id) {
        return false;
    }

    /**
     * Tells the transform engine to place data items outside of
     * all existing query definitions 
     * 
     * @return TRUE.
     */
    public boolean placeDataItemsAlone() {
        return true;
    }

    /**
     * Tells the transform engine to use the top-most non-query node
     * in the node tree for this projection.
     * 
     * @param isQueryNode True if this projection is sourced from
     *        the query metadata node.
     */
    public void setQueryNode(boolean isQueryNode) {
        m_defState.setQueryNode(isQueryNode);
    }

    public boolean isQueryNode() {
        return m_defState.isQueryNode();
    }

    /**
     * Returns the data members of the data layer.
     * 
     * @return The data members, or NULL if there are none.
     */
    public MemberInterface[] getDataItems() {
        // The data layer must return a list here; an empty list gives null rather than an empty
        // array.
        ArrayList members = getDataLayerObject().getDataMembers();
        if (members != null && members.size() > 0) {
            return (MemberInterface[]) members.toArray(new MemberInterface[members.size()]);
        }
        return null;
    }

    @Override
    public LayerInterface getDataLayer() {
        return getDataLayerObject();
    }

    public DataLayer getDataLayerObject() {
        if (m_dataLayer == null) {
            m_dataLayer = new TreeDataLayer(m_defState.getDataLayer(), this);
        }
        try {
            // Override the layer name if a layer interface has
            // been registered for this projection's data layer
            String dataLayerName = m_layerMap.getDataLayerName();
            // The registered measure layer's name overrides the data layer name each time the
            // layer is fetched, so a later registration takes effect without rebuilding it.
            if (dataLayerName != null && !dataLayerName.equals(m_dataLayer.getValue())) {
                m_dataLayer.put("layerName", dataLayerName);
            }
        } catch (TransformException te) {
            Utils.reportException(getCubicBinding(), te, m_logger);
        }
        return m_dataLayer;
    }

    /**
     * Resets the QDR to key path cache in preparation for a refresh.
     */
    public void refresh() {
        // A new map is created rather than cleared, so references held elsewhere to the old map
        // keep their entries.
        m_qdrMap = new HashMap<QDRLite, Object>();
    }

    private ArrayList<TreeEdgeDefinition> _setLayoutFromStructureDef(ArrayList<TreeEdgeDefinition> edges, StructureDefinition structureDef, 
                                                    int edge, int layer, int direction, String[][] newLayout) 
    {
        if( structureDef != null && structureDef.getAccessorDefinitions() != null ) 
        {
            // compile a full list of layer defs following the drill layer path
            Iterator iter = structureDef.getAccessorDefinitions().iterator();
            AccessorDefinition ad = null;
            StructureDefinition sd = null;
            String defName = null;
            TreeLayerDefinition oldLayerDef = null;
            String layerName = null;
            List<String> allAttrs = null;
            List<String> dataAttrs = null;
            while( iter.hasNext() ) {
                ad = (AccessorDefinition) iter.next();
                if( ad == null ) continue;
                sd = ad.getStructure();
                if( sd == null ) continue;
                defName = sd.getFullName();
                oldLayerDef = m_defState.getLayerDefinitionByDefName(defName);
                if( oldLayerDef == null ) {
                    oldLayerDef = m_defState.getFirstLayerDefinition();
                }
                // find the layer's name - defaultLayerAlias
                Object val = getSDAttributePropertyValue("layerName", sd.getAttributeDefinitions());
                layerName = val instanceof String ? (String) val : null;
                // find all attributes for the accessor
                AttrRet attrRet = getAttrs(sd.getAttributeDefinitions());
                allAttrs = attrRet.m_attrs;
                // find the data attribute definition
                dataAttrs = new ArrayList<String>();
                if( attrRet.m_dataLoc > -1 ) {
                    dataAttrs.add(allAttrs.get(attrRet.m_dataLoc));
                }
                // check the top layer of the next edge: if it matches this layer's name, or it is
                // empty and this edge is already full, move on to the next edge
                if( edge+direction >= 0 && edge+direction < newLayout.length ) {
                    String breakToCheck = newLayout[edge+direction].length > 0 ? newLayout[edge+direction][0] : null;
                    if( layerName != null && layerName.equals(breakToCheck) ) {
                        edge += direction;
                        layer = -1;
                    }
                    else if( breakToCheck == null && layer >= newLayout[edge].length ) {
                        edge += direction;
                        layer = -1;
                    }
                }
                // create the new layer def
                TreeLayerDefinition newLayerDef = new TreeLayerDefinition(oldLayerDef != null ? oldLayerDef.getValueAttribute() : null);
                newLayerDef.setDefName(defName);
                newLayerDef.setLayerName(layerName);
                newLayerDef.setLabelAttribute(oldLayerDef != null ? oldLayerDef.getLabelAttribute() : null);
                newLayerDef.setDataAttributes(dataAttrs);
                newLayerDef.setChildAccessor(getAccessorName(sd));
                edges.get(edge).add(newLayerDef);
                // move to the next layer and process the nested structure
                layer++;
                // Recursion walks every nested accessor depth first; edge and layer are passed by
                // value, so an edge move made deeper down is not seen by siblings at this level.
                _setLayoutFromStructureDef(edges, sd, edge, layer, direction, newLayout);
            }
        }
        // return the edge structure
        return edges;
    }
    
    private class AttrRet {
        public int m_dataLoc = -1;                      // location of the data attribute
        public List<String> m_attrs = null;             // list of all attributes
        public AttrRet(List<String> attrs, int dataLoc) {
            m_attrs = attrs; m_dataLoc = dataLoc;
        }
    }
    
    private String getDataName() {        
        for( TreeEdgeDefinition edgeDef : m_defState.m_edges ) {
            for( TreeLayerDefinition layerDef : edgeDef ) {
                List<String> data = layerDef.getDataAttributes();
                if( data != null && data.size() > 0 ) {
                    return data.get(0);
                }
            }
        }
        return null;
    }
    
    /**
     * Returns a list of attribute names given tree attribute definitions
     * @param dc The attribute definitions
     * @return The attribute names and the location of the data attribute, or NULL if dc is NULL
     */
    private AttrRet getAttrs(DefinitionContainer dc) {
        if( dc != null ) {
            int dataLoc = -1;
            int loc = 0;
            String dataAttrName = getDataName();
            List<String> list = new ArrayList<String>();      
            // traverse the attribute definitions for the current structure
            Iterator attrIter = dc.iterator();
            AttributeDefinition attrSD = null;
            while( attrIter.hasNext() ) {
                attrSD = (AttributeDefinition) attrIter.next();                
                if( attrSD != null ) {
                    // Matches the first data attribute already stored in the current edges, so
                    // data attributes are only found when an earlier layout recorded one.
                    if( dataAttrName != null && dataAttrName.equals(attrSD.getName()) ) {
                        dataLoc = loc;
                    }
                    list.add(attrSD.getName());
                    loc++;                    
                }
            }
            return new AttrRet(list, dataLoc);
        }
        return null;
    }
    
    private int getEdgeCount(String[][] layout) {
        if( layout == null ) return 0;
        int count = 0;
        for( int e=0; e<layout.length; e++ ) {
            // Null and empty rows do not count as edges.
            if( layout[e] != null && layout[e].length > 0 ) count++;
        }
        return count;
    }
    
    /**
     * Returns the first child accessor definition name from a structure definition
     * @param structureDef The structure definition to retrieve a nested definition name from
     * @return The name of the first nested structure, or NULL if there is none
     */
    private String getAccessorName(StructureDefinition structureDef) {
        String accessorName = null;
        if( structureDef.getAccessorDefinitions() == null ) return null;
        Iterator accessors = structureDef.getAccessorDefinitions().iterator();
        if( accessors.hasNext() ) {
            StructureDefinition sd = ((AccessorDefinition) accessors.next()).getStructure();
            // Only the first accessor is used as the child accessor; structureDef must not be null.
            return sd.getName();        
        }
        return null;
    }
    
    /**
     * Checks to see if we are in the right index range based on whether we're walking up or down
     * @param edge Current edge
     * @param direction Number of edges up or down
     * @param edgeCount Number of edges total
     * @return Whether the edge is in the range based on direction
     */
    private boolean countOK(int edge, int direction, int edgeCount) {
        // Any direction other than 1 is treated as walking down toward edge 0.
        if( direction == 1 ) return edge <  edgeCount;
        else return edge >= 0;
    }
    
    /**
     * Sets the full query layout for this projection based on the data control
     * default layout.
     */
    @Override
    public void setLayout(String queryID, DCDataControl dc, String[][] defLayout, boolean replace,
        String drillLayerName, String[][] oldCDCLayout, String measLayerName) 
    {                
        // get rid of old edge structure
        ArrayList<TreeEdgeDefinition> edges = _newEdgeStructure();
        m_layerMap.clear();
        m_repeatVals.clear();
        m_attributeDefInfo = null;
        m_defState.clearTypeBindings();
        
        // get the structure definition for the current queryID
        // then get the rest of the structure from the structure definition. 
        // The first level should have accessor definitions that have,
        // in turn, structure definitions
        StructureDefinition structureDef = (StructureDefinition) dc.getDefinition(queryID, Definition.TYPE_STRUCTURE);
        if( structureDef != null ) {
            m_defState.getQueryLayer().setChildAccessor(getAccessorName(structureDef));
        }
        
        // set up bootstrap values
        // assume starting on correct edge
        int startEdge = 0;
        int direction = 1;
        
        // set up loop values, looping through both edges if on the same edge
        // setting things up as such, edges can either be 0 or count-1
        int edgeCount = defLayout != null ? defLayout.length : 0;
        
        // always clone the array to avoid overwriting the caller's version
        String[][] defLayoutCopy = defLayout != null ? defLayout.clone() : new String[0][];
        String[][] oldCDCLayoutCopy = oldCDCLayout != null ? oldCDCLayout.clone() : null;
        
        // swap the edges around if the old tree top is edge 0 and there are two edges
        if( m_defState.getTreeTopEdge() == 0 && defLayoutCopy.length > 1 ) {
        
            // always swap the copy of the layout
            String[] temp = defLayoutCopy[1];
            defLayoutCopy[1] = defLayoutCopy[0];
            defLayoutCopy[0] = temp;
            
            // swap the old CDC layout as well
            if( oldCDCLayoutCopy != null ) {
                temp = oldCDCLayoutCopy[1];
                oldCDCLayoutCopy[1] = oldCDCLayoutCopy[0];
                oldCDCLayoutCopy[0] = temp;
            }
        }        
        
        // get the old edge and layer for the drill layer name
        int[] drillEdgeAndLayer = _getEdgeAndLayer(drillLayerName, oldCDCLayoutCopy);
        int drillEdge = drillEdgeAndLayer[0];
        int drillLayer = drillEdgeAndLayer[1];
        
        // find old defs and create new ones in a loop
        String defName = null;
        TreeLayerDefinition oldLayerDef = null;
        StructureDefinition currSD = null;
        for( int e=0; e<defLayoutCopy.length; e++) {
            if( defLayoutCopy[e] != null ) {
                for( int l=0; l<defLayoutCopy[e].length; l++ ) {
                     
                    defName = defLayoutCopy[e][l];
                    oldLayerDef = m_defState.getLayerDefinitionByDefName(defName);
                    if( oldLayerDef == null ) {
                                
                        // if replacing, this is totally a new projection since the defs don't match
                        // however, if we are not replacing, only the hook layer and the layers after
                        // it on its edge (the ones a drill adds) are built, from the first def in
                        // the original projection
                        if( !replace && (drillEdge == -1 || drillLayer == -1 || drillEdge != e || drillLayer > l) ) {
                            continue;
                        }
                    
                        // use the first layer definition in storage
                        oldLayerDef = m_defState.getFirstLayerDefinition();
                    }
                    
                    // find the structure definition to match the new layer
                    // set up new layer definition based on found structure definition
                    currSD = (StructureDefinition) dc.getDefinition(defName, Definition.TYPE_STRUCTURE);
                    if( currSD != null ) {
                        addLayerEntry(currSD, edges, e, defName, oldLayerDef);
                    }
                }    
            }            
        }      
                     
        // replace the state edges with the new edges
        m_defState.setEdges(edges);
    }
    
    /**
     * Returns the edge and layer of a layer name given a string array layout of the projection
     * @param layer The layer name to find
     * @param layout The layout to search
     * @return The edge and layer, or {-1, -1} if not found
     */
    private int[] _getEdgeAndLayer(String layer, String[][] layout) {
        if( layer != null && layout != null ) {
            for( int e=0; e<layout.length; e++ ) {
                if( layout[e] != null ) {
                    for( int l=0; l<layout[e].length; l++ ) {
                        if( layer.equals(layout[e][l]) ) {
                            return new int[] {e, l};
                        }
                    }
                }    
            }          
            return new int[] {-1,-1};
        }
        else {
            return new int[] {-1,-1}; 
        }
    }
    
    /**
     * Adds a new tree layer definition entry to the list given the structure definition it should be built from
     * and the old layer definition for reference
     * @param currSD Current structure definition
     * @param edges List containing the edges we are building
     * @param edge Current edge
     * @param defName Def name of the new layer
     * @param oldLayerDef The old layer def for the current edge/layer
     */
    private void addLayerEntry(StructureDefinition currSD, ArrayList<TreeEdgeDefinition> edges, int edge, String defName, TreeLayerDefinition oldLayerDef) {
        
        // find the layer's name
        String layerName = null;
        List<String> allAttrs = null;
        List<String> dataAttrs = null;
        Object val = getSDAttributePropertyValue("layerName", currSD.getAttributeDefinitions());
        if( val instanceof String ) {
            layerName = (String) val;
        }
        // find all attributes for the accessor
        AttrRet attrRet = getAttrs(currSD.getAttributeDefinitions());
        allAttrs = attrRet.m_attrs;
        // find the data attribute definition
        dataAttrs = new ArrayList<String>();
        if( attrRet.m_dataLoc > -1 ) {
            dataAttrs.add(allAttrs.get(attrRet.m_dataLoc));
        }
        // create the new layer def
        TreeLayerDefinition layerDef = new TreeLayerDefinition(oldLayerDef != null ? oldLayerDef.getValueAttribute() : null);
        layerDef.setDefName(defName);
        layerDef.setLayerName(layerName);
        layerDef.setLabelAttribute(oldLayerDef != null ? oldLayerDef.getLabelAttribute() : null);
        layerDef.setDataAttributes(dataAttrs);
        layerDef.setChildAccessor(getAccessorName(currSD));
        edges.get(edge).add(layerDef);
    }
    
    /**
     * Sets the projection definition via a structure definition
     * @param structureDef The structure definition representing the tree structure
     * @param newLayout The new layout
     */
    public void setLayoutFromStructureDef(StructureDefinition structureDef, String[][] newLayout) {
        // get rid of old edge structure
        ArrayList<TreeEdgeDefinition> edges = _newEdgeStructure();
        m_layerMap.clear();
        m_repeatVals.clear();
        int treeTopEdge = m_defState.getTreeTopEdge();
        // A tree top edge of -1 means none is set, so the walk starts on edge 1.
        int edge = treeTopEdge == -1 ? 1 : treeTopEdge;
        // Walks edges upward (direction 1) only when the tree top is edge 0 and the layout has
        // more than one non-empty edge; otherwise walks downward from the top edge, which is edge
        // 1 when no top edge is recorded.
        int direction = treeTopEdge == 0 && getEdgeCount(newLayout) > 1 ? 1 : -1;
        m_defState.clearTypeBindings();
        m_attributeDefInfo = null;
        
        // get the rest of the structure from the structure definition. 
        // The first level should have accessor definitions that have,
        // in turn, structure definitions        
        if( structureDef != null ) {
            m_defState.getQueryLayer().setChildAccessor(getAccessorName(structureDef));
        }
        edges = _setLayoutFromStructureDef(edges, structureDef, edge, 0, direction, newLayout);
        
        // replace the state edges with the new edges
        if( edges != null ) {
            m_defState.setEdges(edges);
        }
    }
    
    private ArrayList<TreeEdgeDefinition> _newEdgeStructure() {
        ArrayList<TreeEdgeDefinition> edges = new ArrayList<TreeEdgeDefinition>();
        edges.add(new TreeEdgeDefinition());
        edges.add(new TreeEdgeDefinition());
        return edges;
    }

    /**
     * Returns the projection layout with layer names.
     * 
     * @return A String array arranged by edge and layer.
     */
    @Override
    public String[][] getLayout() {
        return m_defState.getLayout(false);
    }

    /**
     * Returns the projection layout with layer definition names.
     * 
     * @return A String array arranged by edge and layer.
     */
    @Override
    public String[][] getDefNameLayout() {
        return m_defState.getLayout(true);
    }
    
    public boolean repeats(int edge_id) {
        Boolean repeatObj = m_repeatVals.get(edge_id);
        // Results are cached per edge until the next layout change; nothing is cached while no
        // cubic data control is found, so the query is retried.
        if( repeatObj == null ) {
            CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
            if( cdc != null ) {
                String[][] layout = getLayout();
                String layer = null;
                if( layout != null ) {
                    // The first layer of the edge is passed to the property lookup; an empty or
                    // missing edge passes null.
                    if( layout.length > edge_id && layout[edge_id] != null && layout[edge_id].length > 0 ) {
                        layer = layout[edge_id][0];
                    }
                }
                Object obj = cdc.getProperty(m_cubicBinding.getIteratorBinding().getIteratorDefName(), 
                    null, CubicDataControl.Property.REPEATS, layer); 
                if( obj instanceof Boolean ) {
                    repeatObj = (Boolean) obj;                
                }
                else {
                    repeatObj = false;
                }
                m_repeatVals.put(edge_id, repeatObj);
            }
        }
        return repeatObj==null ? false : repeatObj.booleanValue();
    }

    /**
     * Returns the node tree as a series of TransformNode objects. Since this
     * method accesses the binding, it must be called in a provider method only.
     * 
     * @return A node tree, or NULL if no root node is available
     */
    @Override
    public TransformNode getNodeTree() {
        // retrieve the root node for the binding
        TransformNode root = (TransformNode) m_cubicBinding.getRootNodeBinding();
        
        // proceed if non-NULL
        if( root != null ) {
    
            // move down one level if the node tree should start under the query node
            if( m_defState.isQueryNode() ) {
                // Starting under the query node uses only the current child of the root.
                root = root.getCurrentChild();
            }
            
            // walk down the node tree until the drill parent is correctly mapped
            TransformNode node = null;
            QDR qdr = m_defState.getDrillParent();
            if( qdr != null ) {
                node = root;
                // Descends through the first child whose QDR is a superset of the drill parent
                // until an exact match is found; if no child matches, node becomes null and the
                // root is returned.
                while( node != null && !qdr.equals(node.getQDR()) ) {
                    
                    // get next child to check
                    ArrayList<TransformNode> children = node.getChildren();
                    node = null;
                    if( children != null ) {
                        for( TransformNode child : children ) {
                            if( child.getQDR().isSupersetOf(qdr) ) {
                                node = child;
                                break;
                            }
                        }
                    }
                }
            }
                                    
            // return current node or root node if no drill parent in use
            return node != null ? node : root;
        }
        else {
            
            // no data or control binding available
            return null;
        }
    }

    @Override
    public CubicBinding getCubicBinding() {
        return m_cubicBinding;
    }
    
    @Override
    public JUCtrlHierTypeBinding[] getTypeBindings() {
        return m_defState.getTypeBindings(getCubicBinding().getIteratorBinding());
    }

    /**
     * Associates a layer interface with intended display characteristics to be
     * delivered to the component with this projection's DataModel objects.
     * 
     * @param defName The name of the layer to bind the layer interface to.
     * @param layerInt The layer interface to map to this projection.
     */
    public void setLayerInterface(String defName, LayerInterface layerInt) {
        
        // ignore a missing interface
        if( layerInt == null ) {
            return;
        }
        
        // save the new def/layer interface mapping
        m_layerMap.put(defName, layerInt);
    }

    /**
     * Remaps the layer names based on the given structure definition.
     */
    public void remapLayers(StructureDefinition structureDef) {
        _remapLayers(structureDef, false);
    }
    
    private void _remapLayers(StructureDefinition structureDef, boolean topMapped) {
        if( structureDef != null && structureDef.getAccessorDefinitions() != null ) {
            // When the tree sits under the query node, the top structure is not a layer itself, so
            // only its accessors are mapped.
            if( !m_defState.isQueryNode() ) {
                topMapped = _processStructureDefinition(structureDef, topMapped, false);
            }
            Iterator iter = structureDef.getAccessorDefinitions().iterator();
            AccessorDefinition ad = null;
            StructureDefinition sd = null;
            while( iter.hasNext() ) {
                ad = (AccessorDefinition) iter.next();
                if( ad == null ) continue;
                sd = ad.getStructure();
                topMapped = _processStructureDefinition(sd, topMapped, true);
            }            
        }
    }
    
    private boolean _processStructureDefinition(StructureDefinition sd, boolean topMapped, boolean recurse) {
        TreeLayerDefinition layerDef = null;
        if( sd != null ) {
            layerDef = m_defState.getLayerDefinitionByDefName(sd.getFullName());
            // Only the first structure processed sets the tree top edge, taken from the edge of
            // its layer def.
            if( !topMapped ) {
                m_defState.setTreeTopEdge(m_defState.getEdgeAndLayer(layerDef)[0]);
                topMapped = true;
            }
            if( layerDef != null ) {
                // find the layer's name - defaultLayerAlias
                Object val = getSDAttributePropertyValue("layerName", sd.getAttributeDefinitions());
                if( val instanceof String ) {
                    layerDef.setLayerName((String) val);
                }
            }
            if( recurse ) {
                _remapLayers(sd, topMapped);
            }
        }
        return topMapped;
    }    
    
    private Object getSDAttributePropertyValue(String property, DefinitionContainer dc) {
        if( dc != null ) {    
            Iterator attrIter = dc.iterator();
            AttributeDefinition attrSD = null;
            while( attrIter.hasNext() ) {
                attrSD = (AttributeDefinition) attrIter.next();                
                if( attrSD != null ) {
                    Object value = attrSD.getProperty(property);
                    if( value != null ) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getDefName(String layerName) {
        TreeLayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(layerName);
        return layerDef != null ? layerDef.getDefName() : null;
    }
    
    /**
     *  Return the label of the drill parent or NULL if none exists 
     */    
    public String getDrillParentLabel() {
    
        // proceed if there is a drill parent
        if( m_defState.getDrillParent() != null ) {
 
            try {
                
                // walk the node tree to find the node matching the drill parent QDR
                TransformNode node = getNodeTree();
                if( node == null ) {
                    return null;
                }
                    
                // return the label from the first member found in the node's QDR
                MemberInterface member = node.getMember();
                if( member == null ) {
                    return null;
                }
                Object retVal = member.getMetadata("label");
                return retVal == null ? null : retVal.toString();
            }
            catch( TransformException te ) {
                Utils.reportException(m_cubicBinding, te, m_logger);
            }
        }
        
        // no drill parent to return label for
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.dss.util.transform.TreeProjection#getData(java.util.Map)
     */
    public DataCellInterface getData(Map<String, Object> qdr) {
 
        // start with the caller's QDR
        Object o = qdr;
        
        // append the drill parent QDR if there is one
        QDR drillParent = m_defState.getDrillParent();
        if( drillParent != null ) {
            
            // make a QDR lite out of the drill parent, then append the local I value
            QDRLite fullQdr = new QDRLite(drillParent);
            for( String key : (Set<String>) ((Map) o).keySet() ) {
                fullQdr.put(key, ((Map) o).get(key));
            }
            
            // now that we've combined the QDRs, make the full QDR the primary QDR
            o = fullQdr;
        }

        // check to see if we get a hit in our QDR to data item map
        ArrayList keyPath = (ArrayList) m_qdrMap.get(o);
        if( keyPath != null ) {
            
            // check to see if we have a data transform node to pull the data from already
            TransformNode node = (TransformNode) m_cubicBinding.findNodeByKeyPath(keyPath);
            if( node != null ) {
                
                // use the cached transform node to find the matching data cell in the node's QDR
                return node.getDataCell((Map) o);
            }
        }
            
        // forward the request to the data control and construct a raw data cell
        CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
        if( cdc != null ) {
            String queryID = m_cubicBinding.getIteratorBinding().getIteratorDefName();
            Object value = cdc.getAggregate(queryID,
                null, CubicDataControl.AggType.AGGTYPE_DEFAULT, (Map) o);
            if( value != null ) {
                return new RawDataCell(value, getAttributeDefInfos().getAttributeDef((Map) o), m_cubicBinding.getLocaleContext());
            }
        }

        // couldn't get hold of a data item for the member 
        return null;
    }
    
    /**
     * Returns a metadata map containing supported property names. 
     *  
     * @return A metadata map containing transform-specific property information.
     */
    @Override
    public MetadataMap getSupportedMetadataMap() {
        
        // this object should have all of its attribute bindings sourced
        // from a CubicDataControl instance
        CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
        if( cdc == null ) {
            
            // return a metadata map for a raw tree if it's not in leaf only mode
            if( !isLeafOnly() ) {
                // Without a cubic data control a non leaf only tree also reports drill state.
                MetadataMap map = super.getSupportedMetadataMap();
                map.addType("drillState");
                return map;
            }
        }
        
        // this object has attribute bindings sourced from the
        // original data control instance
        return super.getSupportedMetadataMap();
    }        
    
    public boolean drill(QDR qdr, int flags) {
        
        // determine the auto drill behavior
        if( !isDrilled(qdr) && flags != 16 ) {

            // determine where to place any aggregates
            MemberInterface.AggregatePosition position = null;
            if( flags == 64 ) {
                position = MemberInterface.AggregatePosition.BEFORE;
            }
            else if( flags == 32 ) {
                position = MemberInterface.AggregatePosition.AFTER;                
            }
            else {
                position = MemberInterface.AggregatePosition.NONE;               
            }
        
            // add the drill
            addDrill(qdr, position, flags == 1);
        }
        else {
            
            // remove the drill
            removeDrill(qdr, flags == 16);
        }
        
        // clear the caches
        clearCaches();
        return true;
    }

    public void addDrill(QDR qdr, MemberInterface.AggregatePosition position, boolean replace) {
        m_defState.addDrill(qdr, position, replace);
    }

    public void removeDrill(QDR qdr, boolean isDrillBack) {
        m_defState.removeDrill(qdr, isDrillBack);
    }

    public boolean isDrilled(QDR qdr) {
        return m_defState.isDrilled(qdr);
    }

    public MemberInterface.AggregatePosition getAggregatePosition(QDR qdr) {
        return m_defState.getAggregatePosition(qdr);
    }
    
    protected void mapQDR(QDRLite qdr, ArrayList keyPath) {
        m_qdrMap.put(qdr, keyPath);
    }
    
    public Object[] createKeyPath(QDRInterface qdr, Object qdrSkip, Object qdrAppend, Object pathSkip, Object pathAppend) {
        if( qdr != null ) {
            // set up to loop through the layout creating a key path
            String[][] layout = getLayout();
            int treeTopEdge = m_defState.getTreeTopEdge();
            int topEdge = treeTopEdge == -1 ? 1 : treeTopEdge;
            ArrayList keyPath = new ArrayList();
            
            // loop through the layout and append the key to the key path
            for (int edge=0; edge < layout.length; edge++) {
                // With the top on edge 0 edges are read in order; otherwise in reverse. For a two
                // edge layout with top edge 1, edge 0 reads row 1 first.
                int realEdge = topEdge == 0 ? edge : layout.length-edge-1;
                for (int layer=0; layer < layout[realEdge].length; layer++) {
                    // The data layer has no dimension member, so it adds nothing to the key path.
                    if( "DataLayer".equals(layout[realEdge][layer]) ) continue;
                    QDRMember member = qdr.getDimMember(layout[realEdge][layer]);
                    if( member == null ) {
                        keyPath.add(pathSkip);
                    }
                    else {
                        Object data = member.getData();
                        // qdrSkip and qdrAppend must not be null when a member exists, since
                        // equals is called on them.
                        if( qdrSkip.equals(data) ) {
                            keyPath.add(pathSkip);
                        }
                        else if( qdrAppend.equals(data) ) {
                            keyPath.add(pathAppend);
                        }
                        else {
                            keyPath.add(data);
                        }
                    }
                }                
            }
            return keyPath.toArray(new Object[keyPath.size()]);
        }
        return null;
    }

    public void setLeafOnly(boolean leafOnly) {
        m_defState.setLeafOnly(leafOnly);
    }

    public boolean isLeafOnly() {
        return m_defState.isLeafOnly();
    }
    
    public AttributeDefInfos getAttributeDefInfos() {
        if( m_attributeDefInfo == null ) {
            m_attributeDefInfo = new AttributeDefInfos();
        }
        return m_attributeDefInfo;
    }
    
    public class LayerMap extends HashMap<String, LayerInterface> {
    
        private static final long serialVersionUID = 1L;

        public String getDataLayerName() throws TransformException {
            for( String defName : keySet() ) {
                LayerInterface layerInt = get(defName);
                // The first measure layer found wins; HashMap order is not defined, so with
                // several measure layers the choice is arbitrary. A def name with no layer def
                // throws here.
                if( isMeasure(layerInt) ) return m_defState.getLayerDefinitionByDefName(defName).getLayerName();
            }
            return null;
        }
        
        public boolean isMeasure(LayerInterface layerInt) throws TransformException {
            if( layerInt != null ) {
                // A missing dimIsMeasure value counts as not a measure.
                Boolean val = (Boolean) layerInt.getMetadata("dimIsMeasure");
                if( val != null ) {
                    return val;
                }
            }
            return false;
        }
    }    
    
    public class AttributeDefInfos extends ArrayList<AttributeDefInfo> {
        private static final long serialVersionUID = 1L;

        /**
         * Follows only the first child at each level, so the list holds one info per depth of the
         * node tree, root first.
         */
        public AttributeDefInfos() {
            TransformNode node = getNodeTree();  
            while( node != null ) {
                String layer = node.getLayerString();
                if( layer != null ) {
                    TreeLayerDefinition layerDef = m_defState.getLayerDefinitionByDefName(layer);
                    if( layerDef != null ) {
                        layer = layerDef.getLayerName();
                    }
                    else {
                        layer = null;
                    }
                }
                AttributeDef[] attrDefs = node.getAttributeDefs();
                AttributeDefInfo info = new AttributeDefInfo(layer, attrDefs);
                add(info);
                ArrayList children = node.getChildren();
                if( children != null && children.size() > 0 ) {
                    node = (TransformNode) children.get(0); 
                }
                else {
                    node = null;
                }
            }
        }
    
        public AttributeDefInfo getAttributeDefInfo(Map<String, Object> qdr) {
            // Searches from the deepest layer up, so the deepest layer the QDR has a coordinate
            // for wins.
            for( int i=size()-1; i>=0; i-- ) {
                AttributeDefInfo info = get(i);
                if( qdr.get(info.m_layerName) != null ) return info;
            }
            return null;
        }
        
        public AttributeDefInfo getAttributeDefInfo(String layer) {
            for( AttributeDefInfo info : this ) {
                if( layer == null ) {
                    if( info.m_layerName == null ) return info;
                }
                else if( layer.equals(info.m_layerName) ) {
                    return info;
                }
            }
            return null;
        }
        
        public AttributeDef getAttributeDef(Map<String, Object> qdr) {
            
            // get the attribute def info object whose layer matches the last layer for which the qdr has coords
            AttributeDefInfo info = getAttributeDefInfo(qdr);
            if( info != null ) {
                
                // find out the data attribute for this node so we can load up its metadata
                String attrName = null;
                Object member = qdr.get("DataLayer");
                if( member != null ) {
                    attrName = member.toString();
                }
                else {
                    // no data info, return the first data attr of the layer
                    TreeLayerDefinition layerDef = m_defState.getLayerDefinitionByLayerName(info.m_layerName);
                    if( layerDef != null ) {
                        List<String> data = layerDef.getDataAttributes();
                        if( data != null && data.size() > 0 ) {
                            attrName = data.get(0);
                        }
                    }
                }
                if( attrName != null ) {
                    return info.getAttributeDef(attrName);
                }                    
            }
            
            // could not pull off attr def, bail
            return null;
        }
    
        public QDRInterface createQDRInterface(Object[] keyPath) {
            
            // must provide a key path
            if( keyPath != null ) {
                QDR qdr = new QDR("DataLayer");
                // Key path entries are read last-to-first, skipping the final entry; entry i is
                // matched to info index length-2-i. For a path of 4, entry 2 pairs with info 0 and
                // entry 0 with info 2.
                for( int i=keyPath.length-2; i>=0; i-- ) {
                    AttributeDefInfo def = get(keyPath.length-2-i); 
                    if( def.m_layerName != null && keyPath[i] != null ) {
                        // Entries with no layer name or a null key are left out of the QDR.
                        qdr.addDimMemberPair(def.m_layerName, new QDRMember(0, keyPath[i]));
                    }
                }
                return qdr;
            }
            
            // no key path given
            return null;
        }
        
        public String getLeafLayer() {
            // Throws on an empty list; the last info is the deepest layer.
            return (get(size()-1)).m_layerName;
        }
    }
        
    public class AttributeDefInfo {
        public String m_layerName;
        public AttributeDef[] m_attrDefs;
        public AttributeDefInfo(String layerName, AttributeDef[] attrDefs) {
            m_layerName = layerName;
            m_attrDefs = attrDefs;
        }
        public AttributeDef getAttributeDef(Object name) {
            if( m_attrDefs != null ) {
                for( int i=0; i<m_attrDefs.length; i++ ) {
                    // Every attribute def must be non null here.
                    if( m_attrDefs[i].getName().equals(name) ) {
                        return m_attrDefs[i];
                    }
                }
            }
            return null;
        }
    }
    
    public AttributeDef findDataAttributeDef(String name) {
        AttributeDefInfos infos = getAttributeDefInfos();
        // Assumes at least one info exists; an empty node tree makes this throw.
        AttributeDefInfo leafInfo = infos.get(infos.size()-1);
        return findAttributeDefByName(leafInfo.m_attrDefs, name);
    }
    
    public AttributeDef findLayerLabelAttributeDef(String layer) {
        return null;
    }
	@Override
	public String[][] getOriginalLayout() {
		return m_defState.getOriginalLayout();
	}

}
