package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.CtrlHierTypeBinding;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * This represents a DVT Edge object in the dvt namespace.  The element tag
 * is given at construction time.
 *
 *
 * @deprecated
 *
 *
 */

@Deprecated
public class Edge extends DvtBaseElementObject
{
  protected String m_strElementName;

  public Edge(String strElementName)
  {
    m_strElementName = strElementName;
  }

  /**
   * Add a new Item to the end of the data Items list
   *
   * @param item New item to be added to the Items list
   */
  public void addItem(Item item)
  {
    if (item != null)
    {
      appendChild(item);
    }
  }
  /**
   * set the dataItem
   * @param dataItem
   * @return true if dataItem was set
   *         false if the dataItem previously existed
   */
  public boolean setDataItem(DataItem dataItem)
  {
    // Keeps at most one "data" child: a second call returns false and leaves the document as it
    // is.
    DataItem curDataItem = getDataItem();
    if (curDataItem != null)
      return false;    
    
    appendChild(dataItem);
    return true;
  }
  
  /**
   * 
   * @return the data Item
   */
  public DataItem getDataItem()
  {
    NodeList list = getElementsByTagName("data");
    // Gives null when "data" is missing and also when there are two or more, so a duplicate hides
    // both.
    if (list == null || list.getLength() !=1)
      return null;

    Node node = list.item(0);
    if(null == node)
    {
      return null;
    }

    // Builds a new wrapper on every call, so changes go through the shared element, not the
    // object.
    DataItem dataItem = createDataItemObject();
    dataItem.initializeFromElement(getTransactionManager(),
                                   (Element)node);
    return dataItem;
  }

  public DataItem createDataItemObject()
  {
    DataItem newDataItem = new DataItem();
    newDataItem.setControlBinding(getControlBinding());
    return newDataItem;
  }
  
  public DataItem createDefaultDataItem()
  {
    return createDefaultDataItem(false);
  }
    
  public DataItem createDefaultDataItem(boolean aggregateDuplicates)
  {
    DataItem newDataItem = createDataItemObject();
    // The element is created in this edge's document but not attached; the caller has to append
    // it.
    Element elem = getDocument().createElementNS(newDataItem.getNameSpaceUrl(),
                                                 newDataItem.getXMLElementTag());
    newDataItem.initializeFromElement(getTransactionManager(), elem);
    newDataItem.setAggregateDuplicates(aggregateDuplicates);
    return newDataItem;
  } 

  public CubicHierTypeBinding createDefaultCubicHierTypeBinding()
  {
    CubicHierTypeBinding  cubicHierTypeBinding = createCubicHierTypeBindingObject();
    Element elem = getDocument().createElementNS(cubicHierTypeBinding.getNameSpaceUrl(),
                                                 cubicHierTypeBinding.getXMLElementTag());
    cubicHierTypeBinding.initializeFromElement(getTransactionManager(), elem);
    return cubicHierTypeBinding;
  }
  
  public CubicHierTypeBinding createCubicHierTypeBindingObject()
  {
    CubicHierTypeBinding hierTypeBinding = new CubicHierTypeBinding();
    hierTypeBinding.setControlBinding(getControlBinding());
    return  hierTypeBinding;
  }

  /**
   * This method will create a default item for this type of object.
   * @return 'Item' n-level deep propertyList for this Edge object.
   */

  public DvtBaseElementObject createDefaultItem()
  {
    return ItemContainerUtils.createDefaultItem(this);
  }
  
  /**
   * sets the hier type binds for this edge
   * @param typeBinds
   */
  
  public void setTypeBindings(ArrayList typeBinds)
  {
    if(null == typeBinds)
      return;
    
    for(int i=0;i<typeBinds.size();i++)
    {
      // Each entry must be a CubicHierTypeBinding, or the cast throws ClassCastException.
      appendChild((CubicHierTypeBinding)typeBinds.get(i));
    }
  }
  
  public ArrayList getTypeBindings()
  {
    ArrayList ctrlHierList = null;
    // Returns null for an empty edge or when no "nodeDefinition" is found, never an empty list.
    boolean hasNode = hasChildNodes();
    if(!hasNode)
      return null;
     
    NodeList contentNodes = getElementsByTagName("nodeDefinition");
    ctrlHierList = new ArrayList(2);
    for (int i = 0; ((contentNodes != null) && (i < contentNodes.getLength()));i++)
    {
      Element nodeDefElement = (Element) contentNodes.item(i);
      CtrlHierTypeBinding ctrlHierBnd = createCubicHierTypeBindingObject();
      ctrlHierBnd.initializeFromElement(getTransactionManager(), 
                                        nodeDefElement);
      // Needs a control binding; with none set this throws NullPointerException.
      ctrlHierBnd.setParentIteratorBinding(getControlBinding().getIteratorBinding()); 
      ctrlHierList.add(ctrlHierBnd);
    }
    return (0 == ctrlHierList.size())? null : ctrlHierList;     
  }
  
  
  /**
   * Get the items list for this Edge object
   *
   * @return List of 'Item' objects that are part of this edge's property list
   */

  public List getItems()
  {
    return ItemContainerUtils.getItems(this);
  }

  /**
   * Returns the *first* Item object instance that is currently contained in
   * this Edge object or NULL if the object with the specified key cannot be
   * found.
   *
   * @param strValue Item key to find.
   *
   * @return First Item object found, OR null if the object with the specified 
   *         key is not found.
   */

  public Item getItemByValue(String strValue)
  {
    return ItemContainerUtils.getItem(this, "value", strValue);
  }

  public String getXMLElementTag()
  {
    return m_strElementName;
  }

  public String getNameSpaceUrl()
  {
    return "http://xmlns.oracle.com/adfm/dvt";
  }

  public void removeItemNodes()
  {
    // This is a live NodeList, so removal goes backwards.
    NodeList nodeList = getChildNodes();
    if (nodeList != null)
    {
      int nIndex;
      int nLength = nodeList.getLength();
      Node node = null;

      for (nIndex = nLength - 1; nIndex >= 0; nIndex--)
      {
        node = nodeList.item(nIndex);
        if (node != null)
        {
          if (!"data".equals(node.getNodeName()))
          {
            removeChild(node);
          }
          else
          {
            NodeList nodeListItems = node.getChildNodes();
            
            if (nodeListItems != null)
            {
              // Runs backwards, so removing items from the live list does not shift the ones still
              // to be visited.
              for (int nItem = nodeListItems.getLength() - 1; nItem >= 0; nItem--)
              {
                node.removeChild(nodeListItems.item(nItem));
              }
            }
          }
        }
      }
    }
  }
}
