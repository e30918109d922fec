package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.cdf.CDFDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adf.model.dvt.binding.transform.TreeDataMapHandler;
import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.mom.xml.DefElement;

/*
 * CubicDataMapHandler
 * 
 * - which definition state is created depends on the classification of the
 * payload reflected by the document element passed in.
 */
 @Deprecated
public abstract class CubicDataMapHandler extends CommonDataMapHandler 
{

  protected CubicDataMapHandler()
  {
    super();
  }

  protected static CommonDefinitionState getDefinitionState(DefElement bindingElement, String strDataMap, String strRowLayers, String strColumnLayers, CollisionStrategy type, boolean suppressEmptyLayer)
  {
    m_logger.entering(CubicDataMapHandler.class.getName(), "getDefinitionState");
    
    // The order of checks is CDF first, then tree, then rowset. The first non-null state wins, so
    // a binding that matches more than one kind is classified by the earliest check.
    CommonDefinitionState state = CDFDataMapHandler.getDefinitionState(bindingElement, strDataMap, strRowLayers, strColumnLayers, false);
    
    /*
     * Next we check the binding definition for tree data.
     */
    if(state == null)
      state = TreeDataMapHandler.getDefinitionState(bindingElement, strDataMap, strRowLayers, strColumnLayers);
     
   /*    
    * Finally we check the binding definition for a rowset.
    */
    if(state == null)
      state = RowsetDataMapHandler.getDefinitionState(bindingElement, strDataMap, strRowLayers, strColumnLayers, type, suppressEmptyLayer);
    
    m_logger.exiting(CubicDataMapHandler.class.getName(), "getDefinitionState");
    
    return state;
  }
  
  protected static String getType(DefElement bindingElement)
  {
    /*
     * either...
     * 
     * - a 'nodeDefinition' child element marks a tree binding
     * 
     * - 'item' and 'data' child elements mark mixed frequency and data column
     * bindings
     */
   
    ArrayList pChildElements = bindingElement.getChildrenList();
    // A null child list is treated as empty, so the result is null.
    for(int i=0;i<(null == pChildElements ? 0 : pChildElements.size());i++)
    {
      DefElement child = (DefElement)pChildElements.get(i);

      // The first child that matches decides the result, so the order of the children matters.
      if("nodeDefinition".equals(child.getElementName()))
        return "tree";

      if("item".equals(child.getElementName()))
      {
        String strType = CubicDataMapHandler._resolveAttribute(child, "type");
        if("mixed_frequency".equals(strType))
          return "mixed_frequency";
      }
        
      if("data".equals(child.getElementName()))
      {
        String strValue = CubicDataMapHandler._resolveAttribute(child, "value");
        String strQualifier = CubicDataMapHandler._resolveAttribute(child, "qualifier");
        // A data column needs both value and qualifier to be non-empty; if either one is missing,
        // the child is ignored.
        if(strValue != null && !strValue.equals("") && strQualifier != null && !strQualifier.equals(""))
          return "data_column";
      }
    }
    
    return null;
  }
  
  protected enum CollisionStrategy
  {
    NONE,
    DUPLICATE
  }
  
  private static ADFLogger m_logger = ADFLogger.createADFLogger(CubicDataMapHandler.class);
}
