/*
 * Models a DVT nodeDefinition element bound to a control binding. It keeps hierarchy items in two
 * child containers, AttrNames for attribute items and Accessors for accessor items, and hands each
 * Item element back as a CubicHierItem wrapper. Every change to a container runs as a Task under
 * the transaction manager, while reads walk the container's element children directly. The
 * accessor definition is found once, through the control binding's iterator definition and the
 * view definition name, and is then cached in m_accDef.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;

import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.transaction.Task;
import oracle.binding.meta.AccessorDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
public class CubicHierTypeBinding  extends CtrlHierTypeBinding {
    /**
     * DataMap finds these bindings among its direct children by comparing node names with this
     * value.
     */
    public final static String CUBIC_HIER_TYPE_BINDING_TAG_NAME = "nodeDefinition";
    public void setControlBinding(ControlBinding controlBinding) {
        this.m_controlBinding = controlBinding;
    }

    public ControlBinding getControlBinding() {
        return m_controlBinding;
    }

    /**
     * Needed by getTypeBindingAccessorDefinition and passed on to every item this binding creates,
     * so it must be set before either is used.
     */
    protected ControlBinding    m_controlBinding = null;
    /**
     * Cache filled by the first successful lookup in getTypeBindingAccessorDefinition and never
     * cleared here.
     */
    protected AccessorDefinition m_accDef = null;

    @Override
    public String getXMLElementTag() {
        return super.getXMLElementTag();
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    
    /**
     * The control binding must be non-null here, because it is dereferenced before any check.
     */
    public AccessorDefinition getTypeBindingAccessorDefinition(){
    
        if (m_accDef != null)
            return m_accDef;
    
        IteratorBinding iterator = getControlBinding().getIteratorBinding();
        // Returning before the cache is written means a binding that has no iterator yet will try
        // the lookup again on its next call.
        if (null == iterator)
            return null;

        m_accDef = CtrlUtils.findAccessorDefinition(iterator.getDefinition(), 
                                                    getViewDefName());
     
        return m_accDef;
    }

    /**
     * The new item shares this binding's control binding; nothing is attached to the document.
     */
    public CubicHierItem createCubicHierItemObject() {
        CubicHierItem newCubicHierItem = new CubicHierItem();
        newCubicHierItem.setControlBinding(getControlBinding());

        return newCubicHierItem;
    }

    /**
     * The element is created in this binding's document with the item's namespace and tag, then
     * bound to the wrapper; nothing here appends it, so the caller places it with addHierItem or
     * setHierItems.
     */
    public CubicHierItem createCubicHierItem() {

        CubicHierItem newCubicHierItem = createCubicHierItemObject();
        Element elem = getDocument().createElementNS(newCubicHierItem.getNameSpaceUrl(),
                                                     newCubicHierItem.getXMLElementTag());
        
        newCubicHierItem.initializeFromElement(getTransactionManager(), elem);
        
        return newCubicHierItem;
    }

    public void setHierItems(oracle.adfdt.model.dvt.objects.CubicHierItem[] arItems) {
        setItemsInContainer("AttrNames", arItems);
    }

    public oracle.adfdt.model.dvt.objects.CubicHierItem[] getHierItems() {
        return getItemsInContainer("AttrNames");
    }    

    /**
     * strAttrValue must be non-null because equals is called on it; the items' own attribute
     * values may be null and then simply don't match.
     */
    public oracle.adfdt.model.dvt.objects.
                               CubicHierItem getSingleHierItem(String strAttribute,
                                                               String strAttrValue) {

        // Returns the first hier item whose given attribute equals
        //  the given value
        CubicHierItem[] arItems = getHierItems();
        // getHierItems returns null rather than an empty array when there are no items, so the
        // bound treats null as zero.
        for (int i = 0; i < (null == arItems ? 0 : arItems.length); i++) {
            String strCurValue = arItems[i].getAttribute(strAttribute);
            if (strAttrValue.equals(strCurValue))
                return arItems[i];
        }

        return null;
    }

    /**
     * Same matching as getSingleHierItem, but it collects every match in document order and
     * returns null instead of an empty array when nothing matches.
     */
    public oracle.adfdt.model.dvt.objects.
                               CubicHierItem[] getAllHierItems(String strAttribute,
                                                               String strAttrValue) {

        // Returns all the hier items whose given attribute equals
        //  the given value
        CubicHierItem[] arItems = getHierItems();
        ArrayList arAllItems = new ArrayList();
        for (int i = 0; i < (null == arItems ? 0 : arItems.length); i++) {
            String strCurValue = arItems[i].getAttribute(strAttribute);
            if (strAttrValue.equals(strCurValue))
                arAllItems.add(arItems[i]);
        }

        return 0 == arAllItems.size() ? null : (CubicHierItem[])arAllItems.toArray(new CubicHierItem[arAllItems.size()]);     
    }

    public void addHierItem(CubicHierItem newItem) {
        addItemInContainer("AttrNames", newItem);
    }

    public void addAccessorHierItem(CubicHierItem newItem) {
        addItemInContainer("Accessors", newItem);
    }

    public void setAccessorHierItems(oracle.adfdt.model.dvt.objects.CubicHierItem[] arItems) {
        setItemsInContainer("Accessors", arItems);
    }

    public oracle.adfdt.model.dvt.objects.CubicHierItem[] getAccessorHierItems() {
        return getItemsInContainer("Accessors");
    }

    /**
     * Only the first element with that tag is removed, so any further containers with the same
     * name stay in place.
     */
    public void removeItemContainer(String strParentElemName) {
        Element parentElem = getItemContainer(strParentElemName);
        if (parentElem != null)
            super.removeChild(parentElem);
    }

    /**
     * For example, two accessor items whose Value attributes are a and b give the array {a, b}; an
     * item without a Value gives whatever getAttribute returns for a missing attribute.
     */
    public String[] getAccessorNamesArray() {
    
        CubicHierItem[] arAccessorItems = getAccessorHierItems();
        // no accessor items are reported as null
        if (arAccessorItems == null)
            return new String[0];
        String[] arAccessorNames = new String[arAccessorItems.length];
    
        for (int i = 0; i < arAccessorItems.length; i++)
            arAccessorNames[i]  = arAccessorItems[i].getHierItemValue();
    
        return arAccessorNames;
    }

    /**
     * Uses only the first match when several elements carry the name, and returns null when there
     * are none.
     */
    protected Element getItemContainer(String strParentElemName) {
        NodeList list = this.getElementsByTagName(strParentElemName);
        if (list == null || list.getLength() == 0)
            return null;
        return (Element)list.item(0);
    }    
   
    /**
     * The append happens inside a transaction task, so it is recorded by the transaction manager
     * instead of changing the DOM directly.
     */
    protected void addItemInContainer(final String strParentElemName, final CubicHierItem item) {
   
        Task task =
            new Task() {
            public void run() {
                Element parentElem =
                    findOrCreateElement(getNameSpaceUrl(), strParentElemName);        
                NodeList list = null == parentElem ? null : parentElem.getChildNodes();
   
                // If no container element is available, the item is dropped without any error.
                if (null == list)
                    return;
            
                parentElem.appendChild(item.getElement());
            }
        };

        getTransactionManager().runTaskUnderTransaction("addItemInContainer", task);   
    }

    /**
     * Builds a fresh CubicHierItem for each element child, so the wrappers returned are new
     * objects each time and carry no control binding. Text and comment children are skipped, and
     * the result is null rather than empty when no element child exists.
     */
    protected oracle.adfdt.model.dvt.objects.CubicHierItem[] getItemsInContainer(String strParentElemName) {

        Element parentElem = findOrCreateElement(getNameSpaceUrl(), strParentElemName);
        NodeList list = null == parentElem ? null : parentElem.getChildNodes();

        if (null == list)
            return null;
   
        ArrayList arItemList = new ArrayList();
        for (int i=0; i < list.getLength(); i++) {

            Node node = list.item(i); 

            if(null == node)  continue;

            short itemType = node.getNodeType();
            if(itemType == Node.ELEMENT_NODE) {
                Element elem = (Element)list.item(i);
                CubicHierItem newItem = new CubicHierItem();
                newItem.initializeFromElement(getTransactionManager(), elem);
                arItemList.add(newItem);
            }
        }
        return 0 == arItemList.size() ? null : (CubicHierItem[])arItemList.toArray(new CubicHierItem[arItemList.size()]);    
    }    

    /**
     * Replaces the whole contents of the named container with the given items, in array order, as
     * one transaction task.
     */
    protected void setItemsInContainer(final String strParentElemName, final oracle.adfdt.model.dvt.objects.CubicHierItem[] arItems) {
   
        Task task =
            new Task() {
            public void run() {
                Element parentElement =
                findOrCreateElement(getNameSpaceUrl(), strParentElemName);
                // Clean the AttrNames or Accessors node
                removeChildNodes(parentElement);

                // A null or empty array removes the container element itself instead of leaving an
                // empty one. For example, setHierItems(null) deletes the AttrNames element
                // altogether.
                if ((null == arItems) || (0 == arItems.length)) {
                    Element rootElement = getElement();
                    rootElement.removeChild(parentElement);
                }   
                else {
                    for (int i = 0; i < arItems.length; i++) {
                        // Null entries are skipped, so an array of {a, null, b} writes just a and
                        // b.
                        if (null == arItems[i])
                            continue;
                        parentElement.appendChild(arItems[i].getElement());
                    }
                }
            }
        };

        getTransactionManager().runTaskUnderTransaction("setItemsInContainer", task);
    }  
}
