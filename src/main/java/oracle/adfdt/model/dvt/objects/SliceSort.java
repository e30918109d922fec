package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class that represents a DVT qdrSliceSort element
 * 
 * 
 */
@Deprecated
public class SliceSort extends Sort {

    /**
     * Set edge attribute to input edge attribute
     * @param edge edge attribute value to set
     * @return always true
     */    
    public boolean setEdge(String edge) {
        
        setAttribute("edge", edge);
        
        return true;
        
    }
    
    /**
     * Get the edge attribute for the SliceSort object
     * @return edge attribute value
     */
    public String getEdge() {
    
        return getAttribute("edge");
    
    }

    
    /**
     * Set the slice attribute to the input slice index
     * @param slice slice index value to which we want to set the slice attribute
     * @return always true
     */
    public boolean setSlice(int slice) {
        
        // The slice index is stored through the integer attribute helper. getSlice reads it back
        // the same way, so both must use the same attribute name.
        setIntAttribute("slice", slice);
        
        return true;
        
    }
    
    /**
     * Get the slice attribute value from the object
     * @return slice attribute value
     */   
    public int getSlice() {
    
        return getIntAttribute("slice");
    
    }
    
    
    /**
     * Set direction attribute to input direction value
     * @param direction direction attribute input value
     * @return always true
     */    
    public boolean setDirection(String direction) {
        
        setAttribute("direction", direction);
        
        return true;
        
    }
    
    /**
     * Get the direction attribute for the SliceSort object
     * @return direction attribute value
     */
    public String getDirection() {
    
        return getAttribute("direction");
    
    }

    
    /**
     * Set the grouped attribute to the input grouped value
     * @param grouped grouped value to which we want to set the grouped attribute
     * @return always true
     */
    public boolean setGrouped(boolean grouped) {
        
        // grouped and nullsFirst are stored as boolean attributes. When an attribute is absent,
        // getBooleanAttribute decides the default.
        setBooleanAttribute("grouped", grouped);
        
        return true;
        
    }
    
    /**
     * Get the grouped attribute value from the object
     * @return grouped value from object
     */   
    public boolean isGrouped() {
    
        return getBooleanAttribute("grouped");
    
    }
    
    /**
     * Set the nullsFirst attribute to the input nullsFirst value
     * @param nullsFirst nullsFirst value to which we want to set the nullsFirst attribute
     * @return always true
     */
    public boolean setNullsFirst(boolean nullsFirst) {
        
        setBooleanAttribute("nullsFirst", nullsFirst);
        
        return true;
        
    }
    
    /**
     * Get the nullsFirst attribute value from the object
     * @return nullsFirst value from object
     */   
    public boolean isNullsFirst() {
    
        return getBooleanAttribute("nullsFirst");
    
    }


    public String getXMLElementTag() {
        return "qdrSliceSort";
    }


    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }
    
    
    /**
     * Creates a default SliceSort element with the given parent element
     * @param dvtBaseElementObjectParent DVT object that will be the parent of the sort object
     * @return Created SliceSort object
     */
    public static SliceSort createDefaultSliceSort(DvtBaseElementObject dvtBaseElementObjectParent) {

        SliceSort sliceSort = null;
        Element newSliceSortElement = null;

        if (dvtBaseElementObjectParent != null) {
            
            // The element takes the parent's namespace and the fixed tag qdrSliceSort, which must
            // match getXMLElementTag. It is not attached to the parent here.
            newSliceSortElement = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "qdrSliceSort");
            
            sliceSort = createSliceSortObject(dvtBaseElementObjectParent);
            
            sliceSort.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), newSliceSortElement);
            
        }
        
        return sliceSort;
        
    }
    
    /**
     * Create sort object from the given parameters
     * @param dvtBaseElementObjectParent Parent object 
     * @param sliceSortElement DOM Element corresponding to the SliceSort object
     * @return created sort object
     */
    public static SliceSort createSliceSort(DvtBaseElementObject dvtBaseElementObjectParent, Element sliceSortElement) {
        
        SliceSort sliceSort = null;
        
        // Both the parent and an existing element are required; otherwise the method returns null.
        // Unlike createDefaultSliceSort, this wraps an element that already exists.
        if (dvtBaseElementObjectParent != null && sliceSortElement != null) {
            
            sliceSort = createSliceSortObject(dvtBaseElementObjectParent);
            
            sliceSort.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), sliceSortElement);
            
        }
        
        return sliceSort;
        
    }


    /**
     * Initialize the SliceSort object and set the parent object
     * @param dvtBaseElementObjectParent Parent object
     * @return Initialized sort object
     */
    public static SliceSort createSliceSortObject(DvtBaseElementObject dvtBaseElementObjectParent) {
        
        // call the constructor
        SliceSort sliceSort = new SliceSort();

        // set the binding context from the parent
        if (dvtBaseElementObjectParent != null) {
            
            sliceSort.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
    
        }

        return sliceSort;
    }

    
    public void addItem(String strName, String strValue) {
        
        // The item is created even when both values are null, so an empty item element is still
        // appended.
        Item item = Item.createDefaultItem(this);
        
        if (strName != null) {
            
            item.setName(strName);
            
        }
        
        if (strValue != null) {
            
            item.setValue(strValue);
            
        }
        
        // A null before-element is passed to addDvtBaseElementObject, and its placement rule
        // applies.
        addDvtBaseElementObject(this, item, null);
        
    }


    public List<Item> getItems() {
        
        List<Item> listItems = new ArrayList<Item>();
        
        NodeList childNodes = getChildNodes();
        
        Node childNode = null;
        
        if (childNodes != null) {
        
            int nLength = childNodes.getLength();
            
            Item item = null;
            
            for (int nIndex = 0; nIndex < nLength; nIndex++) {
                
                childNode = childNodes.item(nIndex);
                
                // Only direct children whose node name is exactly item are wrapped. Other children
                // and text nodes are skipped.
                if (childNode != null && "item".equals(childNode.getNodeName())) {
                    
                    // Each call builds new Item wrappers, so repeated calls return distinct
                    // objects over the same elements.
                    item = Item.createItem(this, (Element)childNode);
                    
                    if (item != null) {
                        
                        listItems.add(item);
                        
                    }
                    
                }
                
            }
            
        }
        
        return listItems;
        
    }


    public List<String> getItemNames() {
        
        List<String> listStrNames = new ArrayList<String>();
        
        List<Item> listItems = getItems();
        
        if (listItems != null && !listItems.isEmpty()) {
            
            Iterator<Item> iterator = listItems.iterator();
                        
            Item item = null;
            String strName = null;
            
            while(iterator.hasNext()) {
                
                item = iterator.next();
                
                if (item != null) {
                    
                    strName = item.getName();
                    
                    // Items without a name are left out, so this list can be shorter than
                    // getItems.
                    if (strName != null) {
                        
                        listStrNames.add(strName);
                        
                    }
                    
                }
                
            }
            
        }
        
        return listStrNames;
        
    }
}
