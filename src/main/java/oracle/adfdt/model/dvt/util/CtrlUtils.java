package oracle.adfdt.model.dvt.util;

import java.util.Iterator;
import java.util.List;

import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.util.JSR227Util;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;

/**
 * The Developer Tools ModelLayer DVT Control Utils
 */
@Deprecated
public class CtrlUtils

{
  protected CtrlUtils()
  {
  }  


  /**
   *
   * This is a helper method that searches an AccessorDefinition whose
   * Accessed StructureDefinition's ViewObject's Name property is strViewDefName.
   *
   * @return the AccessorDefinition or null in a case of error or null result set.
   *
   * @param findRootSd const StructureDefinition*. A StructureDefinition of a RootAccessor
   * @param strViewDefName String. A view definition name
   *
   * @see oracle.binding.meta.StructureDefinition
   * @see oracle.binding.meta.AccessorDefinition
   */
  static public AccessorDefinition findAccessorDefinition( StructureDefinition findRootSd, String strViewDefName )
  {
    // preliminary checks: input parameters
    if ( ( ( null == findRootSd ) || ( null == strViewDefName ) ) )
      return null;

    // Check Top Level structure
    if( isCorrectStructure( findRootSd, strViewDefName ) )
    {
      //Return the parent AccessorDefinition
      Definition parentDef = findRootSd.getDefinitionParent();
      // Only an accessor parent is cast to AccessorDefinition; a matching root with any other
      // parent, or none, ends the search with null instead of going on to its children.
      if( ( null != parentDef ) && ( Definition.TYPE_ACCESSOR == parentDef.getDefinitionType() ) )
        return (AccessorDefinition) parentDef;
      else
        return null;
    }

    // Get Child Accessors Definitions
    DefinitionContainer accDefs = findRootSd.getAccessorDefinitions();
    // A structure with no accessors is a leaf, so this branch of the depth-first search ends here.
    if( ( null == accDefs ) || ( accDefs.isEmpty() ) )
      return null;
    //end if( null == accDefs  )

    //Visit all Accessor Definitions, i.e. accessed structureDefinitions
    Iterator iAccDefs = accDefs.iterator();
    while( iAccDefs.hasNext() )
    {
      // The container is taken to hold only AccessorDefinition entries; anything else throws
      // ClassCastException.
      AccessorDefinition curAccDef = (AccessorDefinition) iAccDefs.next();
      if ( null == curAccDef )
        continue;
      //end if( null == curAccDef )

      //else get Accessed StructureDefinition
      StructureDefinition curAccSd = curAccDef.getStructure();

      //and Search recursively
      AccessorDefinition childAccDef = findAccessorDefinition( curAccSd, strViewDefName );
      // The first match in iteration order wins, so with duplicate view names the earliest branch
      // is returned.
      if( childAccDef != null )
        return childAccDef;
      //end if( childAccDef != null )
    }
    //end while( iAccDefs.hasNext() )
    return null;
  }


  /**
   * the method compares the given structure definition's name vs. the given struct_def_name
   *
   * @return bool. true is the definition names matches otherwise - false
   *
   * @param sDef const StructureDefinition*. Structure definition
   * @param viewDefName String. A view definition name to be pass to the method
   *
   * @see oracle.binding.meta.StructureDefinition
   * @see oracle.adfdt.model.util.JSR227Util
   */
  public static boolean isCorrectStructure(StructureDefinition sDef, String viewDefName)
  {
    if((null == sDef) || (null == viewDefName))
      return false;
    //end if( ( null == sDef ) || ( null == viewDefName ) )

    if(JSR227Util.isViewObject(sDef)) // check if the binding structure represents a data source or service
    {
      // For view objects only the full name property is compared; the later checks are not tried
      // even when this does not match.
      String pViewName = JSR227Util.getObjectFullNameProperty(sDef);
      return ( viewDefName.equals(pViewName) );
    }

    Object pModelElement = JSR227Util.getModelObjectProperty(sDef);   // if the binding connects with the deployed service, the BeanClass should be compared
    if((null != pModelElement) && (pModelElement instanceof BeanStructure))
      return ( viewDefName.equals(((BeanStructure)pModelElement).getBeanClass()) );

    // something else. compare the full names
    return ( viewDefName.equals(sDef.getFullName()) );
  }

  /**
   * True when any item of the edge has a "type" attribute equal to "mixed_frequency". The edge
   * must not be null; a null item list gives false.
   */
  public static boolean isMixedFrequencyBindingTypeEdge(Edge edge)
  {
    List arItems = edge.getItems();
    Item curItem = null;
    for(int i = 0; i <(null ==arItems ? 0:arItems.size()); i++)
    {
      // Items are taken to be non-null Item instances; a null entry throws NullPointerException.
      curItem = (Item)arItems.get(i);
      if( curItem.hasAttribute("type") )
      {
        if("mixed_frequency".equals( curItem.getAttribute("type") ) )
          return true;
      }
    }
    return false;
  }

  /**
   * the method determines if the given JSR227 object represents the DVT binding or not
   *
   * @return bool. true if the object is a DVT binding otherwise - false
   *
   * @param ctrlObject BaseObject. The JSR227 object
   *
   * @see oracle.adfdt.model.objects.BaseObject
   */
  public static boolean isDvtBinding(BaseObject ctrlObject)
  {
    // Matched by exact namespace URL string; a null object or null namespace gives false.
    if((null != ctrlObject) && "http://xmlns.oracle.com/adfm/dvt".equals(ctrlObject.getNameSpaceUrl()) )
      return true;
    return false ;// default
  }
}
