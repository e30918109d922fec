package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/*
 * Class that represents a DVT property element.
 * 
 */
@Deprecated
public class Property extends DvtBaseElementObject {

    /**
     * Default constructor
     */
    public Property() {
        super();
    }

    public String getXMLElementTag() {
        return "property";
    }


    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }


    @Override
    public Property createDefaultItem() {
        return createDefaultItem(this);
    }

    /** Creates a default property element with the given object as its parent. */
    public static Property createDefaultItem(DvtBaseElementObject dvtBaseElementObjectParent) {
        
        Property property = null;
        Element propertyElement = null;

        if (dvtBaseElementObjectParent != null) {
            
            // The element is created in the parent's document and namespace, but is not yet
            // attached to any node.
            propertyElement = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "property");
            
            property = createPropertyObject(dvtBaseElementObjectParent);
            
            // Returns null when the parent is null. addProperty calls setters on the result
            // without checking, so it relies on this object never being null.
            property.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), propertyElement);
            
        }
        
        return property;
        
    }
    
    /**
     * Initialize a property object for the given parent properties element
     * @param dvtBaseElementObjectParent DVT parent object whose binding the new property object uses
     * @return initialized property element
     */
    public static Property createPropertyObject(DvtBaseElementObject dvtBaseElementObjectParent) {
        
        Property property = new Property();

        // set the binding context from the parent
        if (dvtBaseElementObjectParent != null) { 
        
            // The control binding is taken from the parent. With a null parent the new property
            // has no binding.
            property.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
        
        }
        
        return property;
        
    }


    public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject, DvtBaseElementObject dvtBaseElementObjectBefore) {

        Element elementBefore = null;
        
        if (dvtBaseElementObjectBefore != null) {

            // If before item exists, we will need to get its corresponding DOM element so we can
            // tell where to insert this element.
            elementBefore = dvtBaseElementObjectBefore.getElement();
            
        }

        
        // The cast assumes that the parent's createDefaultItem yields a Property. Another parent
        // type throws ClassCastException.
        Property property = (Property)parentDvtBaseElementObject.createDefaultItem();
        
        return addDvtBaseElementObject(parentDvtBaseElementObject, property, elementBefore);
        
    }

   /**
    * Get the property name attribute
    * @return Property name attribute 
    */
    public String getName() {
    
        return getAttribute("name");
    
    }

   
    /**
     * set the name attribute to the input new name value
     * @param strNewName value to which we want to set the name attribute
     * @return always true
     */
    public boolean setName(String strNewName) {
        
        // The setter does not check its input, so a null value is handed directly to setAttribute.
        setAttribute("name", strNewName);
        
        return true;
        
    }
    
    /**
     * Get the property value attribute
     * @return property value attribute
     */
    public String getValue() {
    
        return getAttribute("value");
    
    }

   
    /**
     * Set the property value attribute to the input property value
     * @param strPropertyValue property value for the value attribute
     * @return always true
     */
    public boolean setValue(String strPropertyValue) {
        
        setAttribute("value", strPropertyValue);
        
        return true;
        
    }
    
    /**
     * Get the property aggregateType attribute
     * @return property aggregate type
     */
    public String getAggregateType() {
        
        return getAttribute("aggregateType");
    
    }

   
    /**
     * Set the property aggregate type
     * @param strAggregateType property aggregate type
     * @return always true
     */
    public boolean setAggregateType(String strAggregateType) {
        
        setAttribute("aggregateType", strAggregateType);
        
        return true;
        
    }

}
