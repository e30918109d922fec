package oracle.adfdt.model.dvt.objects;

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
 *
 * This class has utility functions common to all the DvtBaseElementObjects.
 *
 *
 * @deprecated
 *
 *
 */
@Deprecated
abstract public class DvtBaseElementObject extends BaseElementObject
{
  /**
   * Name of the java.util.logging logger used by every logging method in this class.
   */
  private static String DEFAULT_LOGGER = "oracle.dss.ideExt";
  /**
   * Gates every overload of logMessageDebug.
   */
  private static boolean DEBUG = false;
  protected ControlBinding m_controlBinding;

  public void setControlBinding(ControlBinding controlBinding)
  {
    m_controlBinding = controlBinding;
  }

  public ControlBinding getControlBinding()
  {
    return m_controlBinding;
  }

  /**
   *  This method will create a default item for this type of object.
   *  This method will only return null here, for the base class.
   *  DvtBaseElementObject's which need to support 'default item creation' will
   *  have to override this method.
   *
   * @return null - except for on sub-classes that override this method.
   */
  public DvtBaseElementObject createDefaultItem()
  {
    return null;
  }

  /**
   * Attaches the child only when both parent and child are non-null, and returns the child either
   * way, so a null parent gives back a detached object.
   */
  public DvtBaseElementObject addDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject,
                                                      DvtBaseElementObject dvtBaseElementObject, Element elementBefore)
  {
    if ((parentDvtBaseElementObject != null) && (dvtBaseElementObject != null))
    {
      // A null elementBefore appends at the end; otherwise the child goes in before that element.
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
   * Dump element structure into Log File with a filter string
   * @param strMessage the characters to be used to select <message> in log
   */
  public void dumpElementStructure(String strMessage)
  {
    // Every dump goes to the info level, so it shows under the default logging configuration.
    Logger logger = Logger.getLogger(DEFAULT_LOGGER);
    if (logger != null)
    {
      String strHeader =
        "\n-------------------------------------------------------------------------------\n";
      // A null message leaves out the message line, so the header sits straight above the XML
      // text.
      if (strMessage != null)
      {
          logger.info(strHeader + strMessage + "\n" + getElementAsBuffer().toString());
      }
      else
      {
        logger.info(strHeader + getElementAsBuffer().toString());
      }
    }
  }

  /**
   * Dump the xml element structure with out any "Filter string"
   */
  public void dumpElementStructure()
  {
    dumpElementStructure(null);
  }

  /**
   * Find children with tag strName in parent node or element nodeParent
   * @param nodeParent  the parent node
   * @param strName     text of select tag
   * @return found list of child with tag = strName in nodeParent
   */
  public static List<Node> findChildren(Node nodeParent, String strName)
  {
    // Never returns null: a null parent or name, or no match, gives an empty list.
    List<Node> listNodes = new ArrayList<Node>();
    Node nodeChild = null;
    int nIndex = 0;

    if ((nodeParent != null) && (strName != null))
    {
      NodeList nodeList = nodeParent.getChildNodes();

      if (nodeList != null)
      {
        for (nIndex = 0; nIndex < nodeList.getLength(); nIndex++)
        {
          nodeChild = nodeList.item(nIndex);
          // Matches on getNodeName, which holds the prefix if there is one, so "dvt:item" does not
          // match "item".
          if (strName.equals(nodeChild.getNodeName()))
          {
            listNodes.add(nodeChild);
          }
        }
      }
    }
    return listNodes;
  }

  /**
   * Returns first child node with given name
   *
   * @param nodeParent Parent node
   * @param strName name of child node element to find.
   * @return Node object that is the first child with name == strName or null if the
   *         child node is not found.
   */
  public static Node findChild(Node nodeParent, String strName)
  {
    Node nodeChild = null;
    int nIndex;

    // Unlike findChildren, this does not check getChildNodes for null.
    if ((nodeParent != null) && (strName != null))
    {
      NodeList nodeList = nodeParent.getChildNodes();
      int nSize = nodeList.getLength();
      // The loop body is empty: it only moves nIndex up to the first match, or to nSize if nothing
      // matches.
      for (nIndex = 0; 
           nIndex < nSize && !nodeList.item(nIndex).getNodeName().equals(strName); 
           nIndex++);
           
      nodeChild = (nIndex < nSize) ? nodeList.item(nIndex) : null ;
    }

    return nodeChild;
  }

  /**
   * Returns the attribute value for the name strName
   *
   * @param node        Node to be used for selecting attribute
   * @param strName     name of the attribute
   * @return attribute value for attribute strName
   */
  public static String findAttribute(Node node, String strName)
  {
    String strAttribute = null;

    if ((node != null) && (strName != null))
    {
      NamedNodeMap namedNodeMap = node.getAttributes();

      if (namedNodeMap != null)
      {
        Node nodeItem = namedNodeMap.getNamedItem(strName);

        // Gives null both for an absent attribute and for a node that has no attributes, so
        // callers cannot tell the two apart.
        strAttribute = (nodeItem != null) ? nodeItem.getNodeValue() : null;
      }
    }

    return strAttribute;
  }

  /**
   * Find children with tag strName in parent node or element nodeParent
   * with attribute and value as given in the parameters
   * @param nodeParent  the parent node
   * @param strName     text of select tag
   * @param strAttrName text of attribute to match
   * @param strAttrValue text of attribute value to match
   * @return found child in nodeParent with matching value =
   * strAttrValue
   */
  public static Node findChildWithAttribute(Node nodeParent, String strName,
                                            String strAttrName, 
                                            String strAttrValue)
  {
    Node nodeChild = null;
    Node node;
    int nIndex = 0;

    // strName is not checked for null; a null name throws on the equals call below once the parent
    // has any children.
    if (nodeParent != null)
    {
      NodeList nodeList = nodeParent.getChildNodes();
      String attrValue;

      
      for (nIndex = 0; nIndex < nodeList.getLength(); nIndex++)
      {
        node = nodeList.item(nIndex);
        if (node.getNodeName().equals(strName))
        {
          attrValue = findAttribute(node, strAttrName);
          // Only the first child with a matching name and value is returned; later duplicates are
          // ignored.
          if((attrValue != null) && (attrValue.equals(strAttrValue)))
          {
            nodeChild = node;
            break;
          }
        }
      }
    }
    return nodeChild;
  }

  /**
   * Finds node that matches the given string name.
   * @param parent Parent node object.
   * @param childName name of the child node to find.
   * @return Node object found or null if not found.
   */

  public static Node findChildNode(Node parent, String childName)
  {
    if ((childName != null) && (parent != null))
    {

      logMessageDebug("Parent: " + parent.getNodeName());
      NodeList childNodes = parent.getChildNodes();

      if ((childNodes != null))
      {
        for (int i = 0; i < childNodes.getLength(); i++)
        {
          Node child = childNodes.item(i);
          // Matches on getLocalName, not getNodeName as the other finders do; nodes built without
          // namespace support have a null local name and never match.
          logMessageDebug("Child: ", child);

          if (child != null && (childName.equals(child.getLocalName())))
          {
            logMessageDebug("\n");
            return child;
          }
        }
      }
    }

    logMessageDebug("\n");

    return null;
  }

  /**
   * Methods for logging information.
   */

  public static void logMessage(String strMessage)
  {
    Logger logger = Logger.getLogger(DEFAULT_LOGGER);

    if ((logger != null) && (strMessage != null))
    {
      logger.info(strMessage);
    }
  }

  /**
   * Module wide methods used for debugging.
   */

  public static void logMessageDebug(String strMessage)
  {
    if (true == DEBUG)
    {
      logMessage(strMessage);
    }
  }

  public static void logMessageDebug(Node node)
  {
    logMessageDebug(null, node);
  }

  public static void logMessageDebug(String strMessage, Node node)
  {
    if ((true == DEBUG) && (node != null))
    {
      if (strMessage != null)
      {
        logMessageDebug(strMessage);
      }

      NamedNodeMap namedNodeMap = node.getAttributes();

      if (namedNodeMap != null)
      {
        logMessageDebug("NamedNodeMap: " + namedNodeMap.toString());

        int nIndex;
        int nLength = namedNodeMap.getLength();
        Node nodeMap = null;

        for (nIndex = 0; nIndex < nLength; nIndex++)
        {
          nodeMap = namedNodeMap.item(nIndex);
          logMessageDebug("Node Name :" + nodeMap.getNodeName());
          logMessageDebug("Node Local Name: " + nodeMap.getLocalName());
          logMessageDebug("Node Type: " + nodeMap.getNodeType());
          logMessageDebug("Node Value: " + nodeMap.getNodeValue());
          logMessageDebug("\n");
        }
      }
    }
  }

  public static void logMessageDebug(PageDefinition pageDefinition)
  {
    logMessageDebug("\nPageDefinition");

    if (pageDefinition != null)
    {
      // The empty name is passed only to get the parent and its children logged; the result is not
      // used.
      findChildNode(pageDefinition.getElement(), "");
    }
  }
}
