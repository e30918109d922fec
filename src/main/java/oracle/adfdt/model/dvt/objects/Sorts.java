/*
 * Wraps a "sorts" DOM element and edits its sort children: at most one qdrSliceSort child, and
 * categorySort children keyed by their "item" attribute. The addSort overloads and addCategorySort
 * first look up an existing child through getSliceSortNode or findCategorySortNode. They reuse
 * that child when it is found, or build a default one, then set its attributes and pass it to
 * addDvtBaseElementObject with this object as parent. getCategorySorts, getItemValueList and
 * getChildren only walk the current element's children and wrap or collect them. New objects take
 * the parent's document, namespace, control binding and transaction manager.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the sort settings for a DVT binding as a wrapper over an element named "sorts", with
 * one optional qdrSliceSort child and zero or more categorySort children.
 */
@Deprecated
public class Sorts extends  DvtBaseElementObject {

    /**
     * createDefaultSorts builds new elements with this same tag, so the two strings must stay
     * equal.
     */
    public String getXMLElementTag() {
        return "sorts";
    }

    @Override
    public String getNameSpaceUrl() {
        // createDefaultSorts does not use this value when it creates an element; it uses the
        // parent's namespace URL.
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    @Override
    public Sorts createDefaultItem() {
        // Treats this object as the parent, so the new sorts element is built in this object's
        // document and is not added as a child here.
        return Sorts.createDefaultSorts(this);
    }

    /**
     * Returns null when the parent is null. Otherwise it builds a detached "sorts" element
     * in the parent's document and namespace, and attaches nothing to the tree.
     */
    public static Sorts createDefaultSorts(DvtBaseElementObject dvtBaseElementObjectParent) {
        Sorts sorts = null;
        
        if (dvtBaseElementObjectParent != null) {

            // The element is created first so it can go straight to initializeFromElement, which
            // binds the new wrapper to it under the parent's transaction manager.
            Element element =
                dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(),
                                                                         "sorts");
            sorts = createSortsObject(dvtBaseElementObjectParent);
            sorts.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), element);
           
        }
        return sorts;

    }

    /**
     * Copies only the control binding, and the wrapper has no element until initializeFromElement
     * is called, as createDefaultSorts does. A null parent still gives a Sorts, just one with no
     * control binding.
     */
    public static Sorts createSortsObject(DvtBaseElementObject dvtBaseElementObjectParent) {
        Sorts sorts = new Sorts();
        if (dvtBaseElementObjectParent != null) {
            sorts.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
        }
        return sorts;
    }

    /**
     * The new sorts element is built in the parent's document, not taken from the parent's
     * createDefaultItem. A null "before" object leaves elementBefore null for addDvtBaseElementObject.
     */
    public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject,
                                                                 DvtBaseElementObject dvtBaseElementObjectBefore) {
        Element elementBefore = null;

        if (dvtBaseElementObjectBefore != null) {
            elementBefore = dvtBaseElementObjectBefore.getElement();
        }

        // When the parent is null, createDefaultSorts returns null, and that null is what reaches
        // addDvtBaseElementObject.
        Sorts sorts = Sorts.createDefaultSorts(parentDvtBaseElementObject);
        return addDvtBaseElementObject(parentDvtBaseElementObject, sorts, elementBefore);
    }
    
    public Node getSliceSortNode() {
        return findChild(this.getElement(), "qdrSliceSort");
    }
    
    /**
     * Returns the first categorySort child, in the order findChildren lists them, whose item
     * attribute equals strItem; otherwise it returns null. A null strItem never matches, and
     * children without an item attribute are skipped. Example: with children item="A" and
     * item="B", strItem "B" returns the second child and strItem "C" returns null.
     */
    public Node findCategorySortNode(String strItem) {
        Node nodeCategorySort = null;
        List<Node> listNodes = findChildren(this.getElement(), "categorySort");
        if (listNodes != null && !(listNodes.isEmpty())) {
            Iterator<Node> iterator= listNodes.iterator();
            Node node = null;
            Node nodeNameItem = null;
            String strNodeValue = null;
            NamedNodeMap namedNodeMap = null;
            if (iterator != null) {
                while (iterator.hasNext()) {
                    node = iterator.next();
                    if (node != null) {
                        namedNodeMap = node.getAttributes();
                        if (namedNodeMap != null) {
                            nodeNameItem = namedNodeMap.getNamedItem("item");
                            if (nodeNameItem != null) {
                                strNodeValue = nodeNameItem.getNodeValue();
                                if (strItem != null && strItem.equals(strNodeValue)) {
                                    nodeCategorySort = node;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return nodeCategorySort;
    }
    
    /**
     * Works in two passes. getItemValueList collects each item child's value attribute, then each
     * value is looked up again through getItemNode and its child value is read with
     * Item.getChildValue. A value whose node or child value is null is dropped, so the result can
     * be shorter than the item list. The result is never null.
     */
    public List<String> getChildren() {
        List<String> listChildren = new ArrayList<String>();
        List<String> listItems = getItemValueList();
        Node nodeItem = null;
        String strItemValue = null;
        String strChildValue = null;
        if (listItems != null) {
            for (int nIndex = 0; nIndex < listItems.size(); nIndex++) {
                strItemValue = listItems.get(nIndex);
                if (strItemValue != null) {
                    nodeItem = getItemNode(strItemValue);
                    if (nodeItem != null) {
                        strChildValue = Item.getChildValue(nodeItem);
                        if (strChildValue != null) {
                            listChildren.add(strChildValue);
                        }
                    }
                }
            }
        }
        return listChildren;
    }
    
    /**
     * Returns false and changes nothing when direction, edge, item name or item value is null.
     * Otherwise it reuses the existing qdrSliceSort element if there is one, so repeated calls
     * update the same slice sort and call addItem on it again.
     */
    public boolean addSort(String strDirection, 
                           String strEdge, 
                           boolean bGrouped, 
                           String strItemName, 
                           String strItemValue, 
                           boolean bNullsFirst) {
        boolean bResult = false;
        if (strDirection != null && strEdge != null && strItemName != null && strItemValue != null) {
            SliceSort sliceSort = null;
            Node nodeSliceSort = getSliceSortNode();
            if (nodeSliceSort == null) {
                sliceSort = SliceSort.createDefaultSliceSort(this);
            }
            else {
                sliceSort = SliceSort.createSliceSort(this, (Element)nodeSliceSort);
            }
            sliceSort.setDirection(strDirection);
            sliceSort.setEdge(strEdge);
            sliceSort.setGrouped(bGrouped);
            sliceSort.setNullsFirst(bNullsFirst);
            sliceSort.addItem(strItemName, strItemValue);
            // Called for both a new and a reused slice sort; the null third argument means there
            // is no element to insert before.
            addDvtBaseElementObject(this, sliceSort, null);
            bResult = true;
        }
        return bResult;
    }
    
    /**
     * Unlike the other overloads that take a value, strItemValue may be null here. nullsFirst is
     * never set, so a reused slice sort keeps its current setting.
     */
    public boolean addSort(String strDirection, 
                           String strEdge, 
                           boolean bGrouped, 
                           String strItemName, 
                           String strItemValue) {
        boolean bResult = false;
        if (strDirection != null && strEdge != null && strItemName != null) {
            SliceSort sliceSort = null;
            Node nodeSliceSort = getSliceSortNode();
            if (nodeSliceSort == null) {
                sliceSort = SliceSort.createDefaultSliceSort(this);
            }
            else {
                sliceSort = SliceSort.createSliceSort(this, (Element)nodeSliceSort);
            }
            sliceSort.setDirection(strDirection);
            sliceSort.setEdge(strEdge);
            sliceSort.setGrouped(bGrouped);
            sliceSort.addItem(strItemName, strItemValue);
            addDvtBaseElementObject(this, sliceSort, null);
            bResult = true;
        }
        return bResult;
    }
    
    /**
     * Runs the same checks and steps as the first overload; only the position of bNullsFirst
     * differs. Example: addSort(d, e, true, false, n, v) resolves to this overload and sets
     * nullsFirst true and grouped false.
     */
    public boolean addSort(String strDirection, 
                           String strEdge, 
                           boolean bNullsFirst,
                           boolean bGrouped, 
                           String strItemName, 
                           String strItemValue) {
        boolean bResult = false;
        if (strDirection != null && strEdge != null && strItemName != null && strItemValue != null) {
            SliceSort sliceSort = null;
            Node nodeSliceSort = getSliceSortNode();
            if (nodeSliceSort == null) {
                sliceSort = SliceSort.createDefaultSliceSort(this);
            }
            else {
                sliceSort = SliceSort.createSliceSort(this, (Element)nodeSliceSort);
            }
            sliceSort.setDirection(strDirection);
            sliceSort.setEdge(strEdge);
            sliceSort.setGrouped(bGrouped);
            sliceSort.setNullsFirst(bNullsFirst);
            sliceSort.addItem(strItemName, strItemValue);
            addDvtBaseElementObject(this, sliceSort, null);
            bResult = true;
        }
        return bResult;
    }

    /**
     * Adds the item with a null value and leaves nullsFirst untouched. The same null checks apply
     * to direction, edge and item name.
     */
    public boolean addSort(String strDirection, 
                           String strEdge, 
                           boolean bGrouped,
                           String strItemName) {
        boolean bResult = false;
        if (strDirection != null && strEdge != null && strItemName != null) {
            SliceSort sliceSort = null;
            Node nodeSliceSort = getSliceSortNode();
            if (nodeSliceSort == null) {
                sliceSort = SliceSort.createDefaultSliceSort(this);
            }
            else {
                sliceSort = SliceSort.createSliceSort(this, (Element)nodeSliceSort);
            }
            sliceSort.setDirection(strDirection);
            sliceSort.setEdge(strEdge);
            sliceSort.setGrouped(bGrouped);
            sliceSort.addItem(strItemName, null);
            addDvtBaseElementObject(this, sliceSort, null);
            bResult = true;
        }
        return bResult;
    }
    
    /**
     * Keyed on the item attribute. An existing categorySort with the same item is reused and only
     * its direction is set again, rather than a second one being built. Returns false with no
     * change when either argument is null.
     */
    public boolean addCategorySort(String strItem, String strDirection) {
        boolean bResult = false;
        if (strDirection != null && strItem != null) {
            CategorySort categorySort = null;
            Node nodeCategorySort = findCategorySortNode(strItem);
            if (nodeCategorySort == null) {
                categorySort = CategorySort.createDefaultCategorySort(this);
            }
            else {
                categorySort = CategorySort.createCategorySort(this, (Element)nodeCategorySort);
            }
            categorySort.setItem(strItem);
            categorySort.setDirection(strDirection);
            addDvtBaseElementObject(this, categorySort, null);
            bResult = true;
        }
        return bResult;
    }
    
    /**
     * The result is the item's first child node as a Child, when that node is an element,
     * otherwise null.
     */
    public Child getChild(Item item) {
        Child child = null;
        if (item != null) {
            NodeList nodeList = item.getChildNodes();
            Node node = null;
            int nLength = nodeList.getLength();
            if (nLength > 0) {
                // Only index 0 is examined, so a whitespace text node before the element makes the
                // result null even when an element follows it.
                node = nodeList.item(0);
                if (node instanceof Element) {
                    child = Child.createChildObject(item);
                    child.initializeFromElement(getTransactionManager(), (Element)node);
                }
            }
        }
        return child;
    }
    
    /**
     * Matches an item child of this element whose value attribute equals strAttrValue, using
     * findChildWithAttribute.
     */
    public Node getItemNode(String strAttrValue) {
        return findChildWithAttribute(this.getElement(), "item", "value", strAttrValue);
    }
    
    /**
     * Collects the value attribute of each direct child whose node name is exactly "item", in node
     * order. getNodeName includes any prefix, so a prefixed item element is not counted. Items
     * without a value attribute are skipped, and the list is empty rather than null when none
     * match.
     */
    public List<String> getItemValueList() {
        ArrayList<String> arrayList = new ArrayList<String>();
        NodeList nodeList = getChildNodes();
        if (nodeList != null) {
            int nLength = nodeList.getLength();
            Node node = null;
            String strNodeName = null;
            String strNodeValue = null;
            NamedNodeMap namedNodeMap = null;
            Node nodeNameItem= null;
            for (int nIndex = 0; nIndex < nLength; nIndex++) {
                node = nodeList.item(nIndex);
                if (node != null) {
                    strNodeName = node.getNodeName();
                    if ("item".equals(strNodeName)) {
                        namedNodeMap = node.getAttributes();
                        if (namedNodeMap != null) {
                            nodeNameItem = namedNodeMap.getNamedItem("value");
                            if (nodeNameItem != null) {
                                strNodeValue = nodeNameItem.getNodeValue();
                                if (strNodeValue != null) {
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

    /**
     * With bCreate true and no qdrSliceSort child, this returns a new default slice sort without
     * passing it to addDvtBaseElementObject. In every other case createSliceSort is called; when
     * bCreate is false and no child exists, it receives a null element.
     */
    public SliceSort getSliceSort(boolean bCreate) {
        SliceSort sliceSort = null;
        Node nodeSliceSort = getSliceSortNode();
        if (nodeSliceSort == null && bCreate) {
            sliceSort = SliceSort.createDefaultSliceSort(this);
        }
        else {
            sliceSort = SliceSort.createSliceSort(this, (Element)nodeSliceSort);
        }
        return sliceSort;
    }
    
    /**
     * Wraps each categorySort child with createCategorySort, in the order findChildren returns
     * them, and skips null nodes and null wrappers. When there are none, the list is empty rather
     * than null.
     */
    public List<CategorySort> getCategorySorts() {
        List<CategorySort> listCategorySorts = new ArrayList<CategorySort>();
        List<Node> listNodes = findChildren(this.getElement(), "categorySort");
        if (listNodes != null && !(listNodes.isEmpty())) {
            Iterator<Node> iterator= listNodes.iterator();
            Node node = null;
            CategorySort categorySort = null;
            while (iterator.hasNext()) {
                node = iterator.next();
                if (node != null) {
                    categorySort = CategorySort.createCategorySort(this, (Element)node);
                    if (categorySort != null) {
                        listCategorySorts.add(categorySort);
                    }
                }
            }
        }
        return listCategorySorts;
    }

}
