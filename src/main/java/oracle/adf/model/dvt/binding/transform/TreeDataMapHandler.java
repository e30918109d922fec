/*
 * Reads a tree data map out of a binding definition element and builds a TreeDefinitionState from
 * it. getDefinitionState is the entry point: it locates the data map and its two edges, then
 * passes data items to handleTreeData and each nodeDefinition element to handleNodeDefinition,
 * either directly for the query layer or through handleTreeEdge for edges 0 and 1. All methods are
 * static and keep no state between calls; every result is written into the TreeDefinitionState
 * passed along.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicDataMapHandler;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.TreeDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.TreeLayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.mom.xml.DefElement;

/**
 * Helper that parses a tree data map definition into a
 * TreeDefinitionState for ADF Model Tree Support.
 */
@Deprecated
public class TreeDataMapHandler extends CubicDataMapHandler {
    private static ADFLogger m_logger =
        ADFLogger.createADFLogger(TreeDataMapHandler.class);

    public static TreeDefinitionState getDefinitionState( DefElement bindingElement, String strDataMap, String rowEdge, String colEdge ) {
        
        // A missing data map, a missing edge, or two edges that are both not of type "tree" all
        // give null rather than a partly filled state.
        DefElement dataMap = bindingElement.findChildElement(strDataMap);
        if (null == dataMap) {
            return null;
        }
        
        DefElement columns = dataMap.findChildElement(colEdge);
        DefElement rows = dataMap.findChildElement(rowEdge);
        
        if (columns == null || rows == null) {
            return null;
        }
        // check this is actually a tree data map
        String columnType = getType(columns);
        String rowType = getType(rows);
        // One tree-typed edge is enough; for example a column edge of type "tree" with a row edge
        // of any other type still goes on.
        if (!"tree".equals(columnType) && !"tree".equals(rowType)) {
            return null;
        }
        TreeDefinitionState defState =
            new TreeDefinitionState();
        // The data layer must exist in the state before handleTreeData runs, because that method
        // fetches it from the state and adds items to it.
        TreeDataLayerDefinition dataLayer = new TreeDataLayerDefinition("DataLayer");
        defState.setDataLayer(dataLayer);
        // Defaults to false when the data map has no leafOnly attribute.
        boolean leafOnly = 
            CubicDataMapHandler._resolveBooleanAttribute(dataMap,"leafOnly",false);
        if (leafOnly) {
            m_logger.finer(TreeDataMapHandler.class.getName(), "getDefinitionState",
                                     "TreeDefinition in leafOnly mode");
            defState.setLeafOnly(true);
        }
        // Handle the tree data items...
        DefElement data = dataMap.findChildElement("data");
        if (data != null) {
            handleTreeData(data, defState);
        }
        // A nodeDefinition directly under the data map defines the query node
        DefElement root = dataMap.findChildElement("nodeDefinition");
        if (root == null) {
            m_logger.finer(TreeDataMapHandler.class.getName(), "getDefinitionState",
                                     "queryNode == false");
            defState.setQueryNode(false);     
        } else {
            m_logger.finer(TreeDataMapHandler.class.getName(), "getDefinitionState",
                                     "queryNode == true");
            defState.setQueryNode(true);
            // Edge -1 makes handleNodeDefinition store this node as the query layer instead of
            // adding it to an edge.
            handleNodeDefinition(-1, root, defState);
        }

        // Handle the other layers...
        handleTreeEdge( 0,columns, defState);
        // The column edge becomes edge 0 and the row edge edge 1.
        handleTreeEdge(1, rows, defState );
        // Taken only after both edges are read, so the original layout includes every layer that
        // was added.
        defState.setOriginalLayout(defState.getLayout(true));
        m_logger.exiting(TreeDataMapHandler.class.getName(), "getDefinitionState");
        return defState;
    }

    protected static void handleTreeData(DefElement dataDef,
                                         TreeDefinitionState defState ) 
    {
        m_logger.entering(TreeDataMapHandler.class.getName(), "handleTreeData");
        ArrayList children = dataDef.getChildrenList();
        TreeDataLayerDefinition dataLayer = defState.getDataLayer();
        // A null child list makes the loop run zero times, leaving the data layer with no items.
        for( int i = 0; i < (null == children ? 0 : children.size()); ++i ) {
         DefElement child = (DefElement)children.get(i);
            // Only children named exactly "item" are used; this match is case-sensitive, unlike
            // the one in handleNodeDefinition.
            if ("item".equals(child.getElementName())) {
                String value = CubicDataMapHandler._resolveAttribute( child, "value");
                String label = CubicDataMapHandler._resolveAttribute( child, "label");
                
                m_logger.finer( TreeDataMapHandler.class.getName(),
                              "handleTreeData","Adding data item:" + value + ',' + label  );
                DataItemDefinition dataItem = new DataItemDefinition(value);
                dataItem.setLabel(label);
                dataLayer.addDataItem(dataItem);
            }
        }
       m_logger.exiting( TreeDataMapHandler.class.getName(),"handleTreeData" );
    }

    protected static void handleTreeEdge( int edge,DefElement edgeDef, 
                                         TreeDefinitionState defState ) 
    {
       m_logger.entering( TreeDataMapHandler.class.getName(),"handleTreeEdge",Integer.valueOf(edge) );
       ArrayList children = edgeDef.getChildrenList();
        for( int i = 0; i < (null == children ? 0 : children.size()); ++i ) {
         DefElement child = (DefElement)children.get(i);
            // Node definitions on the edge are handed over one by one in document order; other
            // child elements are skipped.
            if ("nodeDefinition".equals(child.getElementName())) {
                handleNodeDefinition(edge, child, defState );
            }
        }
       m_logger.exiting( TreeDataMapHandler.class.getName(),"handleTreeEdge",Integer.valueOf(edge) );
    }
    
    protected static void handleNodeDefinition( int edge,DefElement nodeDef, 
                                               TreeDefinitionState defState) 
    {
       m_logger.entering( TreeDataMapHandler.class.getName(),"handleNodeDefinition",Integer.valueOf(edge) );
        String defName = 
            CubicDataMapHandler._resolveAttribute(nodeDef, "DefName");
        m_logger.finer( TreeDataMapHandler.class.getName(),"handleNodeDefinition","DefName:" + defName );
        String valueAttr = null;
        String labelAttr = null;
        String childAccessor = null;
        List<String> dataAttrs = new ArrayList<String>();
        // The layer is named after DefName, which may be null when the attribute is absent.
        String layerName = defName;

        ArrayList nodeChildren = nodeDef.getChildrenList();
        for( int j = 0; j < (nodeChildren == null ? 0 : nodeChildren.size()); j++) {
         DefElement nodeChild = (DefElement)nodeChildren.get(j);
            if ("AttrNames".equals(nodeChild.getElementName())) {
                ArrayList attrs = nodeChild.getChildrenList();
                for( int k = 0; k < (attrs == null ? 0 : attrs.size()); k++) {
                 DefElement attr = (DefElement)attrs.get(k);
                    if ("item".equalsIgnoreCase(attr.getElementName())) {
                        String value = CubicDataMapHandler._resolveAttribute( attr, "Value" );
                        String type = CubicDataMapHandler._resolveAttribute( attr, "type" );
                        // A later value or label item overwrites an earlier one, while data items
                        // accumulate and items of any other type are ignored. For items Name
                        // (value), Title (label), Sal (data) and Bonus (data), the layer gets
                        // value Name, label Title and data attributes [Sal, Bonus].
                        if ("value".equals(type)) {
                            m_logger.finer( TreeDataMapHandler.class.getName(),
                                          "handleNodeDefinition","Value Attribute:" + value  );
                            valueAttr = value;
                        } else if ("label".equals(type)) {
                            m_logger.finer( TreeDataMapHandler.class.getName(),
                                          "handleNodeDefinition","Label Attribute:" + value  );
                            labelAttr = value;
                        } else if ("data".equals(type)) {
                            m_logger.finer( TreeDataMapHandler.class.getName(),
                                          "handleNodeDefinition","Data Attribute:" + value  );
                            dataAttrs.add(value);
                        }
                    }
                }
            } else if ("Accessors".equals(nodeChild.getElementName())) {
                ArrayList accessors = nodeChild.getChildrenList();
                for( int k = 0; k < (accessors == null ? 0 : accessors.size()); k++) {
                 DefElement accessor = (DefElement)accessors.get(k);
                    if ("item".equalsIgnoreCase(accessor.getElementName())) {
                        String value = CubicDataMapHandler._resolveAttribute( accessor, "Value" );
                        m_logger.finer( TreeDataMapHandler.class.getName(),
                                      "handleNodeDefinition","Child Accessor:" + value  );
                        // With several accessor items, the last one read is kept.
                        childAccessor = value;
                    }
                }
            }
        }
        // Without any value item the layer definition is built with a null value attribute.
        TreeLayerDefinition layerDef = new TreeLayerDefinition(valueAttr);
        layerDef.setLabelAttribute(labelAttr);
        layerDef.setDefName(defName);
        layerDef.setLayerName(layerName);
        layerDef.setDataAttributes(dataAttrs);
        layerDef.setChildAccessor(childAccessor);
        // Only getDefinitionState passes -1, for the nodeDefinition directly under the data map;
        // handleTreeEdge passes 0 or 1.
        if ( edge == -1 ) {
            defState.setQueryLayer(layerDef);
        } else {
            defState.addLayer(edge, layerDef);
        }
       m_logger.exiting( TreeDataMapHandler.class.getName(),"handleNodeDefinition",Integer.valueOf(edge) );

    }

}
