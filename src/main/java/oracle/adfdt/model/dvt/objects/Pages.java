package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Pages class represents pages XML element.
 * <pages>
 *  <item value="page 2"/>
 *  <item value="page 3"/>
 *  <item value="page 4"/>
 * </pages>
 *
 * @deprecated
 */
@Deprecated
public class Pages extends DvtBaseElementObject
{
    public String getXMLElementTag()
    {
        return "pages";
    }

	@Override
	public String getNameSpaceUrl() {
		return "http://xmlns.oracle.com/adfm/dvt";
	}

  @Override
  public Pages createDefaultItem()
  {
  	// Delegates to the static factory with this object as parent, so the new element uses this
  	// object's namespace and control binding.
  	return createDefaultPages( this);
  }
  
  public static Pages createDefaultPages( DvtBaseElementObject dvtBaseElementObjectParent)
  {  	
      Pages pages = null;

      if( dvtBaseElementObjectParent != null )
      {
      	Element element = dvtBaseElementObjectParent.getDocument().createElementNS(
      			dvtBaseElementObjectParent.getNameSpaceUrl(), "pages");

        pages = createPagesObject( dvtBaseElementObjectParent);
        pages.initializeFromElement( dvtBaseElementObjectParent.getTransactionManager(), element);
      }
      return pages;
  }

  public static Pages createPagesObject( DvtBaseElementObject dvtBaseElementObjectParent)
  {
  	Pages pages = new Pages();
      if( dvtBaseElementObjectParent != null )
      {
      	pages.setControlBinding( dvtBaseElementObjectParent.getControlBinding());
      }
      return pages;
  }

  public DvtBaseElementObject createDvtBaseElementObject( DvtBaseElementObject parentDvtBaseElementObject, 
  														  DvtBaseElementObject dvtBaseElementObjectBefore)
  {
  	Element elementBefore = (dvtBaseElementObjectBefore != null) ? dvtBaseElementObjectBefore.getElement() : null;
	  									  
  	Pages pages = createDefaultPages(parentDvtBaseElementObject);
  	return addDvtBaseElementObject(parentDvtBaseElementObject, pages, elementBefore );
  }

	/**
	 * The method adds an item with the specified value.
	 *
	 * @param strItemValue Value of the item to add.
	 */
	public boolean addItemValue(String strItemValue)
	{
		boolean bResult = false;

		// A null value adds nothing and returns false.
		if (strItemValue != null)
		{
			// The item is created with this Pages as parent, so it inherits this object's control
			// binding and namespace.
			Item item = Item.createDefaultItem(this);
            item.setValue(strItemValue);
            addDvtBaseElementObject( this, item, null );
			bResult = true;
		}
		return bResult;
	}

	/**
	 * The method adds a list of item values.
	 *
	 * @param listStrItemValues List of values to add.
	 *
	 * @return If successfully added true. Otherwise, false.
	 */
	public boolean addItemValues(List<String> listStrItemValues)
	{
		boolean bResult = false;

		// Null entries in the list are skipped by addItemValue, and the method still reports true.
		if (listStrItemValues != null &&!listStrItemValues.isEmpty())
		{
			int nIndex = 0;
			String strItemValue = null;

			for(nIndex = 0; nIndex < listStrItemValues.size(); nIndex++)
			{
				strItemValue = listStrItemValues.get(nIndex);
				this.addItemValue(strItemValue);
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * The method adds an array of item values.
	 *
	 * @param strItemValues Array of values to add.
	 *
	 * @return If successfully added true. Otherwise, false.
	 */
	public boolean addItemValues(String[] strItemValues)
	{
		boolean bResult = false;

		// As with the list version, a non-empty array always returns true regardless of null
		// entries.
		if (strItemValues != null && strItemValues.length > 0)
		{
			int nIndex = 0;
			String strItemValue = null;

			for(nIndex = 0; nIndex < strItemValues.length; nIndex++)
			{
				strItemValue = strItemValues[nIndex];
				this.addItemValue(strItemValue);
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * The method removes an item with the specified value.
	 *
	 * @param strItemValue Value of the item to remove.
	 *
	 * @return If successfully removed true. Otherwise, false.
	 */
	public boolean removeItemValue(String strItemValue)
	{
		boolean bResult = false;

		if (strItemValue != null)
		{
			// Only the matching child found by getItemNode is removed; if none matches, nothing
			// changes and true is still returned.
			Node nodeItem = getItemNode(strItemValue);

			if (nodeItem != null)
			{
				removeChild(nodeItem);
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * This method returns the sub-element corresponding to the value attribute contained in strAttrValue.
	 *
	 * @param strAttrValue A string containing the value of the 'value' attribute
	 */
	public Node getItemNode(String strAttrValue)
	{
		return findChildWithAttribute( getElement(), "item", "value", strAttrValue);
    }

	/**
	 * This method gets all the item values for this object.
	 *
	 * @return List<String> Array of all currently defined item values
	 */
	public List<String> getItemValueList()
    {
		ArrayList<String> arrayList = new ArrayList<String>();
        NodeList nodeList = getChildNodes();
        int nLength = 0;

        if (nodeList != null)
        {
            nLength = nodeList.getLength();
            Node   node = null;
            String strNodeName = null;
            String strNodeValue = null;
            NamedNodeMap namedNodeMap = null;
            Node   nodeNameItem = null;
            int    nIndex = 0;

            for (nIndex = 0; nIndex < nLength; nIndex++)
            {
                // only find item elements
                node = nodeList.item(nIndex);

                if (node != null)
                {
                    strNodeName = node.getNodeName();

                    // Only direct "item" children count; an item without a "value" attribute is
                    // left out of the list.
                    if ("item".equals(strNodeName))
                    {
						namedNodeMap = node.getAttributes();

						if (namedNodeMap != null)
						{
							// Find "value" attribute
							nodeNameItem = namedNodeMap.getNamedItem("value");

							if (nodeNameItem != null)
							{
								strNodeValue = nodeNameItem.getNodeValue();

								if (strNodeValue != null)
								{
									//add node value to the arrayList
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
