package oracle.adfdt.model.dvt.objects;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * MapThemeDataMap class represents mapThemeDataMap XML element.
 *
 * @deprecated
 */
@Deprecated
public class MapThemeDataMap extends DvtBaseElementObject
{
    public String getXMLElementTag()
    {
        return "mapThemeDataMap";
    }

	@Override
	public String getNameSpaceUrl() {
		return "http://xmlns.oracle.com/adfm/dvt";
	}

    /**
     * @see ItemContainerUtils#createItemObject(DvtBaseElementObject)
     */
    public Item createItemObject()
    {
        Item newItem = new Item();
        newItem.setControlBinding(this.getControlBinding());
        return newItem;
    }

    @Override
    public DvtBaseElementObject createDefaultItem()
	{
        Item newItem = createItemObject();
        // The new element is not attached; the caller must add it to the tree.
        Element elem = this.getDocument().createElementNS(
        		newItem.getNameSpaceUrl(), newItem.getXMLElementTag());
        newItem.initializeFromElement( getTransactionManager(), elem );
        return newItem;
	}

	public void addItem( Item item )
	{
		if( null != item )
		{
			appendChild( item );
		}
	}

    /**
     * @see ItemContainerUtils#getItems(DvtBaseElementObject)
     */
    public List getItems()
    {
        // Null when the element has no item children.
        return ItemContainerUtils.getItems(this);
    }

    /**
     * Returns a MapData object representing a child "data" element
     * or null if none were found
     */
    public MapData getData()
    {
        NodeList list = getElementsByTagName("data");

        // We should only have at most one "data" element for Map data
        if(    (null == list)
            || (list.getLength() != 1)
          )
        {
            return null;
        }

        Node node = list.item(0);

        if( null == node)
        {
            return null;
        }

        MapData data = createMapDataObject();
        data.initializeFromElement(this.getTransactionManager(), (Element)node);

        return data;
    }

    protected MapData createMapDataObject()
    {
        MapData data = new MapData();
        data.setControlBinding(this.getControlBinding());
        return data;
    }

    /**
     * Creates a MapData object initialized from a new "data" element
     */
    public MapData createDefaultMapData()
	{
		MapData data = createMapDataObject();
        // The element is detached until a caller inserts it.
        Element elem = this.getDocument().createElementNS(
        		data.getNameSpaceUrl(), "data");
        data.initializeFromElement( getTransactionManager(), elem );
        return data;
	}
}
