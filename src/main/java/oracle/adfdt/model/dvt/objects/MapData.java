/*
 * Wraps a "data" element and builds "item" children for it, each given this object's control
 * binding. New items come from createDefaultItem, are attached with addItem, and are read back as
 * a list through ItemContainerUtils.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.List;

import org.w3c.dom.Element;

/**
 * MapData class represents data XML element.
 *
 * @deprecated
 */
@Deprecated
public class MapData extends DvtBaseElementObject
{
    public String getXMLElementTag()
    {
        return "data";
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
        // The tag and namespace come from the new Item, so the element is an "item" in the dvt
        // namespace.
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
    public List<Item> getItems()
    {
        // Returns null rather than an empty list when there are no item children.
        return ItemContainerUtils.getItems(this);
    }
}
