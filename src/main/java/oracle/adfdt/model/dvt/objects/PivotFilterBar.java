/*
 * Wraps a "pivotFilterBar" element and reads or writes its id, value, modelName and
 * changeEventPolicy as plain string attributes. The static factories create the element in the
 * parent's document and namespace, then initialize a new object that carries the parent's control
 * binding. createDvtBaseElementObject asks the parent for a default child and adds it under the
 * parent, next to an optional sibling.
 */
package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * PivotFilterBar class represents PivotFilterBar XML
 *
 * <pivotFilterBar id="3139_pivotFilterBar1" changeEventPolicy="ppr"
     binding="#{bindings.empPivot.dataControl}"
     modelName="empPivot"/>
 *
 * @deprecated
 */
@Deprecated
public class PivotFilterBar extends DvtBaseElementObject
{
    public String getXMLElementTag()
    {
        return "pivotFilterBar";
    }

	@Override
	public String getNameSpaceUrl() {
		return "http://xmlns.oracle.com/adfm/dvt";
	}

	/**
	 * Uses this object as the parent, so the new bar shares its document, namespace and control
	 * binding.
	 */
	public PivotFilterBar Item()
	{
		return createDefaultPivotFilterBar(this);
	}

	public static PivotFilterBar createDefaultPivotFilterBar(DvtBaseElementObject dvtBaseElementObjectParent)
	{
		PivotFilterBar pivotFilterBar = null;

		// A null parent creates no element and returns null.
		if( dvtBaseElementObjectParent != null )
		{
			Element element = dvtBaseElementObjectParent.getDocument().createElementNS(
					dvtBaseElementObjectParent.getNameSpaceUrl(), "pivotFilterBar");

			pivotFilterBar = createPivotFilterBarObject(dvtBaseElementObjectParent);
			pivotFilterBar.initializeFromElement( dvtBaseElementObjectParent.getTransactionManager(), element);
		}
		return pivotFilterBar;
	}

	public static PivotFilterBar createPivotFilterBarObject(DvtBaseElementObject dvtBaseElementObjectParent)
	{
		PivotFilterBar pivotFilterBar = new PivotFilterBar();
		// Without a parent, the control binding stays unset.
		if( dvtBaseElementObjectParent != null )
		{
			pivotFilterBar.setControlBinding( dvtBaseElementObjectParent.getControlBinding());
		}
		return pivotFilterBar;
	}

	public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject, 
														   DvtBaseElementObject dvtBaseElementObjectBefore)
	{
		Element elementBefore = (dvtBaseElementObjectBefore != null) ? dvtBaseElementObjectBefore.getElement() : null;

		// The parent's createDefaultItem must return a PivotFilterBar, or this cast throws
		// ClassCastException.
		PivotFilterBar pivotFilterBar = (PivotFilterBar)parentDvtBaseElementObject.createDefaultItem();
		return addDvtBaseElementObject(parentDvtBaseElementObject, pivotFilterBar, elementBefore );
	}

	public String getID()
	{
		return getAttribute("id");
	}

	public boolean setID(String strID)
	{
		setAttribute("id", strID);
		// Setters never report failure.
		return true;
	}

	public String getValue()
	{
		return getAttribute("value");
	}

	public boolean setValue(String strValue)
	{
		setAttribute("value", strValue);
		return true;
	}

	public String getModelName()
	{
		return getAttribute("modelName");
	}

	public boolean setModelName(String strValue)
	{
		setAttribute("modelName", strValue);
		return true;
	}

	public String getChangeEventPolicy()
	{
		return getAttribute("changeEventPolicy");
	}

	public boolean setChangeEventPolicy(String strChangeEventPolicy)
	{
		setAttribute("changeEventPolicy", strChangeEventPolicy);
		return true;
	}
}
