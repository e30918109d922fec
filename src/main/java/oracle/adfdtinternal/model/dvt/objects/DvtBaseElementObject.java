package oracle.adfdtinternal.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base for DVT element objects: keeps the owning ControlBinding and offers static DOM search and
 * fine-level logging helpers.
 */
public abstract class DvtBaseElementObject extends BaseElementObject
{

  private static String DEFAULT_LOGGER = "oracle.dss.ideExt"; //$NON-NLS-1$
  /**
   * Always false here, so logMessageDebug(String, Node) and its overloads that take a Node log
   * nothing.
   */
  private static boolean DEBUG = false;
  
  /** 
   *  Internal class ControlBinding pointer
  */
  protected ControlBinding m_controlBinding;

  /**
   * 
   ***************General DvtBaseElementObject methods section ******************************
   * 
   */
  
  /**
   * Assigns a given ControlBinding to the object 
   * @param controlBinding ControlBinding* to set
   * @see oracle.adfdt.model.objects.ControlBinding
   */
  public void setControlBinding (ControlBinding controlBinding)
  {
    m_controlBinding = controlBinding;
  }
  
  /**
   * Returns a ControlBinding assigned to the object
   * @return ControlBinding assigned to the BaseElementObject
   * @see oracle.adfdt.model.objects.ControlBinding
   */
  public ControlBinding getControlBinding()
  {
    return m_controlBinding;
  }

  /**
   * Create a new item with default values. The ControlBinding::parseElement()
   * method uses this method to auto-initialize the object.
   * @see oracle.adfdt.model.objects.ControlBinding#parseElement()
   */
  public DvtBaseElementObject createDefaultItem()
  {
     // Base version creates nothing; subclasses that take part in parseElement auto-initialization
     // return their own default item.
     return null;
  }

  
  /** Appends (into the given DvtBaseElementBinding) a new DvtBaseElementObject
   * child, responsible for the given xml element.
   *@param parentDvtBaseElementObject new DvtBaseElementObject parent (destination)
   *@param dvtBaseElementObject new DvtBaseElementObject
   *@param elementBefore. New element should be inserted before this element
   * or null if appending is preferred
   */
  public DvtBaseElementObject
    addDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject,
                            DvtBaseElementObject dvtBaseElementObject,
                            Element elementBefore)
  {
    // With a null parent or child nothing is attached, but the child is still returned, so callers
    // cannot tell from the result whether it was inserted.
    if ((parentDvtBaseElementObject != null) && (dvtBaseElementObject != null))
    {
      if (elementBefore == null)
      {
        parentDvtBaseElementObject.appendChild(dvtBaseElementObject);
      }
      else
      {
        parentDvtBaseElementObject.appendChildBefore(dvtBaseElementObject, elementBefore);
      }
    }
    return dvtBaseElementObject;
  }
  

  /**
   * Dump element based subtree to default logger output
   */     
  public void dumpElementStructure(String strMessage)
  {
    // Output appears only when this logger is enabled at FINE level; the element buffer is built
    // before the call either way.
    Logger logger = Logger.getLogger(DEFAULT_LOGGER);

    if (logger != null)
    {
      String strHeader =
        new String(
                "\n-------------------------------------------------------------------------------\n");
      if(strMessage != null)
        logger.fine(strHeader + strMessage + "\n"+getElementAsBuffer().toString());
      else
        logger.fine(strHeader + getElementAsBuffer().toString());
        
    }
  }

  public void dumpElementStructure()
  {
    dumpElementStructure(null);
  }


  /**
   * 
   ***************General XML Utils methods section ******************************
   * 
   */
  
  /**
   * This is a helper method that returns a list of nodes having nodeParent null-able.
   *
   *@param nodeParent Node*. parent's node
   *@param strName String. children to look for
   */
  public static List<Node> findChildren(Node nodeParent, String strName)
  {
    // Create temp vector to return data
    List<Node> vectorNodes = new ArrayList<Node>();

    // Local declarations
    Node nodeChild = null;

    // Preliminary checks
    if((nodeParent != null) && (strName != null))
    {
      // Matching is by getNodeName, so a prefixed element only matches its qualified name. Only
      // direct children are checked, in document order.
      NodeList nodeList = nodeParent.getChildNodes();

      // NodeList forbidden states seems to be an empty list but non a null pointer
      if(nodeList != null)
      {
        for(int nIndex = 0; nIndex < nodeList.getLength(); nIndex++)
        {
          nodeChild = nodeList.item(nIndex);

          if(strName.equals(nodeChild.getNodeName()))
          {
            // Found it, add the node
            vectorNodes.add(nodeChild);
          }
        }
      }
    }

    return vectorNodes;
  }

  /**
   * This is a helper method that searches searches in the children of the node
   * with name the given strName
   *
   *@param nodeParent Node*. parent's node
   *@param strName String. base child to look for
   */
  public static Node findChild(Node nodeParent, String strName)
  {
    // Local declarations
    Node nodeChild = null;
 
    // Preliminary checks
    if((nodeParent != null) && (strName != null))
    {
      // Unlike findChildren, a null NodeList here would throw NullPointerException.
      NodeList nodeList = nodeParent.getChildNodes();
 
      // NodeList forbidden states seems to be an empty list but non a null pointer
      int nSize = nodeList.getLength();

      int nIndex = 0;
      for(nIndex = 0; nIndex < nSize; nIndex++)
      {
        nodeChild = nodeList.item(nIndex);

        if(nodeChild.getNodeName().equals(strName))
          break;
      }

      // nIndex equals nSize only when the loop ran without a match, so that case gives null and
      // otherwise the first matching child is returned.
      nodeChild = (nIndex < nSize) ? nodeList.item(nIndex) : null;
    }
    return nodeChild;
  }

  /**
   * This is a helper method that searches strName attribute in an attributed
   * node i.e NamedNodeMap NodeList nList;
   *
   *@param node Node*., attributed node to extract attribute value from
   *@param strName String. attribute name
   */
  public static String findAttribute(Node node, String strName)
  {
    // Local declarations
    String strAttribute = null;

    // Preliminary checks
    if((node != null) && (strName != null))
    {
      NamedNodeMap namedNodeMap = node.getAttributes();

      if(namedNodeMap != null)
      {
        Node nodeItem = namedNodeMap.getNamedItem(strName);
        // Gives null both for a missing attribute and for a node that has no attributes, such as a
        // text node.
        strAttribute = (nodeItem != null) ? nodeItem.getNodeValue() : null;
      }
    }

    return strAttribute;
  }

  /**
   * Returns the first direct child named strName whose strAttrName attribute equals strAttrValue,
   * or null. A null strName throws NullPointerException on the first child; a null strAttrValue
   * never matches.
   */
  public static Node findChildWithAttribute(Node nodeParent, String strName, String strAttrName, String strAttrValue)
  {
    // Local declarations
    Node nodeChild = null;
 
    // Preliminary checks
    if( nodeParent != null )
    {
      NodeList nodeList = nodeParent.getChildNodes();
 
      // NodeList forbidden states seems to be an empty list but non a null pointer

      for (int nIndex = 0; nIndex < nodeList.getLength(); nIndex++) 
      {
        Node node = nodeList.item(nIndex);
        // A null strName throws NullPointerException here, since equals is called on the node
        // name.
        if (node.getNodeName().equals(strName)) 
        {
          String attrValue = findAttribute( node, strAttrName);
          if( attrValue != null )
          {
            if( attrValue.equals( strAttrValue ) )
            {
            nodeChild = node;
            break;
            }
          }//if( attrValue != null )
        }
      }//end for(...)
    }//if( nodeParent != null )
    return nodeChild;
  }
  
  public static Node findChildNode(Node parent, String childName)
  {
    if( !(null != childName && null != parent) )
    { 
      logMessageDebug("\n"); // $NON-NLS-1$
      return null;
    }
    logMessageDebug( "Parent: " + parent.getNodeName() ); // $NON-NLS-1$
    
    NodeList childNodes = parent.getChildNodes(); 

    if( null != childNodes )
    {
      for (int i=0; i<childNodes.getLength(); i++)
      {
        Node child = childNodes.item(i);
        
        logMessageDebug( "Child: ", child );  // $NON-NLS-1$

        if( null != child )
        {
          // Compares getLocalName, unlike the other finders. Nodes built without namespace support
          // have a null local name and never match.
          if( childName.equals( child.getLocalName() ) )
          {
            logMessageDebug( "\n" );  // $NON-NLS-1$
            return child;
          }
        } 
      }
    }
    
    logMessageDebug( "\n" );  // $NON-NLS-1$
    return null;
    
  }// findChildNode(...)  

  /**
   * Dump to default logger
   */  
  public static void logMessage(String strMessage)
  {  
    Logger logger = Logger.getLogger(DEFAULT_LOGGER);
    
    if(logger != null && strMessage != null)
      logger.fine(strMessage);
  }  

  /**
   *
   * Dump to default logger
   */  
  public static void logMessageDebug(String strMessage)
  {
    logMessage( strMessage );
  }
  
  
  public static void logMessageDebug(Node node)
  {
    logMessageDebug( null, node );
  }
  
  public static void logMessageDebug(String strMessage, Node node)
  {
    // Skips all output unless DEBUG is set, even the message text.
    if( !DEBUG || null == node)
      return;


    if( null != strMessage )
        logMessageDebug( strMessage );
    
    NamedNodeMap namedNodeMap = node.getAttributes();
    if ( null != namedNodeMap )
    {
      logMessageDebug( "NamedNodeMap: " + namedNodeMap.toString() );  // $NON-NLS-1$
      int nLength = namedNodeMap.getLength();
      
      Node nodeMap = null;
      
      for (int nIndex = 0; nIndex < nLength; nIndex++) 
      {
          nodeMap = namedNodeMap.item(nIndex);                           
          logMessageDebug( "Node Name :" + nodeMap.getNodeName() ); // $NON-NLS-1$
          logMessageDebug( "Node Local Name: " + nodeMap.getLocalName() ); // $NON-NLS-1$
          logMessageDebug( "Node Type: " + nodeMap.getNodeType() );  // $NON-NLS-1$
          logMessageDebug( "Node Value: " + nodeMap.getNodeValue() );  // $NON-NLS-1$
          logMessageDebug( "\n" );   // $NON-NLS-1$
      }

    }//if ( null != namedNodeMap )

  }//logMessageDebug(...)
  
  
  public static void logMessageDebug(PageDefinition pageDefinition)
  {
    logMessageDebug( "\nPageDefinition" );   // $NON-NLS-1$
    if( null != pageDefinition )
    {
      // The empty name cannot be equal to a non-null local name, so this walks the children only
      // for the debug logging and returns null.
      findChildNode(  pageDefinition.getElement(), "" ); // $NON-NLS-1$
    }
    
    return;
  }

}//class DvtBaseElementObject
