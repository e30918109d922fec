package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Class that represents a DVT properties element.
 * 
 */
@Deprecated
public class Properties extends DvtBaseElementObject {

    /**
     *  Default constructor
     */
    public Properties() {
        super();
    }    
    
    public String getXMLElementTag() {
        return "properties";
    }

    
    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }


    @Override
    public Properties createDefaultItem() {
        return createDefaultItem(this);
    }


    /**
     * Creates a default properties element with an empty list of properties
     * @param dvtBaseElementObjectParent parent element of the properties element
     * @return created default properties element
     */
    public static Properties createDefaultItem(DvtBaseElementObject dvtBaseElementObjectParent) {
        
        Properties properties = null;
        Element propertiesElement = null;
        
        if (dvtBaseElementObjectParent != null) {
            
            // The new element takes its namespace from the parent, not from getNameSpaceUrl of
            // this class. The element is created in the parent's document but is not attached to
            // it here.
            propertiesElement = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "properties");
            
            // Creating the object before initializing it lets it inherit the parent's control
            // binding first.
            properties = createPropertiesObject(dvtBaseElementObjectParent);
            
            properties.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), propertiesElement);
            
        }
        
        // Returns null when there is no parent, because there is no document to create the element
        // in.
        return properties;
        
    }
    
    
    /**
     * Initializes a new Properties object.
     * @param dvtBaseElementObjectParent parent element of the properties element
     * @return initialized properties object
     */
    public static Properties createPropertiesObject(DvtBaseElementObject dvtBaseElementObjectParent) {
        
        // call the constructor
        Properties properties = new Properties();

        // set the binding context from the parent
        if (dvtBaseElementObjectParent != null) {
            
            properties.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
    
        }

        return properties;
    }


    public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject, DvtBaseElementObject dvtBaseElementObjectBefore) {

        Element elementBefore = null;
        
        if (dvtBaseElementObjectBefore != null) {
            
            // If before item exists, we will need to get its corresponding DOM element so we can
            // tell where to insert this element.
            elementBefore = dvtBaseElementObjectBefore.getElement();
            
        }

        Properties properties = createDefaultItem(parentDvtBaseElementObject);
        
        // A null elementBefore is passed straight through to addDvtBaseElementObject, and its
        // placement rule applies.
        return addDvtBaseElementObject(parentDvtBaseElementObject, properties, elementBefore);
        
    }
    
    
    /**
     * Initializes this properties object from the DOM document
     * @param transactionManager transaction manager to use for this document
     * @param parent DOM element that defines this class
     */
    @Override
    public void initializeFromElement(TransactionManager transactionManager, Element parent) {

        // The base class has to bind the element first, because reading the property list queries
        // this object's children.
        super.initializeFromElement(transactionManager, parent);
        
        // get the list of properties
        initPropertyList();
        
    }


    /**
     * Initialize the list of property objects
     * @return list of property objects found in this Properties object
     */
    public List<Property> initPropertyList() {
        
        // This replaces any earlier list with a freshly read one, and the result may be null.
        setPropertyList(getPropertyList(this));
        
        return this.getPropertyList();
        
    }
    
    /**
     * Returns a list of property objects
     * @param properties Properties object
     * @return list of property objects found in the Properties object
     */
    protected List<Property> getPropertyList(Properties properties) {
        
        List<Property> listProperty = null;
        
        if (properties != null) {
            
            // A null result here passes straight through, so the property list can end up null
            // rather than empty.
            listProperty = properties.getPropertyListFromXML();
            
            if (listProperty != null) {
                
                if (listProperty != null && !listProperty.isEmpty()) {
                    
                    Property property = null;
                    
                    // append the new nodes to DOM for each existing property
                    Iterator iterator = listProperty.iterator();
                    
                    while(iterator.hasNext()) {
                        
                        // The raw Iterator needs this cast; every element of the list is a
                        // Property or null.
                        property = (Property)iterator.next();
                        
                        if (property != null) {
                            
                            // Each Property read from the XML is appended back to this object as a
                            // child. This runs on every initialization, including the one done by
                            // createDefaultItem.
                            properties.appendChild(property);
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        return listProperty;
        
    }

    
    /**
     * Set the list of property elements to the input list
     * @param listProperty list of properties to use as the object's model list
     */
    public void setPropertyList(List<Property> listProperty) {
        
        m_listProperty = listProperty;
        
    }

    
    /**
     * Return the list of properties
     * @return list of property objects with the Properties object
     */
    public List<Property> getPropertyList() {
        
        return m_listProperty;
        
    }
    
    /**
     * Get a list of property objects. This will create Property objects for the 
     * property elements found within the Properties object
     * @return List of property objects, or null when no property element is found
     */
    public List<Property> getPropertyListFromXML() {
        
        // The list is created before the length check, but it is only returned when that check
        // passes.
        List<Property> listProperty = new ArrayList<Property>();
        
        // Get the property nodes
        NodeList properties = this.getElementsByTagName("property");
        
        // No property element gives null rather than an empty list.
        if (properties != null && properties.getLength() > 0) {
    
            Node property = null;
            Property propertyObject = null;
            
            for (int nIndex = 0; nIndex < properties.getLength(); nIndex++) {
                
                property = properties.item(nIndex);
            
                if (property != null) {
                    
                    // create a property object
                    propertyObject = Property.createPropertyObject(this);
                    
                    if (propertyObject != null) {
                     
                        // A null from the factory is still added to the list below, so callers of
                        // this list must allow null entries.
                        propertyObject.initializeFromElement(this.getTransactionManager(), (Element)property);
                        
                    }
                    
                    // add the property object to the list
                    listProperty.add(propertyObject);
                    
                }
                
            }
            
            return listProperty;
            
        }
        
        return null;
        
    }

    
    /**
     * Add a new property object with the given property values to the properties object
     * @param propertyName Name of the property
     * @param propertyValue Value of the property
     * @param propertyAggregateType Aggregate type of the property
     * @return true if property added successfully, false otherwise
     */
    public boolean addProperty(String propertyName, String propertyValue, String propertyAggregateType) {
        
        boolean bResult = false;
        Property newProperty = null;
        
        // All three values must be non-null. Otherwise nothing is created and false is returned.
        if (propertyName != null && propertyValue != null && propertyAggregateType != null) {
            
            newProperty = Property.createDefaultItem(this);

            newProperty.setName(propertyName);
            newProperty.setValue(propertyValue);
            newProperty.setAggregateType(propertyAggregateType);

            // The new property is added to the DOM only. m_listProperty is not updated, so
            // getPropertyList is stale until initPropertyList is called again.
            addDvtBaseElementObject(this, newProperty, null);
            
            bResult = true;
            
        }
        
        return bResult;
        
    }


    /**
     * Remove a property object from the properties object that matches the input property name
     * @param propertyName Name of the property that will be removed
     * @return true if the property name is not null, false otherwise
     */
    public boolean removePropertyName(String propertyName) {
        
        boolean bResult = false;
        Node propertyNameNode = null;
        
        if (propertyName != null) {
            
            propertyNameNode = getPropertyNameNode(propertyName);
            
            if (propertyNameNode != null) {
                
                this.removeChild(propertyNameNode);
                
            }
            
            // Returns true for any non-null name, whether or not a matching node was found and
            // removed.
            bResult = true;
            
        }
        
        return bResult;
        
    }

    
    /**
     * Get the property node object from the properties object that matches the input property name
     * @param propertyName Name of the property
     * @return DOM Node corresponding to the input property 
     */
    public Node getPropertyNameNode(String propertyName) {
        
        return findChildWithAttribute(this.getElement(), "property", "name", propertyName);
        
    }

    
    /**
     * Get the value attribute of the property node in the properties object that matches the input property name
     * @param propertyName Name of the property
     * @return Property value corresponding to the input property name
     */
    public String getPropertyValueType(String propertyName) {
        
        String strReturn = null;
        
        if (propertyName != null) {
    
            // The lookup result is passed to findAttribute without a null check, so a name with no
            // match is handled by findAttribute.
            strReturn = DvtBaseElementObject.findAttribute(getPropertyNameNode(propertyName), "value");
            
        }
        
        return strReturn;
        
    }

    
    /**
     * Get the property aggregation type of the property node in the properties object that matches the input property name
     * @param propertyName Name of the property
     * @return Property aggregate type value corresponding to the input property name 
     */
    public String getPropertyAggregateType(String propertyName) {
        
        String strReturn = null;
        
        if (propertyName != null) {
    
            strReturn = DvtBaseElementObject.findAttribute(getPropertyNameNode(propertyName), "aggregateType");
            
        }
        
        return strReturn;
        
    }

    
    /**
     * Get a list of all property names available in this properties object
     * @return List of property names in the properties object
     */
    public List<String> getPropertyNameList() {
        
        ArrayList<String> nameArrayList = new ArrayList<String>();
        
        // Only direct children are scanned here, while getPropertyListFromXML uses
        // getElementsByTagName.
        NodeList childNodes = getChildNodes();
        
        if (childNodes != null) {
            
            int nLength = childNodes.getLength();
            Node childNode = null;
            String strNodeName = null;
            String strNodeValue = null;

            NamedNodeMap nodeAttributes = null;
            Node nodeAttributeName = null;
            
            for (int nIndex = 0; nIndex < nLength; nIndex++) {
                
                childNode = childNodes.item(nIndex);
                
                if (childNode != null) {
                    
                    strNodeName = childNode.getNodeName();
                    
                    // The check compares getNodeName, so a property element written with a
                    // namespace prefix is not matched.
                    if ("property".equals(strNodeName)) {
                        
                        nodeAttributes = childNode.getAttributes();
                        
                        if (nodeAttributes != null) {
                            
                            nodeAttributeName = nodeAttributes.getNamedItem("name");
                            
                            if (nodeAttributeName != null) {
                                
                                strNodeValue = nodeAttributeName.getNodeValue();
                                
                                if (strNodeValue != null) {
                                    
                                    // Duplicate names are kept in document order. Elements without
                                    // a name attribute are skipped.
                                    nameArrayList.add(strNodeValue);
                                    
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        return nameArrayList;
        
    }

    
    private List<Property> m_listProperty = null;
    
}
