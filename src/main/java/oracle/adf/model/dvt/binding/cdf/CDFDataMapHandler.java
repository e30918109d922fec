package oracle.adf.model.dvt.binding.cdf;

import oracle.adf.model.dvt.binding.common.CommonDataMapHandler;
import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.mom.xml.DefElement;

/**
 * CDFDataMapHandler parses the DisplayInfo portion of the
 * CDF binding to generate CDFDefinition objects.  These
 * definition objects handle the CDF binding's definition
 * state set via the Cube wizard and the JUCtrlHierTypeBinding
 * generation.
 * 
 */
@Deprecated
public class CDFDataMapHandler extends CommonDataMapHandler {

    private static ADFLogger m_logger = ADFLogger.createADFLogger(CDFDataMapHandler.class);

    /**
     * Parses the children of the passed in bindingElement XML.
     * When the root handle element holds CDF binding
     * information, a defState CDFDefinitionState object is returned.
     *
     * @param bindingElement    XML metadata elements for the display node
     * @param strDataMap    DataMap type property normally "DataMap"
     * @param rowEdge    Name of the Edge for the rows
     * @param colEdge    Name of the Edge for the columns
     * @param gauge    Boolean indicating if this is a CDF Gauge
     * @return    CDFDefinitionState object representing the binding's definition state.
     */
    public static CDFDefinitionState getDefinitionState(DefElement bindingElement
                                            ,String strDataMap
                                            ,String rowEdge
                                            ,String colEdge
                                            ,boolean gauge) {
        // Returns null when the DataMap child is missing, when neither edge element exists, or
        // when isCDFQuery is not exactly "true".
        m_logger.entering(CDFDataMapHandler.class.getName()
                       ,"getDefinitionState");
        DefElement dataMap = bindingElement.findChildElement(strDataMap);
        if (null == dataMap) {
            return null;
        }
        DefElement columns = dataMap.findChildElement(colEdge);
        DefElement rows = dataMap.findChildElement(rowEdge);
        if (columns == null && rows == null) {
            return null;
        }

        String cdf = _resolveAttribute(dataMap, "isCDFQuery");
        // Compares against the string "true", so "TRUE" or a missing attribute yields null instead
        // of a definition state.
        if (Boolean.valueOf(true).toString().equals(cdf)) {
            m_logger.finer(CDFDataMapHandler.class.getName()
                        ,"getDefinitionState"
                        ,"creating CDFDefinition");
            CDFDefinitionState defState = new CDFDefinitionState();
            // edge 0 holds the columns, edge 1 the rows
            handleCDFEdge(0,columns,defState);
            handleCDFEdge(1,rows,defState);
            defState.setGauge(gauge);

            // get caching attribute.
            boolean caching = _resolveBooleanAttribute(dataMap
                                                     ,"caching"
                                                     ,true);
            defState.setCaching(caching);
            m_logger.exiting(CDFDataMapHandler.class.getName()
                            ,"getDefinitionState");
            return defState;
        }
        return null;
    }

    // parses the "edge" definition
    protected static void handleCDFEdge(int edge
                                        ,DefElement edgeDef
                                        ,CDFDefinitionState defState) {
        // Maps the edge's "value" attribute, the structure definition name, to the given edge
        // number in the state.
        m_logger.entering(CDFDataMapHandler.class.getName()
                        ,"handleCDFEdge"
                        ,Integer.valueOf(edge));
        String defName = _resolveAttribute(edgeDef,"value");
        defState.setEdgeMap(edge,defName);
        m_logger.exiting(CDFDataMapHandler.class.getName()
                       ,"handleCDFEdge"
                       ,Integer.valueOf(edge));
    }

}
