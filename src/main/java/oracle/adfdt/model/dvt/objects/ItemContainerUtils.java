package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utilities for manipulating the DOM for map data XML.
 *
 * @deprecated
 */
@Deprecated
public class ItemContainerUtils
{
    /**
     * No public constructors
     */
    protected ItemContainerUtils()
    {
    }

    /**
     * Creates a default item and returns it.
     */
    public static Item createDefaultItem( DvtBaseElementObject parentElem)
    {
        // Unlike Item.createDefaultItem, a null parent here throws NullPointerException instead of
        // returning null.
        Element elem = parentElem.getDocument().createElementNS(
        		parentElem.getNameSpaceUrl(), "item");
        Item newItem = createItemObject( parentElem );
        newItem.initializeFromElement(parentElem.getTransactionManager(), elem);
        return newItem;
    }

    /**
     * Creates an Item object with the control binding of the parent element.
     * This method does NOT create an element.
     */
    public static Item createItemObject(DvtBaseElementObject parentElem)
    {
        Item newItem = new Item();
        newItem.setControlBinding(parentElem.getControlBinding());
        return newItem;
    }

    /**
     * Returns an ArrayList of Item elements.
     * If there are no items, it returns null.
     */
    public static ArrayList getItems( DvtBaseElementObject parentElem )
    {
        ArrayList arItemNodes = getItemElements( parentElem );

        // Null means no item children at all; callers must check for null rather than for an empty
        // list.
        if( null == arItemNodes )
        {
            return null;
        }

        ArrayList arItems = new ArrayList(0);

        for( int i=0; i<arItemNodes.size(); i++ )
        {
            Node node = (Node)arItemNodes.get(i);

            // each item becomes an Item object
            Item curItem = createItemObject( parentElem );
            curItem.initializeFromElement(
                parentElem.getTransactionManager(), (Element)node);
            arItems.add(curItem);
        }

        // With a non-null node list, this is never empty, so the null branch only mirrors
        // getItemElements.
        return (0 == arItems.size())? null:arItems;
    }

    /**
     * Returns an Item, having the attribute <strAttr> equal
     * to <strValue>, if found, otherwise returns null
     */
    public static Item getItem(DvtBaseElementObject parentElem,
                               String strAttr, String strValue )
    {
        ArrayList arItemNodes = getItemElements( parentElem );

        if( null == arItemNodes )
        {
            return null;
        }

        for( int i=0; i<arItemNodes.size(); i++ )
        {
            Element curItem = (Element)arItemNodes.get(i);
            String strCurItemAttrValue = curItem.getAttribute(strAttr);

            // A null strValue never matches; an element missing the attribute returns "" from DOM
            // getAttribute, so only a search for "" matches it.
            if(    (null != strValue)
                && ( strValue.equals(strCurItemAttrValue))
              )
            {
                // The item matches the passed in value
                Item newItem = createItemObject( parentElem );
                newItem.initializeFromElement(
                    parentElem.getTransactionManager(), curItem);
                return newItem;
            }
        }

        return null;
    }

    /**
     * Returns an ArrayList of DOM nodes representing item elements.
     */
    public static ArrayList getItemElements( DvtBaseElementObject parentElem )
    {
        NodeList list = parentElem.getChildNodes();

        // An empty child list gives null, never an empty list, and the same holds for no matching
        // items further down.
        if(    (null == list)
            || (0 == list.getLength())
          )
        {
            return null;
        }

        ArrayList arItems = new ArrayList(2);

        // Only direct element children named exactly "item" are kept; text and comment nodes are
        // skipped.
        for( int i=0; i<list.getLength(); i++ )
        {
            Node node = list.item(i);

            if (    (null != node)
                 && (node.getNodeType() == Node.ELEMENT_NODE)
               )
            {
                String strCurNodeName = node.getNodeName();

                if (    (null != strCurNodeName)
                     && ("item".equals(strCurNodeName))
                   )
                {
                    arItems.add( node );
                }
            }
        }

        return (0 == arItems.size())? null:arItems;
    }


    /**
     * Returns a List of Item objects for the child item elements,
     * or null if there are none.
     */
    public static List getChildItems( DvtBaseElementObject parentElem )
    {
        NodeList list = parentElem.getChildNodes();

        if(    (null == list)
            || (0 == list.getLength())
          )
        {
            return null;
        }
        // Sized for all child nodes, an upper bound on the number of items.
        ArrayList al = new ArrayList( list.getLength() );

        for( int i=0; i<list.getLength(); i++ )
        {
            Node node = list.item(i);
            if( null!=node && node.getNodeType() == Node.ELEMENT_NODE )
            {
                if( "item".equals( node.getNodeName() ) )
                {
                    //create Item object
                    Item curItem = createItemObject( parentElem );
                    curItem.initializeFromElement(
                        parentElem.getTransactionManager(), (Element)node);
                    al.add( curItem );
                }
            }
        }

        return (al.size()==0 ) ? null : al;
    }

    /**
     * Returns true if the first child of the given element
     * is a "data" element. Returns false otherwise.
     */
    public static boolean isDataItemsFirst( DvtBaseElementObject parentElem )
    {
        if( null != parentElem)
        {
            // Only the very first child is checked, so a leading whitespace text node makes this
            // return false even when "data" follows.
            Node node = parentElem.getFirstChild();
            if( null != node)
            {
                if( "data".equals( node.getNodeName()))
                {
                    // first child is data
                    return true;
                }
            }
        }
        return false;
    }
}
