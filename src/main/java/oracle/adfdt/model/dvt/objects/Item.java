package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Item class represents item XML element.
 *
 * @deprecated
 */
@Deprecated
public class Item extends DvtBaseElementObject implements Cloneable
{
    /**
     * Public, static and not final, so any caller can reassign it for every Item at once.
     */
    public static String EMPTY_ITEM_VALUE = " ";


    /**
     * Default logger
     */
    private static String DEFAULT_LOGGER = "oracle.dss.ideExt";

    /**
     * Properties node representing a list of Property nodes in XML file.
     */
    private Properties m_properties = null;

    /**
     * Constructor
     */
    public Item()
    {
    }

    /**
     * Gets name of item
     * @return Item name
     */
    public String getName()
    {
        return getAttribute("name");
    }

    /**
     * Sets name of item.
     *
     * @param strName String representing name of item.
     * @return true if name set. Otherwise, false.
     */
    public boolean setName(String strName)
    {
        setAttribute("name", strName);
        return true;
    }

    /**
     * Gets value of item
     * @return Item value
     */
    public String getValue()
    {
        return getAttribute("value");
    }

    /**
     * Sets value of item.
     *
     * @param strValue String representing value of item.
     * @return true if name set. Otherwise, false.
     */
    public boolean setValue(String strValue)
    {
        setAttribute("value", strValue);
        return true;
    }

    /**
     * Gets item sortAttribute
     * @return sortAttribute or null
     */
    public String getSortAttribute()
    {
        return getAttribute("sortAttribute");
    }

    /**
     * Sets item sortAttribute
     *
     * @param strSortAttribute String representing sortAttribute.
     * @return true if sortAttribute set. Otherwise, false.
     */
    public boolean setSortAttribute(String strSortAttribute)
    {
        setAttribute("sortAttribute", strSortAttribute);
        return true;
    }

    /**
     * Gets item label
     * @return label or null
     */
    public String getLabel()
    {
        return getAttribute("label");
    }

    /**
     * Sets item label
     *
     * @param strLabel String representing label.
     * @return true if name set. Otherwise, false.
     */
    public boolean setLabel(String strLabel)
    {
        setAttribute("label", strLabel);
        return true;
    }

    /**
     * Gets Item name
     * @return Item name or null
     */
    public String getItemLabel()
    {
        return getAttribute("itemLabel");
    }

    /**
     * Sets Item name
     *
     * @param strItemLabel String representing name of item.
     * @return true if Item name set. Otherwise, false.
     */
    public boolean setItemLabel(String strItemLabel)
    {
        setAttribute("itemLabel", strItemLabel);
        return true;
    }

    /**
     * Gets Item location
     * @return Item location or null
     */
    public String getLocation()
    {
        return getAttribute("location");
    }

    /**
     * Sets Item location.
     *
     * @param strValue String representing location of item.
     * @return true if location set. Otherwise, false.
     */
    public boolean setLocation(String strValue)
    {
        setAttribute("location", strValue);
        return true;
    }

    /**
     * Gets Item aggregateType
     * @return Item aggregateType or null
     */
    public String getAggregateType()
    {
        return getAttribute("aggregateType");
    }

    /**
     * Sets Item aggregateType.
     *
     * @param strAggregateType String representing aggregateType of item.
     * @return true if aggregate type set. Otherwise, false.
     */
    public boolean setAggregateType(String strAggregateType)
    {
        setAttribute("aggregateType", strAggregateType);
        return true;
    }

    public String getXMLElementTag()
    {
        return "item";
    }

	@Override
	public String getNameSpaceUrl() {
		return "http://xmlns.oracle.com/adfm/dvt";
	}

    public static Item createDefaultItem(DvtBaseElementObject dvtBaseElementObjectParent)
    {
        Item item = null;

        // A null parent yields null instead of an exception, so callers such as clone must check
        // the result.
        if( dvtBaseElementObjectParent != null )
        {
            // The element is created in the parent's namespace, not in this class's own namespace,
            // and is not attached to the parent's tree here.
            Element element = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "item");

            item = createItemObject(dvtBaseElementObjectParent);
            item.initializeFromElement( dvtBaseElementObjectParent.getTransactionManager(), element);
        }
        return item;
    }

    public static Item createItemObject(DvtBaseElementObject dvtBaseElementObjectParent)
    {
        Item item = new Item();

        if( dvtBaseElementObjectParent != null )
        {
            item.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
        }
        return item;
    }

	public static Item createItem(DvtBaseElementObject dvtBaseElementObjectParent, Element element)
	{
		Item item = null;

		if( dvtBaseElementObjectParent != null && element != null)
		{
			item = createItemObject(dvtBaseElementObjectParent);
			item.initializeFromElement( dvtBaseElementObjectParent.getTransactionManager(), element);
		}
		return item;
	}

	public DvtBaseElementObject createDvtBaseElementObject( DvtBaseElementObject parentDvtBaseElementObject,
															DvtBaseElementObject dvtBaseElementObjectBefore)
	{
		Element elementBefore = (dvtBaseElementObjectBefore != null) ? dvtBaseElementObjectBefore.getElement() : null;

		// Delegates creation to the parent, so the cast only holds when the parent's
		// createDefaultItem returns an Item; any other type throws ClassCastException.
		Item item = (Item)parentDvtBaseElementObject.createDefaultItem();
		// A null elementBefore is passed on unchanged when no sibling to insert before was given.
		return addDvtBaseElementObject(parentDvtBaseElementObject, item, elementBefore );
	}

    /**
     * Returns the value of the "location" attribute on the node passed in
     *
     * @param node The DOM node containing the location attribute
     */
    public static String getLocation(Node node)
    {
        String strLocation = null;

        if (node != null)
        {
            strLocation = findAttribute(node, "location");
        }

        return strLocation;
    }

    /**
     * Returns the value of the "value" attribute found on the child of the passed in node
     *
     * @param node The DOM node containing the "child" node
     */
    public static String getChildValue(Node node, String strItemValue)
    {
        // The strItemValue argument is never read; this overload always reads "value" from the
        // first "child" element.
        String strChildValue = null;
        Node   nodeChild = findChild(node, "child");

        if (nodeChild != null)
        {
            strChildValue = findAttribute(nodeChild, "value");
        }

        return strChildValue;
    }

    /**
     * Returns the value of the "value" attribute found on the child of this item's element
     *
     * @param strItemValue A string containing the value of the 'value' attribute
     */
    public String getChildValue(String strItemValue)
    {
        return getChildValue(this.getElement(), strItemValue);
    }

    /**
     * Convenience method to return the value of the child's
     * "value" attribute
     */
    public String getChildValue()
    {
        return getChildValue("value");
    }

    /**
     * Returns the value of the "value" attribute found on the "child" node
     *
     * @param node the matching 'item' node
     */
    public static String getChildValue(Node node)
    {
        String strChildValue = null;

        if (node != null)
        {
            // Despite the "itemLabel" argument, the two-argument overload ignores it and still
            // returns the child's "value" attribute.
            strChildValue = getChildValue(node, "itemLabel");
        }

        return strChildValue;
    }

    /**
     * Returns the value of the specified attribute found on the child of the passed in node
     *
     * @param node The DOM node containing the "child" node
     */
    public static String getChildItemLabel(Node node, String strAttrName)
    {
        String strChildItemLabel = null;
        Node nodeChild = findChild(node, "child");

        if (nodeChild != null)
        {
            // Here the argument is used as the attribute name, unlike getChildValue, so callers
            // choose which attribute to read.
            strChildItemLabel = findAttribute(nodeChild, strAttrName);
        }

        return strChildItemLabel;
    }

    /**
     * Returns the value of the specified attribute found on the "child" node.
     *
     * @param strAttrName A string containing the name of the attribute to read
     */
    public String getChildItemLabel(String strAttrName)
    {
        return getChildItemLabel(this.getElement(), strAttrName);
    }

    /**
     * Convenience method to return the value of the child's
     * "itemLabel" attribute
     */
    public String getChildItemLabel()
    {
        return getChildItemLabel("itemLabel");
    }

    /**
     * Returns the value of the "itemLabel" attribute found on the "child" node.
     *
     * @param node the matching 'item' node
     */
    public static String getChildItemLabel(Node node)
    {
        String strChildItemLabel = null;

        if (node != null)
        {
            strChildItemLabel = getChildItemLabel(node, "itemLabel");
        }

        return strChildItemLabel;
    }

    /**
     * Remove "properties" element from this item's XML sub-elements
     */
    public void removeProperties()
    {
        removeChild("properties");
        setProperties(null);
    }


    /**
     * Creates and returns a List with elements corresponding to the Properties sub-elements
     * of this item's XML element
     *
     * @return The list of properties defined for the current item, an empty list otherwise
     */
    public List<Properties> getPropertiesList()
    {
        ArrayList<Properties> arrayList = new ArrayList<Properties>();
        NodeList              nodeList  = getChildNodes();
        int                   nLength   = 0;

        if (nodeList != null)
        {
            nLength = nodeList.getLength();
            Node   node = null;
            String strNodeName = null;

            for (int nIndex = 0; nIndex < nLength; nIndex++)
            {
                // only find properties elements
                node = nodeList.item(nIndex);

                if (node != null)
                {
                    strNodeName = node.getNodeName();

                    if ("properties".equals(strNodeName))
                    {
                        Properties properties = Properties.createPropertiesObject( this );
                        properties.initializeFromElement( getTransactionManager(), (Element)node);
                        arrayList.add( properties);                    //add  properties element to the arrayList
                    }
                }
            }
        }

        return arrayList;
    }

    /**
     *
     * Remove child from the current item XML element
     *
     * @param strTagName to identify child
     */
    public void removeChild(String strTagName)
    {
        Element element = findChild(strTagName);

        if (element != null)
        {
            removeChild(element);
        }
    }

    /**
     * Adds a "properties" tag to the xml tree under this item
     *
     * @param listProperty A list of Properties to add to "properties" tag
     */
    public void addProperties(List<Property> listProperty)
    {
        // A null or empty list leaves any existing "properties" element untouched instead of
        // clearing it.
        if (listProperty != null && !listProperty.isEmpty())
        {
            // Removing first keeps at most one "properties" child, which getPropertiesFromXML
            // relies on.
            removeProperties();                                 // Clean up
            Properties properties = Properties.createDefaultItem(this);  // Generate new "properties" tag
            Iterator iterator = listProperty.iterator();
            Property property = null;
            while(iterator.hasNext())
            {
                // The raw Iterator forces this cast; the list's declared type guarantees it for
                // well-typed callers.
                property = (Property) iterator.next();
                properties.addProperty( property.getName(), property.getValue(), property.getAggregateType());  // add each property
            }

            addDvtBaseElementObject( this, properties, null);
        }
    }

    /**
     * This method returns the Properties object for the current item
     *
     * @param bCreate indicating if missing properties should be created
    */
    public Properties getProperties(boolean bCreate)
    {
        Properties properties = getProperties() != null ? getProperties() : getPropertiesFromXML();

        // Only creates when none is cached and the XML has none.
        if (properties == null && bCreate)
        {  // There are no properties defined for the current item
            properties = Properties.createDefaultItem( this);
            addDvtBaseElementObject( this, properties, null);
        }

        return properties;
    }

    /*
     * This method returns the properties under current object
     */
    protected Properties getProperties(Item item)
    {
        Properties properties = null;
        if ( item != null )
        {
            // Each call builds a new Properties object over the existing element and re-appends
            // it, which is why getPropertiesFromXML carries a call-once precondition.
            properties = item.getPropertiesFromXML();
            if (properties != null)
                item.appendChild(properties);
        }
        return properties;
    }
    /**
     * This method reads the Properties for the current item from the XML dom,
     * stores them and returns them
     *
    */
    public Properties initProperties()
    {
        Properties properties = null;
        // Reads and appends from XML, then caches the result; the return value comes from the
        // cache, so it may be null.
        properties = getProperties(this);
        setProperties( properties );

        return getProperties();
    }

    /**
     * This method returns the Properties object for the current item
     *
     * @pre This API should be called only once, otherwise it will create a duplicate of the properties
     *
    */
    public Properties getPropertiesFromXML()
    {
        Properties properties = null;
        NodeList   nodeList   = getElementsByTagName("properties");

        // We should only have at most one "properties" element tag for an item
        if ((nodeList != null) && (nodeList.getLength() == 1))
        {
            Node node = nodeList.item(0);

            if (null == node)
            {
                return null;
            }

            // Create a Properties object for the current item
            properties = Properties.createPropertiesObject( this );

            // Initialize the Properties object
            properties.initializeFromElement( getTransactionManager(), (Element)node);
        }

        return properties;
    }

    /**
     * This method sets the Properties object for the current item
     *
     * @param properties
    */
    public void setProperties(Properties properties)
    {
        m_properties = properties;
    }

    /**
     * This method returns the Properties object for the current item
     *
    */
    public Properties getProperties()
    {
        return m_properties;
    }

    /**
     * Dump the parent node and element information for this item for debugging
     *
     * @param strMsg Short descriptive message to preface the parent node info being dumped
     */
    public void dumpParentNode(String strMsg)
    {
        Element element = this.getElement();

        if (element != null)
        {
            Node nodeParent = element.getParentNode();
            // The parent string combines the node's toString with its name, for example "node
            // [pages]"; a detached element prints "null".
            String strNodeParent = (nodeParent != null) ? nodeParent + " [" + nodeParent.getNodeName() + "]" : null;

            dumpElementStructure(strMsg + strNodeParent);
        }
    }

    /**
     * Dump the parent node and element information for this item
     * for debugging
     */
    public void dumpParentNode()
    {
        dumpParentNode("Item Parent Node: ");
    }

    /**
     * clone the item object
     */
    @Override
    public Object clone()
    {
        // Create a new default Item based on the object being cloned
        Item itemNew = createDefaultItem(this);

        // Only these six attributes are copied; location, child elements and cached properties are
        // not carried over.
        if( itemNew != null )
        {   // Fill in the expected attribute values with those of the object being cloned
            itemNew.setAggregateType(  this.getAggregateType());
            itemNew.setItemLabel(      this.getItemLabel());
            itemNew.setLabel(          this.getLabel());
            itemNew.setName(           this.getName());
            itemNew.setSortAttribute(  this.getSortAttribute());
            itemNew.setValue(          this.getValue());
        }

        return itemNew;
    }
    
    protected DvtBaseElementObject addItem(DvtBaseElementObject  dvtBaseElementObjectParent,
			   								       String              strItemName,
			   								       int                 nIndex,
			   								       List                listItems)
    {
    	// This always returns null, so nothing is ever added through this override.
    	return null;
    }

    //NOT Supported
	protected boolean itemExists(String strItemName) {

    	return false;
	}

	protected int findFirstSibling(List itemList, DvtBaseElementObject parent, int startIndex)
	{
		// Always -1, meaning no sibling is found.
		return -1;
	}

	protected List getAllItems()
	{
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}
}
