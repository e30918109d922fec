/*
 * Models a hierarchies element that holds drill paths. Each item child is keyed by its value
 * attribute and wraps a child element that names where that value drills to. addDrillPath builds
 * an item and its child and appends both. removeDrillPath, getItemNode and getItemLocation find an
 * item by value through the base class's DOM lookup helpers, and getChildren walks the item values
 * to collect each item's child value. New objects copy the parent's control binding and are
 * initialized with the parent's document and transaction manager before they are inserted.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
public class Hierarchies extends DvtBaseElementObject
{
  public Hierarchies()
  {
    super();
  }

  public String getXMLElementTag()
  {
    return "hierarchies";
  }

  public String getNameSpaceUrl()
  {
    return "http://xmlns.oracle.com/adfm/dvt";
  }

  /*
   * Overrides the base class.
   */
  public Hierarchies createDefaultItem()
  {
    // Uses this object as the parent, so the result shares this document, namespace and control
    // binding; it is built detached, and the caller must still insert it.
    return createDefaultHierarchies(this);
  }

  public static Hierarchies createDefaultHierarchies(DvtBaseElementObject
                                                     dvtBaseElementObjectParent)
  {
    // Stays null when the parent is null, and that null is returned.
    Hierarchies hierarchies = null;

    if (dvtBaseElementObjectParent != null)
    {
      // The element takes the parent's namespace URL and is not attached to any tree here.
      Element element = dvtBaseElementObjectParent.getDocument().
        createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(),
                        "hierarchies");

      hierarchies = createHierarchiesObject(dvtBaseElementObjectParent);

      hierarchies.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(),
                                        element);
    }

    return hierarchies;
  }

  public static Hierarchies createHierarchiesObject(DvtBaseElementObject
                                         dvtBaseElementObjectParent)
  {
    Hierarchies hierarchies = new Hierarchies();

    if (dvtBaseElementObjectParent != null)
    {
      hierarchies.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
    }
    return hierarchies;
  }

  public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject
                                                         parentDvtBaseElementObject,
                                                         DvtBaseElementObject
                                                         dvtBaseElementObjectBefore)
  {
    // A null before-object makes addDvtBaseElementObject append at the end of the parent's
    // children instead of inserting before a sibling.
    Element elementBefore = (dvtBaseElementObjectBefore != null) ?
      dvtBaseElementObjectBefore.getElement() : null;
    // With a null parent this is null, addDvtBaseElementObject then skips insertion, and null is
    // returned.
    Hierarchies hierarchies = createDefaultHierarchies(parentDvtBaseElementObject);

    return addDvtBaseElementObject(parentDvtBaseElementObject, hierarchies,
                                   elementBefore);
  }

  public List<String> getChildren()
  {
    List<String> listChildren = new ArrayList<String>();
    List<String> listItems = getItemValueList();
    int nIndex;
    Node nodeItem = null;
    String strItemValue = null;
    String strChildValue = null;

    if (listItems != null)
    {
      for (nIndex = 0; nIndex < listItems.size(); nIndex++)
      {
        strItemValue = listItems.get(nIndex);
        if (strItemValue != null)
        {
          // Each value is resolved back to the first item carrying it, so two items with the same
          // value both report the first item's child value.
          nodeItem = getItemNode(strItemValue);
          if (nodeItem != null)
          {
            strChildValue = Item.getChildValue(nodeItem);
            // Items whose child value comes back null add nothing to the result.
            if (strChildValue != null)
            {
              listChildren.add(strChildValue);
            }
          }
        }
      }
    }
    return listChildren;
  }

  /**
   * Add a drill path to this Hierarchies item
   *
   * @param strItemValue Current Item value
   * @param strChildValue Child item value
   * @param strChildItemLabel Child item Label attribute
   * @param strChildLabel Child Label attribute
   * @param strLocation Optional location attribute for parent Item
   * @return TRUE if the child was added
   */
  public boolean addDrillPath(String strItemValue,
                               String strChildValue,
                               String strChildItemLabel,
                               String strChildLabel,
                               String strLocation)
  {
    boolean bResult = false;

    // Only the two values are required; the label arguments are passed on as given, and location
    // is set only when non-null.
    if ((strItemValue != null) && (strChildValue != null))
    {
      Item item = Item.createDefaultItem(this);
      item.setValue(strItemValue);
      if (strLocation != null)
      {
        item.setLocation(strLocation);
      }

      // The child is built with the new item as its parent, before either is attached to the tree.
      Child child = Child.createDefaultChild(item);
      child.setValue(strChildValue);
      child.setItemLabel(strChildItemLabel);
      child.setLabel(strChildLabel);

      // The item is attached to this element first and the child to the item after it. A second
      // call with the same item value adds another item instead of replacing the first.
      addDvtBaseElementObject(this, item, null);
      addDvtBaseElementObject(item, child, null);
      bResult = true;
    }
    return bResult;
  }

  /**
   * Removes a drill operation from this Hierarchies item
   *
   * @param strItemValue Current Item value
   * @return TRUE if the child was removed
   */
  public boolean removeDrillPath(String strItemValue)
  {
    boolean bResult = false;

    if (strItemValue != null)
    {
      // Only the first item with this value is removed; any later duplicates stay.
      Node nodeItem = getItemNode(strItemValue);
      if (nodeItem != null)
      {
        removeChild(nodeItem);
        bResult = true;
      }
    }
    return bResult;
  }

  /**
   * Returns the first child node inside the Hierarchy item.
   *
   * @param item 'Item' object to be used for selecting the child iteme.
   *
   * @return 'Child' object found as the first child of 'item'.
   */
  public Child getChild(Item item)
  {
    Child child = null;

    if (item != null)
    {
      NodeList nodeList = item.getChildNodes();
      Node node = null;
      int nLength = nodeList.getLength();

      if (nLength > 0)
      {
        // Only the very first child node is examined. If it is a text node, such as whitespace,
        // null is returned even when a child element follows it.
        node = nodeList.item(0);

        if (node instanceof Element)
        {
          child = Child.createChildObject(item);
          child.initializeFromElement(getTransactionManager(), (Element)node);
        }
      }
    }

    return child;
  }

  public Node getItemNode(String strItemValue)
  {
    // Matches direct children whose node name is exactly item, so a prefixed tag does not match,
    // and whose value attribute equals strItemValue; gives null when none does.
    return findChildWithAttribute(getElement(), "item", "value", strItemValue);
  }

  public String getItemLocation(String strItemValue)
  {
    // findAttribute returns null for a null node, so an unknown item value gives a null location.
    return (strItemValue != null) ?
      findAttribute(getItemNode(strItemValue), "location") : null;
  }

  public List<String> getItemValueList()
  {
    List<String> arrayList = new ArrayList<String>();
    NodeList nodeList = getChildNodes();

    if (nodeList != null)
    {
      int nIndex;
      int nLength = nodeList.getLength();
      Node node = null;
      String strNodeName = null;
      String strNodeValue = null;
      NamedNodeMap namedNodeMap = null;
      Node nodeNameItem = null;

      for (nIndex = 0; nIndex < nLength; nIndex++)
      {
        node = nodeList.item(nIndex);
        if (node != null)
        {
          strNodeName = node.getNodeName();
          // Collects the value attributes of direct item children in document order. Items without
          // the attribute are skipped, and duplicate values are kept.
          if ("item".equals(strNodeName))
          {
            namedNodeMap = node.getAttributes();
            if (namedNodeMap != null)
            {
              nodeNameItem = namedNodeMap.getNamedItem("value");
              if (nodeNameItem != null)
              {
                strNodeValue = nodeNameItem.getNodeValue();
                if (strNodeValue != null)
                {
                  arrayList.add(strNodeValue);
                }
              }
            }
          }
        }
      }
    }
    return arrayList;
  }
}
