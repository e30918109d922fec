/*
 * Builds a rowset definition state from a parsed binding element and one of its named data map
 * children. getDefinitionState is the entry point: it picks a plain, mixed-frequency or
 * data-column state from the edge types, then fills the column edge (0), row edge (1) and optional
 * page edge (2) through handleEdge. After the edges it applies aggregated items, sorts,
 * hierarchies, drills and node attributes, and last it records the finished layout as the original
 * layout. The order matters: aggregated items and drills look layers up by name, so the edges must
 * be filled first. Drills also need the table that the hierarchy step returns. Static maps
 * translate aggregation locations, aggregation types and sort directions to and from their names.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.adf.model.dvt.binding.common.CubicDataMapHandler;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.QDRSliceSortDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.SortDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.SortInfo;
import oracle.dss.util.transform.Filter;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;
import oracle.jbo.mom.xml.DefElement;

/**
 * A handler for DSS XML rowset datamaps that constructs a Rowset definition state 
 * based on the parsed binding definition.
 */
@Deprecated
public class RowsetDataMapHandler extends CubicDataMapHandler {
    /**
     * Shared by every static method here to log entry, exit and finer-level detail about each
     * parsed element.
     */
    private static ADFLogger m_logger = ADFLogger.createADFLogger(RowsetDataMapHandler.class);
    /**
     * Reverse lookup for getAggLocation(AggLocation). The static block below fills it with only
     * AFTER, BEFORE and REPLACE, so any other location maps to null.
     */
    private static HashMap<AggLocation, String> m_locationStringMap = new HashMap<AggLocation, String>();
    /**
     * Reverse lookup for getAggType(AggType). It holds the eight types registered in the static
     * block, and unregistered types map to null.
     */
    private static HashMap<AggType, String> m_typeStringMap = new HashMap<AggType, String>();
    private static HashMap<Integer, String> m_directionStringMap = new HashMap<Integer, String>();
    /**
     * Forward lookup for getSortDirection(String). Its only keys are the exact upper-case strings
     * "ASCENDING" and "DESCENDING".
     */
    private static HashMap<String, Integer> m_stringDirectionMap =  new HashMap<String, Integer>();

    static {
        // The static initializer fills all four maps once, before any handler method can run.
        m_locationStringMap.put(AggLocation.AFTER, "AFTER");
        m_locationStringMap.put(AggLocation.BEFORE, "BEFORE");
        m_locationStringMap.put(AggLocation.REPLACE, "REPLACE");

        m_typeStringMap.put(AggType.AVERAGE, "AVERAGE");
        m_typeStringMap.put(AggType.COUNT, "COUNT");
        m_typeStringMap.put(AggType.MAX, "MAX");
        m_typeStringMap.put(AggType.MIN, "MIN");
        m_typeStringMap.put(AggType.NONE, "NONE");
        m_typeStringMap.put(AggType.STDDEV, "STDDEV");
        m_typeStringMap.put(AggType.SUM, "SUM");
        m_typeStringMap.put(AggType.VARIANCE, "VARIANCE");

        // Each sort direction is registered in both directions so that the int and String
        // overloads of getSortDirection are inverses for these two constants.
        m_directionStringMap.put(SortInfo.ASCENDING, "ASCENDING");
        m_stringDirectionMap.put("ASCENDING", SortInfo.ASCENDING);
        m_directionStringMap.put(SortInfo.DESCENDING, "DESCENDING");
        m_stringDirectionMap.put("DESCENDING", SortInfo.DESCENDING);
    }

    /**
     * Returns a CommonDefinitionState constructed from the given DefElement, strDataMap, 
     * rowEdge and colEdge instructions.
     *
     * @return a CommonDefinitionState constructed from the given DefElement, strDataMap, rowEdge and colEdge
     * @param bindingElement the parsed binding element
     * @param strDataMap the name of the data map
     * @param rowEdge the row edge
     * @param colEdge the column edge
     * @param collisionStrategy how to handle item conflicts when both the row and column are called out
     * @param suppressEmptyDataLayer whether a data layer without labels is moved off the edge
     */
    public static CommonDefinitionState getDefinitionState(DefElement bindingElement, String strDataMap, 
                                                           String rowEdge, String colEdge, 
                                                           CollisionStrategy collisionStrategy,
                                                           boolean suppressEmptyDataLayer) {
        // Find the data map element
        DefElement dataMap = bindingElement.findChildElement(strDataMap);
        // A missing data map, or a missing row or column edge below, yields null instead of a
        // partial state, so callers must check for null.
        if (null == dataMap)
            return null;
        // Find columns edge specification
        DefElement columns = dataMap.findChildElement(colEdge);
        // Find rows edge specification
        DefElement rows    = dataMap.findChildElement(rowEdge);
        if (columns == null || rows == null) {
            return null;
        }
        /*
         * Determine the types of the col edge and row edge
         */
        String columnType = getType(columns);
        String rowType    = getType(rows); 
       
        /*
         * determine if the binding is a pie (col edge and collisionStrategy)
         */
        
        String type       = _resolveAttribute(bindingElement, "type");
        // Pie and ring bindings take the artificial layer on the rows edge instead of the columns.
        // For example, type BAR with DUPLICATE forces unique columns only, PIE with DUPLICATE
        // forces unique rows only, and any other strategy forces neither.
        boolean singlePie = "PIE".equals(type) || "RING".equals(type);
        boolean forceUniqueCols = !singlePie && CollisionStrategy.DUPLICATE.equals(collisionStrategy);
        boolean forceUniqueRows = singlePie && CollisionStrategy.DUPLICATE.equals(collisionStrategy);

        RowsetDefinitionState defState = null;
        // The mixed-frequency check comes first, so it wins when one edge is mixed_frequency and
        // the other is data_column. It also cancels both artificial layers.
        if ("mixed_frequency".equals(columnType) || "mixed_frequency".equals(rowType)) {
            m_logger.finer(RowsetDataMapHandler.class.getName(), "getTransformDefinition", 
                           "creating MixedFrequencyTransformDefinition");
            defState = new MixedFrequencyRowsetDefinitionState();
            forceUniqueCols = false;
            forceUniqueRows = false;
        }
        else if ("data_column".equals(columnType) || "data_column".equals(rowType)) {
            m_logger.finer(RowsetDataMapHandler.class.getName(), "getTransformDefinition", 
                           "creating DataColumnTransformDefinition");
            defState = new DataColumnRowsetDefinitionState();
        }
        else {
            m_logger.finer(RowsetDataMapHandler.class.getName(), "getTransformDefinition",
                           "creating TransformDefinition");
            defState = new RowsetDefinitionState();
        }

        // Caching is on unless the data map sets the caching attribute to false.
        boolean caching = _resolveBooleanAttribute(dataMap, "caching", true);
        defState.setCaching(caching);
        
        // edges: 0 = columns, 1 = rows, 2 = pages
        handleEdge(0, columns, defState, forceUniqueCols, suppressEmptyDataLayer);
        // Columns are handled before rows, so layers that both edges send to the suppressed area
        // (layer group 4) are added column-first.
        handleEdge(1, rows, defState, forceUniqueRows, suppressEmptyDataLayer);
       
        DefElement pages = dataMap.findChildElement("pages");
        // Pages never get the artificial layer, whatever the collision strategy.
        if (null != pages)
           handleEdge(2, pages, defState, false, suppressEmptyDataLayer);

        DefElement aggregatedItems = dataMap.findChildElement("aggregatedItems");
        // This step runs after the edges because handleAggregatedItems attaches totals to layers
        // that already exist by name.
        if (aggregatedItems != null)
            handleAggregatedItems(aggregatedItems, defState);

        DefElement sorts = dataMap.findChildElement("sorts");
        if (sorts != null)
            handleSorts(sorts, defState, rowEdge, colEdge);

        DefElement hiers = dataMap.findChildElement("hierarchies");
        // This stays null when no hierarchies element exists, and that value is what handleDrills
        // receives.
        HierarchyTable hierTable = null;
        if (hiers != null)
           hierTable = handleHierarchies(hiers, defState);

        DefElement drills = dataMap.findChildElement("drills");
        // Drills are resolved against the hierarchy table so that drilled columns can insert the
        // hierarchy child layer.
        if (drills != null)
           handleDrills(drills, defState, hierTable);

        //
        // handle the attribute definition
        //
        DefElement attrNode = bindingElement.findChildElement("nodeDefinition");
        // The attribute definition is read from the binding element itself, not from the data map.
        if (attrNode != null)
            handleAttrNode(attrNode, defState);

        /*
         * Keep a copy of the original layout in the state object
         */
        defState.setOriginalLayout(defState.getLayout());

         m_logger.exiting(RowsetDataMapHandler.class.getName(), "getTransformDefinition");
        
        return defState;
    }
    
    /**
     * Collects the Value attribute of every child named item (matched case-insensitively) under
     * AttrNames into a set, so duplicate values collapse. Items without Value are skipped. When no
     * value is found, setAttributes is never called and the state keeps whatever attributes it
     * already had.
     */
    protected static void handleAttrNode(DefElement attrNode, RowsetDefinitionState defState) {
        DefElement attrNames = attrNode.findChildElement("AttrNames");
        if (attrNames != null) {
            ArrayList items = attrNames.getChildrenList();
            if (items != null) {
                HashSet<String> attrs = new HashSet<String>();
                for (int i = 0; i < items.size(); i++) {
                    DefElement item = (DefElement) items.get(i);
                    if ("item".equalsIgnoreCase(item.getElementName())) {
                        String attr = _resolveAttribute(item, "Value");
                        if (attr!= null)
                            attrs.add(attr);
                    }
                }
                if (!attrs.isEmpty())
                    defState.setAttributes(attrs);
            }
        }
    }

    /**
     * Reads one edge definition into defState: an optional artificial layer, then edge-level
     * totals from numbered attributes, then one layer for each data or item child in document
     * order. nTargetEdge is the edge index (0 columns, 1 rows, 2 pages). Data layers may be moved
     * to layer group 4 when suppressed.
     */
    protected static void handleEdge(int nTargetEdge,
                               DefElement edgeRootDef,
                               RowsetDefinitionState defState,
                               boolean forceUnique,
                               boolean suppressEmptyDataLayer) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "handleEdge", nTargetEdge);
        
        // The artificial layer is added before any other layer, so it always comes first on that
        // edge.
        if (forceUnique) {
            // force an artificial layer to distinquish between col and row
            defState.addLayer(nTargetEdge, 
                              new LayerDefinition("__ArtificialLayer"));
        }
        
        /*
         * read in any edge totals
         */
        String totalLabel;
        String totalLocation;
        String totalType;
        /** edge level totals */
        List<TotalDefinition> totals = new ArrayList<TotalDefinition>();
        // Totals are read from attributes totalLabel, totalLabel1, totalLabel2 and so on, and the
        // scan stops at the first missing label. For example, with totalLabel and totalLabel1
        // present the loop reads the suffixes "", "1" and "2" and stops at "2". A label whose
        // location or type is missing adds nothing, but the counter still advances to the next
        // suffix.
        int totalCount = 0;
        do {
            String countStr = totalCount > 0 ? Integer.toString(totalCount) : "";
            totalLabel = _resolveAttribute(edgeRootDef, "totalLabel" + countStr);
            if (totalLabel != null) {
                totalLocation =
                        _resolveAttribute(edgeRootDef, "totalLocation" + countStr);
                totalType =
                        _resolveAttribute(edgeRootDef, "totalType" + countStr);
                if (totalLocation != null && totalType != null) {
                    m_logger.finer(RowsetDataMapHandler.class.getName(), "handleEdge", 
                                   "Adding edge total:", totalLabel + ',' + totalLocation + ',' + totalType);
                    totals.add(
                        new TotalDefinition(getAggType(totalType),
                                            totalLabel,
                                            getAggLocation(totalLocation)));
                }
                totalCount++;
            }
        } while (totalLabel != null);
        // The edge gets null, not an empty array, when no complete total was found.
        TotalDefinition[] totalDef = totals.size() > 0 ? totals.toArray(new TotalDefinition[0]) : null;
        defState.getEdge(nTargetEdge).setTotalDefinition(totalDef);
        
        // Begin iterating over the children of an edge definition
        ArrayList arChildren = edgeRootDef.getChildrenList();
        // A null child list is treated as no children.
        for (int i = 0; i < (null == arChildren ? 0 : arChildren.size()); i++) {
            // We have an edge definition child
            DefElement curChild = (DefElement)arChildren.get(i);
            if ("data".equals(curChild.getElementName())) {
                String strValue = _resolveAttribute(curChild, "value");
                String strQualifier = _resolveAttribute(curChild, "qualifier");
                String itemLabel = _resolveAttribute(curChild, "itemLabel");
                String strSelected = _resolveAttribute(curChild, "selected");
                boolean dataColumn = false;
                // Data-column mode needs both value and qualifier and a
                // DataColumnRowsetDefinitionState. Otherwise the data child builds only an
                // ordinary data layer.
                if (strValue != null && strQualifier != null && defState instanceof DataColumnRowsetDefinitionState) {
                    m_logger.finer(RowsetDataMapHandler.class.getName(), "handleEdge", 
                                   "Adding data column:", strValue + ',' + strQualifier);
                    dataColumn = true;
                    DataColumnRowsetDefinitionState dcDefState = ( DataColumnRowsetDefinitionState )defState;
                    dcDefState.setDataColumn(strValue);
                    dcDefState.setDataItemIDColumn(strQualifier);
                }

                // Every data layer has the same fixed name, "DataLayer", whatever the edge.
                RowsetDataLayerDefinition dataLayerDef = new RowsetDataLayerDefinition("DataLayer");
                if (itemLabel != null)
                    dataLayerDef.setItemLabel(itemLabel);
                
                dataLayerDef.setSelected(strSelected); 
                
                boolean aggregateDuplicates = _resolveBooleanAttribute(curChild, "aggregateDuplicates", false);
                
                if (aggregateDuplicates)
                    dataLayerDef.setDuplicatesAggregated(true);
                
                // A missing or empty defaultAggregateType falls back to SUM. A name that is not an
                // AggType constant makes getAggType throw IllegalArgumentException.
                AggType defaultAggType = getAggType(_resolveAttribute(curChild, "defaultAggregateType"));
                defaultAggType = defaultAggType == null ? AggType.SUM : defaultAggType;
                
                dataLayerDef.setDefaultAggType(defaultAggType);

                // Begin iterating through children of <data>
                ArrayList dataItems = curChild.getChildrenList();
                
                /*
                 * Suppress the data layer when its single item has no label
                 */
                 
                boolean suppressDataLayer = dataItems != null && dataItems.size() == 1;
                
                // suppressDataLayer starts true only when data has exactly one child element of
                // any kind. Any item whose label differs from "__NO_LABEL", including a missing
                // label, clears it. So one item labeled "__NO_LABEL" keeps the flag, and two
                // children never set it.
                for (int j = 0; j < (dataItems == null ? 0 : dataItems.size()); j++) {
                    DefElement dataItem = (DefElement)dataItems.get(j);

                    if ("item".equals(dataItem.getElementName())) {
                        String strAttr = _resolveAttribute(dataItem, "value");
                        String strLabel = _resolveAttribute(dataItem, "label");
                        String itemExpression = _resolveAttribute(dataItem, "itemExpression");
                       
                       if (!"__NO_LABEL".equals(strLabel))
                           suppressDataLayer = false;
                       
                        DataItemDefinition dataItemDef = new DataItemDefinition(strAttr);
                        dataItemDef.setLabel(strLabel);
                        dataItemDef.setItemExpression(itemExpression);
                        // A per-item aggregateType is applied only when present, so otherwise the
                        // item keeps the DataItemDefinition default rather than the layer default.
                        AggType override = getAggType(_resolveAttribute(dataItem, "aggregateType"));
                        if (override != null)
                            dataItemDef.setAggType(override);
                        m_logger.finer(RowsetDataMapHandler.class.getName(), "handleEdge", 
                                       "Adding data item:", strAttr + ',' + strLabel);
                        dataLayerDef.addDataItem(dataItemDef);
                        // Outside data-column mode, properties are nested under each item and
                        // belong to that item. If an item has several properties children, the
                        // last one overwrites the earlier ones.
                        if (!dataColumn){
                           ArrayList nodeProperties = dataItem.getChildrenList();
                           for ( int  k = 0; k < ( nodeProperties == null ? 0 : nodeProperties.size() ); k++ ){
                              DefElement defProperties = ( DefElement )nodeProperties.get(k);
                              if ("properties".equals( defProperties.getElementName())) {
                                 HashMap<String, String> properties = getProperties( defProperties );
                                 HashMap<String, AggType> propAggs = getPropertyAggregations( defProperties );
                                 dataItemDef.setDataProperties( properties );
                                 dataItemDef.setDataPropertyAggregations( propAggs );
                              }
                           }
                        }
                   
                    }
                    else if (dataColumn && "properties".equals( dataItem.getElementName()) ){
                       // In data-column mode, a properties element beside the items applies to the
                       // whole state, not to one item. If there are several, the last one wins.
                       HashMap<String, String> properties = getProperties( dataItem );                           
                       HashMap<String, AggType> propAggs = getPropertyAggregations( dataItem );                           
                       DataColumnRowsetDefinitionState dcDefState = (DataColumnRowsetDefinitionState)defState;
                       dcDefState.setDataProperties( properties );
                       dcDefState.setDataPropertyAggregations( propAggs );
                    }
                    
                }
               
                // The data layer is parked in layer group 4, with its source edge recorded, only
                // when both the caller's flag and the single-unlabeled-item check agree.
                if(suppressDataLayer && suppressEmptyDataLayer) {
                    dataLayerDef.setOriginalEdge(nTargetEdge);
                    defState.addLayer(4, dataLayerDef);
                }
                else                   
                    defState.addLayer(nTargetEdge, dataLayerDef);
            }

            else if ("item".equals(curChild.getElementName())) {
                String strType = _resolveAttribute(curChild, "type");
                // A mixed_frequency item uses its value both as the dynamic layer and as the
                // mixed-frequency layer, and it reads only itemLabel and itemExpression. When the
                // state is not a mixed-frequency state, the same element is parsed as an ordinary
                // layer instead.
                if ("mixed_frequency".equals(strType) && defState instanceof MixedFrequencyRowsetDefinitionState) {
                    String strAttr = _resolveAttribute(curChild, "value");
                    m_logger.finer(RowsetDataMapHandler.class.getName(), "handleEdge", 
                                   "Adding mixed frequency item:", strAttr);
                    String strItemLabel = _resolveAttribute(curChild, "itemLabel");
                    String strItemExpression = _resolveAttribute(curChild, "itemExpression");
                    
                    MixedFrequencyRowsetDefinitionState mfDefState = ( MixedFrequencyRowsetDefinitionState )defState;
                    mfDefState.setDynamicLayer( strAttr);
                    mfDefState.setMixedFrequencyLayer( strAttr );
                    
                    LayerDefinition layerDef = new LayerDefinition(strAttr);
                    if (strItemLabel != null)
                      layerDef.setItemLabel(strItemLabel);
                    layerDef.setItemExpression(strItemExpression);
                    mfDefState.addLayer(nTargetEdge, layerDef);
                }
                else
                    defState.addLayer(nTargetEdge, getLayerDefinition( curChild ));
            }
        }
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "handleEdge", nTargetEdge);
    }
    
    /**
     * Builds a plain layer from an element's value, label, itemLabel, itemExpression,
     * sortAttribute and selected attributes. handleEdge calls it for item children and
     * getHierarchies for nested hierarchy children, and in both cases it logs under the handleEdge
     * tag.
     */
    private static LayerDefinition getLayerDefinition( DefElement curChild ){
       String strAttr = _resolveAttribute(curChild, "value");
       String strLabel = _resolveAttribute(curChild, "label");
       m_logger.finer(RowsetDataMapHandler.class.getName(), "handleEdge", 
                      "Adding item:", strAttr + ',' + strLabel);
       String strItemLabel = _resolveAttribute(curChild, "itemLabel");
       String strItemExpression = _resolveAttribute(curChild, "itemExpression");
       String strSortAttr = _resolveAttribute(curChild, "sortAttribute");
       String strSelected = _resolveAttribute(curChild, "selected");
      
       LayerDefinition layerDef = new LayerDefinition(strAttr);
       layerDef.setLabelAttribute(strLabel);
       if (strItemLabel != null)
           layerDef.setItemLabel(strItemLabel);
       if(strSortAttr != null)
           layerDef.setSortAttribute(strSortAttr);
       layerDef.setItemExpression(strItemExpression);
       layerDef.setSelected(strSelected);
       return layerDef;
    }
    
    /**
     * Maps each property child's name to its value, using the value as the name when name is
     * absent. For example, a property with value="Sales" and no name becomes Sales->Sales.
     * Children without a value are skipped, and a repeated name keeps the last value. The result
     * is never null.
     */
    private static HashMap<String, String> getProperties( DefElement element ){
       HashMap<String, String> props = new HashMap<String, String>();  
       ArrayList properties = element.getChildrenList();
       for ( int  k = 0; k < ( properties == null ? 0 : properties.size() ); k++ ){
          DefElement property = ( DefElement )properties.get(k);
          if ("property".equals( property.getElementName())){
             String strProperty = _resolveAttribute(property, "value");
             String strName = _resolveAttribute(property, "name" );
             strName = strName == null ? strProperty : strName;
             if ( strProperty != null && strName != null ){
                m_logger.finer(RowsetDataMapHandler.class.getName(), "getProperties", 
                        "Parsed data property:", strName + ":" + strProperty);
                props.put( strName, strProperty );
             }
          }
       }        
       return props;
    }
    
    /**
     * Maps each property name to its parsed aggregateType. Unlike getProperties there is no
     * fallback to value, so an unnamed property gets data but no aggregation entry.
     */
    private static HashMap<String, AggType> getPropertyAggregations( DefElement element ){
       HashMap<String, AggType> propAggs = new HashMap<String, AggType>(); 
       ArrayList properties = element.getChildrenList();
       for ( int  k = 0; k < ( properties == null ? 0 : properties.size() ); k++ ){
          DefElement property = ( DefElement )properties.get(k);
          if ("property".equals( property.getElementName())){
              String strName = _resolveAttribute(property, "name" );
              if ( strName != null ){
                 String strAgg = _resolveAttribute( property, "aggregateType");
                 if ( strAgg != null ){
                    AggType aggType = getAggType( strAgg );
                    propAggs.put( strName, aggType );
               }                
             }
          }
       }         
       return propAggs;
    }
    
    /**
     * Turns each item child into a total. The label falls back to the value when it is missing or
     * empty, and the location falls back to REPLACE through getAggLocation. The type is null when
     * absent. A layer already placed on an edge with that name receives the total directly.
     * Otherwise the total is stored on the state, keyed by the name.
     */
    protected static void handleAggregatedItems(DefElement aggregatedItems, RowsetDefinitionState defState) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "handleAggregatedItems");
        
        ArrayList children = aggregatedItems.getChildrenList();
        for (int i = 0; i < children.size(); i++) {
            DefElement child = (DefElement)children.get(i);
            if ("item".equals(child.getElementName())) {
                String strValue = _resolveAttribute(child, "value");
                String strType = _resolveAttribute(child, "aggregateType");
                String strLabel = _resolveAttribute(child, "aggregateLabel");
                if( strLabel == null || strLabel.length() == 0)
                    strLabel = strValue;
                String strLocation =
                    _resolveAttribute(child, "aggregateLocation");
                TotalDefinition totalDef =
                    new TotalDefinition(getAggType(strType), strLabel,
                                        getAggLocation(strLocation));
                LayerDefinition layerDef =
                    defState.getLayerDefinitionByLayerName(strValue);
                if (layerDef != null) {
                    m_logger.finer(RowsetDataMapHandler.class.getName(), "handleAggregatedItems", 
                                   "Adding total:", strValue + ',' + strLabel + ',' + strLocation + ',' + strType);
                    layerDef.addTotalDefinition(totalDef);
                } else
                    defState.addAggregatedItem(strValue, totalDef);
            }
        }
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "handleAggregatedItems");
    }

    protected static void handleSorts(DefElement sorts, RowsetDefinitionState defState,  String rowEdge,
                                      String colEdge) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "handleSorts");
        
        ArrayList<SortDefinition> arSorts = getSorts(sorts, rowEdge, colEdge);
        defState.setSorts(arSorts);
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "handleSorts");
    }

    /**
     * Parses the hierarchy table, stores it on the state, and returns it so that handleDrills can
     * consult it.
     */
    protected static HierarchyTable handleHierarchies(DefElement hierarchies, RowsetDefinitionState defState) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "handleHierarchies");
        
        HierarchyTable hiers = getHierarchies(hierarchies);
        defState.setHierarchies(hiers);
        
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "handleHierarchies");
        return hiers;
    }

    /**
     * Every child element becomes one hierarchy entry; its element name is not checked. The value
     * is the parent and aggLabel the total label. A missing or unknown location resolves to
     * REPLACE and is then stored as BEFORE. Exactly one nested element gives a full child layer
     * definition. Zero or several nested elements make the code read the child attribute as a
     * plain name instead.
     */
    protected static HierarchyTable getHierarchies(DefElement hierarchies) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "getHierarchies");
        
        ArrayList children = hierarchies.getChildrenList();
        HierarchyTable hiers = new HierarchyTable();
        for (int i = 0; i < children.size(); i++) {
            DefElement childElement = (DefElement)children.get(i);
            String parent = _resolveAttribute(childElement, "value");
            String label = _resolveAttribute(childElement, "aggLabel");
            AggLocation childLoc = getAggLocation( _resolveAttribute(childElement, "location"));
            if (childLoc == AggLocation.REPLACE)
                childLoc = AggLocation.BEFORE; // REPLACE is mapped to BEFORE here
            AggType aggType =
                getAggType(_resolveAttribute(childElement, "aggregation"));
            ArrayList hierChildren = childElement.getChildrenList();
            if (hierChildren != null && hierChildren.size() == 1) {
                // child defined as a nested element
                DefElement hierChild = (DefElement)hierChildren.get(0);
                LayerDefinition childDef = getLayerDefinition(hierChild);
                hiers.add(parent, childDef, label, childLoc, aggType);
            } else {
                // child given as an attribute
                String child = _resolveAttribute(childElement, "child");
                hiers.add(parent, child, label, childLoc, aggType);
            }
        }
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "getHierarchies");
        return hiers;
    }

    /**
     * Reads the drill type, then for each child records a drill from its id, column and target
     * plus any nested location children as parallel column and value arrays. A drilled column that
     * has a hierarchy entry also changes the layout: it filters the totals of the existing child
     * layer, or it inserts a clone of the hierarchy child.
     */
    protected static void handleDrills(DefElement drillElement,
                                       RowsetDefinitionState defState,
                                       HierarchyTable hiers) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "handleDrills");
        Drill.DrillType drillType = getDrillType(drillElement);
        defState.setDrillType(drillType);

        ArrayList children = drillElement.getChildrenList();
        DrillTable drills = new DrillTable();
        for (int i = 0; i < children.size(); i++) {
            DefElement childElement = (DefElement)children.get(i);
            String column = _resolveAttribute(childElement, "column");
            String target = _resolveAttribute(childElement, "target");
            // "__NULL__" is the marker for a null target, since an attribute cannot hold null
            // itself.
            if ("__NULL__".equals(target))
                target = null;
            String id = _resolveAttribute(childElement, "id");

            // All nested elements are read as locations whatever their names, and each adds one
            // column and one value, so the two arrays always have equal length.
            ArrayList locations = childElement.getChildrenList();
            String[] qdrColumns = null;
            Object[] qdrTargets = null;
            if (locations != null) {
                List<String> cols = new ArrayList<String>();
                List<Object> targets = new ArrayList<Object>();
                DefElement locElement = null;
                for (int j = 0; j < locations.size(); j++) {
                    locElement = (DefElement)locations.get(j);
                    cols.add(_resolveAttribute(locElement, "column"));
                    String value = _resolveAttribute(locElement, "value");
                    if ("__NULL__".equals(value))
                        value = null;
                    targets.add(value);
                }
                qdrColumns = cols.toArray(new String[0]);
                qdrTargets = targets.toArray(new Object[0]);
            }
            // The drill entry is added even when the column has no hierarchy entry; the layout is
            // changed only in the branch below.
            drills.add(id, qdrColumns, qdrTargets, column, target,
                       hiers.getChild(column));
            HierarchyTable.HierInfo hierInfo = hiers.getHierInfo(column);
            if (hierInfo != null) {
                // The filter combines the drilled column and each location pair with AND. For
                // example, column Region with target East and one location Product=Shoes gives
                // Region=East AND Product=Shoes.
                Filter filter[] =
                { new Filter(column, Filter.Operator.EQUALS, target) };
                if (qdrColumns != null && qdrTargets != null &&
                    qdrColumns.length == qdrTargets.length) {
                    for (int f = 0; f < qdrColumns.length; f++)
                        filter[0].add(Filter.BooleanOperator.AND, qdrColumns[f],
                                      Filter.Operator.EQUALS, qdrTargets[f]);
                }
                LayerDefinition layerDef =
                    defState.getLayerDefinitionByLayerName(hiers.getChild(column));
                // When the hierarchy child layer is already on an edge, only an INSERT drill
                // changes it, by adding the filter to each of its totals. FILTER, REPLACE and NONE
                // leave it as it is.
                if (layerDef != null) {
                    if (drillType == Drill.DrillType.INSERT) {
                        TotalDefinition[] totals = layerDef.getTotalDefinition();
                        if (totals != null) {
                            for (int t = 0; t < totals.length; t++)
                                Utils.addFilterToTotal(totals[t], filter);
                        }
                    }
                } else {
                    TotalDefinition total = null;
                    if (drillType == Drill.DrillType.INSERT) {
                        // Only INSERT gives the new child layer a total, built from the
                        // hierarchy's aggregation, location and label, with a null label becoming
                        // "". Other drill types pass a null total.
                        total =
                                new TotalDefinition(hierInfo.m_aggType,
                                                    hierInfo.m_label ==
                                                    null ? "" :
                                                    hierInfo.m_label,
                                                    hierInfo.m_childLoc, true);
                        total.setFilters(filter);
                    }
                    try {
                        // The hierarchy's child definition is cloned, so the flag and total set
                        // here do not touch the entry shared through the hierarchy table.
                        layerDef = (LayerDefinition)hierInfo.m_child.clone();
                        layerDef.setCreatedByDrilling(true);
                        layerDef.setTotalDefinition(total);
                        LayerDefinition columnDef = defState.getLayerDefinitionByLayerName(column);
                        int[] el = defState.getEdgeAndLayer(columnDef);
                        int edge = el[0];
                        int layer = el[1];
                        // The copy goes directly after the drilled column's layer on the same
                        // edge; a REPLACE drill puts it in that layer's place, as
                        // RowsetDrillHandler.addDrill does. Any failure, including the drilled
                        // column not being found, is reported, which without a binding rethrows.
                        if (drillType == Drill.DrillType.REPLACE && defState.removeLayer(edge, layer)) {
                            // The removed drilled-column layer is kept, keyed by column name, in
                            // the state's replace-drill map.
                            defState.getReplaceDrillLayers().put(column, columnDef);
                            // The index steps back to undo the removal, so layer + 1 lands in the
                            // freed slot. For example, with the drilled column at layer 2, INSERT
                            // places the child at 3, while REPLACE removes layer 2 and places the
                            // child at 2.
                            layer--;
                        }
                        defState.addLayer(edge, layer + 1, layerDef);
                    } catch (Exception e) {
                        Utils.reportException(null, e, m_logger);
                    }
                }
            }
        }
        // The drill table is stored even when no drill was added.
        defState.setDrills(drills);
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "handleDrills");
    }

    /**
     * Matches the type attribute exactly and case-sensitively. A missing or unrecognised value,
     * for example "insert", gives NONE.
     */
    protected static Drill.DrillType getDrillType(DefElement drillElement) {
        String drillTypeStr = _resolveAttribute(drillElement, "type");
        if (drillTypeStr == null)
            return Drill.DrillType.NONE;
        if (drillTypeStr.equals("FILTER"))
            return Drill.DrillType.FILTER;
        else if (drillTypeStr.equals("REPLACE"))
            return Drill.DrillType.REPLACE;
        else if (drillTypeStr.equals("INSERT"))
            return Drill.DrillType.INSERT;
        else
            return Drill.DrillType.NONE;
    }

    /**
     * Builds sort definitions in document order from two element kinds and ignores any other
     * child. qdrSliceSort reads the direction, the edge (mapped to 1 for the row edge name,
     * otherwise 0), grouping, null ordering, an optional slice index, and a QDR built from item
     * children. categorySort sorts one item on edge -1 and is marked as grouped and as a category
     * sort. The result is never null.
     */
    protected static ArrayList<SortDefinition> getSorts(DefElement sorts, String rowEdge, String colEdge) {
        m_logger.entering(RowsetDataMapHandler.class.getName(), "getSorts");
        ArrayList children = sorts.getChildrenList();
        ArrayList<SortDefinition> arSorts = new ArrayList<SortDefinition>();
        for (int i = 0; i < children.size(); i++) {
            DefElement child = (DefElement)children.get(i);
            if ("qdrSliceSort".equals(child.getElementName())) {
                String strDirection = _resolveAttribute(child, "direction");
                String strEdge = _resolveAttribute(child, "edge");
                String strSlice = _resolveAttribute(child, "slice");
                boolean grouped =
                    _resolveBooleanAttribute(child, "grouped", false);
                boolean nullsFirst =
                    _resolveBooleanAttribute(child, "nullsFirst", false);

                // qdr
                QDR qdr = new QDR();
                ArrayList qdrMembers = child.getChildrenList();
                for (int j = 0; j < qdrMembers.size(); j++) {
                    DefElement qdrMember = (DefElement)qdrMembers.get(j);
                    if ("item".equalsIgnoreCase(qdrMember.getElementName())) {
                        String layer =
                            _resolveAttribute(qdrMember, "name");
                        String member =
                            _resolveAttribute(qdrMember, "value");
                        // A name with a value adds that member. A name without a value adds the
                        // layer with a null member. An item without a name is ignored.
                        if (layer != null && member != null)
                            qdr.addDimMemberPair(layer, member);
                        if (layer != null && member == null)
                            qdr.addDimMemberPair(layer, (QDRMember)null);
                    }
                }
                m_logger.finer(RowsetDataMapHandler.class.getName(), "handleSorts", 
                               "Adding qdr slice sort:",
                               strDirection + ',' + strEdge + ',' + qdr + ',' + grouped + ',' + nullsFirst);
                QDRSliceSortDefinition sortDef =
                    new QDRSliceSortDefinition(getSortEdge(strEdge, rowEdge, colEdge), qdr,
                                               getSortDirection(strDirection));
                sortDef.setNullsFirst(nullsFirst);
                sortDef.setGrouped(grouped);
                if (strSlice != null) {
                    try {
                        // A slice value that is not an integer is dropped, and the definition
                        // keeps its default slice.
                        int slice = Integer.valueOf(strSlice);
                        sortDef.setSlice(slice);
                    } catch (NumberFormatException nfe) {
                       // ignore
                    }
                }
                arSorts.add(sortDef);
            } else if ("categorySort".equals(child.getElementName())) {
                String strDirection = _resolveAttribute(child, "direction");
                String strItem = _resolveAttribute(child, "item");
                // qdr
                QDR qdr = new QDR();
                // The QDR holds only the item with a null member, so the sort applies to that
                // item's layer as a whole.
                qdr.addDimMemberPair(strItem, (QDRMember)null);
                QDRSliceSortDefinition sortDef =
                    new QDRSliceSortDefinition(-1, qdr,
                                               getSortDirection(strDirection));
                sortDef.setGrouped(true);
                sortDef.setCategorySort(true);
                arSorts.add(sortDef);
            }
        }
        m_logger.exiting(RowsetDataMapHandler.class.getName(), "getSorts");
        return arSorts;
    }

    /*
     * Convert the edge name into an edge number to be used for sorting
     */
    private static int getSortEdge(String edge, String rowEdge, String colEdge) {
        //-----------------Determine correct edge---------------------------//
        if (rowEdge.equalsIgnoreCase(edge)) //Row Edge is 1
            return 1;
        else
            return 0;
    }

    /*
     * Convert a String direction into an integer direction
     * (ascending/descending)
     */
    public static int getSortDirection(String direction) {
        // Looks the name up in the direction map, whose only keys are "ASCENDING" and
        // "DESCENDING", matched case-sensitively.
        return m_stringDirectionMap.get(direction);
    }

    /*
     * Convert an integer direction into a String direction
     * (ascending/descending)
     */
    public static String getSortDirection(int direction) {
        // Returns null for any int other than the ascending and descending constants.
        return m_directionStringMap.get(direction);
    }

    /*
     * Convert a string location into an AggLocation
     */
    public static AggLocation getAggLocation(String totalLocation) {
        // A null, empty or unrecognised name all resolve to REPLACE. valueOf needs the exact
        // constant name, so "after" also becomes REPLACE.
        if (totalLocation != null && totalLocation.length() != 0) {
            try {
                return AggLocation.valueOf(totalLocation);
            } catch (IllegalArgumentException e) {
                return AggLocation.REPLACE;
            } 
        }
        return AggLocation.REPLACE;
    }

    /*
     * Convert an AggLocation into a string
     */
    public static String getAggLocation(AggLocation aggLocation) {
        // Returns null for locations outside the three registered in the static block.
        return m_locationStringMap.get(aggLocation);
    }

    /*
     * Convert a string into an aggregation type
     */
    public static AggType getAggType(String totalType) {
        // A null or empty name gives null, so callers can apply their own default, as handleEdge
        // does with SUM. Any other name must match an AggType constant exactly, or valueOf throws
        // IllegalArgumentException, which is not caught here.
        if (totalType != null && totalType.length() != 0)
            return AggType.valueOf(totalType);
        return null;
    }

    /*
     * Convert an aggregation type into a string
     */
    public static String getAggType(AggType aggType) {
        // Inverse of getAggType(String) for the eight types in the map.
        return m_typeStringMap.get(aggType);
    }

    /**
     * Returns a RowsetCustomization object based on the customization element of the DefElement bindingElement
     * @return a RowsetCustomization object based on the customization element of the DefElement bindingElement
     */
    public static RowsetCustomization getRowsetCustomization(DefElement bindingElement, String rowEdge, String colEdge) {
        // Returns null unless a customization child exists and its type is exactly "rowset". The
        // layout attribute, when present, is converted by Utils into a double array. Sorts are
        // parsed by the same getSorts used for the data map, so both use identical edge and
        // direction rules.
        m_logger.entering(RowsetDataMapHandler.class.getName(), "getRowsetCustomization");
        // Find <customization>
        DefElement customization = bindingElement.findChildElement("customization");
        if (null == customization)
            return null;
        
        String type = _resolveAttribute(customization, "type");
        if("rowset".equals(type)){
           RowsetCustomization rc = new RowsetCustomization();
           String layout = _resolveAttribute(customization, "layout");
           if (layout != null)
              rc.setLayout(Utils.convertLayoutToDoubleArray(layout));
             
           DefElement sorts = customization.findChildElement("sorts");           
           if (sorts != null){
            // getSorts always returns a list, so a sorts element with no recognised children still
            // sets an empty sort list.
            ArrayList<SortDefinition> arSorts = getSorts(sorts, rowEdge, colEdge);
              if(arSorts != null)
                 rc.setSorts(arSorts);
           }
           m_logger.exiting(RowsetDataMapHandler.class.getName(), "getCustomization");
           return rc;

        }
        return null;
    }
    

}
