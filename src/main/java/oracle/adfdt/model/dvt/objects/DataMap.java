/*
 * Models a DVT data-map element whose tag name is given when it is built. For each child section
 * (sorts, hierarchies, drills, pages, edges and the data item) it offers the same set of methods:
 * create a wrapper that shares this map's control binding, create a default one backed by a new
 * detached element in this map's document, get the existing one, or remove it. A getter wraps an
 * element only when exactly one element with that tag is found; zero or several give null. The map
 * also finds its nodeDefinition children and turns them into CubicHierTypeBinding objects tied to
 * the control binding's iterator.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;

import oracle.adfdt.model.objects.CtrlHierTypeBinding;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
public class DataMap extends DvtBaseElementObject {

    /**
     * Returned as the XML tag, so one class can stand for data-map elements with different names.
     */
    String m_strDatamapName; // element tag name of this data map

    public DataMap(String strDatamapName) {
        this.m_strDatamapName = strDatamapName;
    }

    public String getXMLElementTag() {
        return m_strDatamapName;
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    /**
     * True only when exactly one aggregatedItems element is found and it has no child nodes at
     * all; no such element, or several of them, gives false.
     */
    public boolean isEmptyAggregatedItems() {
        boolean bIsEmpty = false;
        NodeList nodeList = getElementsByTagName("aggregatedItems");
        if (nodeList != null && nodeList.getLength() == 1) {
            Node node = nodeList.item(0);
            if(null == node)  return true;
            nodeList =  node.getChildNodes();
            // getChildNodes also counts text nodes, so an element whose only content is whitespace
            // is not treated as empty.
            if (nodeList == null || nodeList.getLength() == 0)
                bIsEmpty = true;
        } else
            bIsEmpty = false;
        return bIsEmpty;
    }

    public void removeAggregatedItems() {
        removeChild("aggregatedItems");
    }

    /**
     * Applies the same one-element, no-children rule as isEmptyAggregatedItems, here to the sorts
     * element.
     */
    public boolean isEmptySorts() {
        boolean bIsEmpty = false;
        NodeList nodeList = getElementsByTagName("sorts");
        if (nodeList != null && nodeList.getLength() == 1) {
            Node node = nodeList.item(0);
            if(null == node)  return true;
            nodeList =  node.getChildNodes();
            if (nodeList == null || nodeList.getLength() == 0)
                bIsEmpty = true;
        } else
            bIsEmpty = false;
        return bIsEmpty;
    }

    public Sorts createSortsObject() {
        Sorts sorts = new Sorts();
        sorts.setControlBinding(getControlBinding());
        return sorts;
    }

    /**
     * The sorts element is built in this map's document and bound to the wrapper, but nothing here
     * attaches it to the map; the caller must append it.
     */
    public Sorts createDefaultSorts() {
        Sorts sorts = createSortsObject();
        Element element =
            getDocument().createElementNS(sorts.getNameSpaceUrl(), "sorts");
        sorts.initializeFromElement(getTransactionManager(), element);
        return sorts;
    }

    public void removeSorts() {
        removeChild("sorts");
    }

    public Sorts getSorts() {
        Sorts sortsObject = null;
        NodeList list = this.getElementsByTagName("sorts");
        // For example, two sorts elements return null just as no sorts element would, so a
        // duplicate section cannot be read through this method.
        if (list == null || list.getLength() != 1) // 0 or more than 1
            return sortsObject;
        Node node = list.item(0);
        if(null == node)  return null;

        sortsObject = createSortsObject();
        sortsObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return sortsObject;
    }

    /**
     * Applies the same one-element, no-children rule, here to the hierarchies element.
     */
    public boolean isEmptyHierarchies() {
        boolean bIsEmpty = false;
        NodeList nodeList = getElementsByTagName("hierarchies");
        if (nodeList != null && nodeList.getLength() == 1) {
            Node node = nodeList.item(0);
            if(null == node)  return true;
            nodeList =  node.getChildNodes();
            if (nodeList == null || nodeList.getLength() == 0)
                bIsEmpty = true;
        } else
            bIsEmpty = false;
        return bIsEmpty;
    }

    public Hierarchies createHierarchiesObject() {
        Hierarchies hierarchies = new Hierarchies();
        hierarchies.setControlBinding(getControlBinding());
        return hierarchies;
    }

    /**
     * As with sorts, the hierarchies element is created detached, and the caller must append it.
     */
    public Hierarchies createDefaultHierarchies() {
        Hierarchies hierarchies = createHierarchiesObject();
        Element element =
            getDocument().createElementNS(hierarchies.getNameSpaceUrl(), "hierarchies");
        hierarchies.initializeFromElement(getTransactionManager(), element);
        return hierarchies;
    }

    public void removeHierarchies() {
        removeChild("hierarchies");
    }

    /**
     * Returns a new wrapper on each call, built around the single hierarchies element and carrying
     * this map's control binding.
     */
    public Hierarchies getHierarchies() {
        Hierarchies hierarchiesObject = null;
        NodeList list =
            this.getElementsByTagName("hierarchies");
        if (list == null || list.getLength() != 1) // 0 or more than 1
            return hierarchiesObject;
        Node node = list.item(0);
        if(null == node)  return null;

        hierarchiesObject = createHierarchiesObject();
        hierarchiesObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return hierarchiesObject;
    }
    
    public Drills createDrillsObject() {
        Drills drills = new Drills();
        drills.setControlBinding(getControlBinding());
        return drills;
    }
    
    /**
     * Builds a detached drills element and gives it the type FILTER as its starting value.
     */
    public Drills createDefaultDrills() {
        Drills drills = createDrillsObject();
        Element element = getDocument().createElementNS(drills.getNameSpaceUrl(), "drills");        
        drills.initializeFromElement(getTransactionManager(), element);
        // The type is written after the element is bound, so the attribute goes onto the new
        // drills element.
        drills.setType("FILTER");
        return drills;
    }
    
    public void removeDrills() {
        removeChild("drills");
    }
    
    /**
     * Uses the same exactly-one rule as getSorts.
     */
    public Drills getDrills() {
        Drills drillsObject = null;
        NodeList list =
            getElementsByTagName("drills");
        if (list == null || list.getLength() != 1) // 0 or more than 1
            return drillsObject;
        Node node = list.item(0);
        if(null == node)  return null;

        drillsObject = createDrillsObject();
        drillsObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return drillsObject;
    }

    /**
     * Applies the same one-element, no-children rule, here to the pages element.
     */
    public boolean isEmptyPages() {
        boolean bIsEmpty = false;
        NodeList nodeList = getElementsByTagName("pages");
        if (nodeList != null && nodeList.getLength() == 1) {
            Node node = nodeList.item(0);
            if(null == node)  return true;
            nodeList =  node.getChildNodes();
            if (nodeList == null || nodeList.getLength() == 0)
                bIsEmpty = true;
        } else
            bIsEmpty = false;
        return bIsEmpty;
    }

    public Pages createPagesObject() {
        Pages pages = new Pages();
        pages.setControlBinding(getControlBinding());
        return pages;
    }

    public Pages createDefaultPages() {
        Pages pages = createPagesObject();
        Element element =
            getDocument().createElementNS(pages.getNameSpaceUrl(), "pages");
        pages.initializeFromElement(getTransactionManager(), element);
        return pages;
    }

    /**
     * Empties the pages element before removing it from the map.
     */
    public void removePages() {
        // remove all the page items under the pages
        Element pages = findChild("pages");
        if (pages != null)
        {
            NodeList childNodes = pages.getChildNodes();
            if (childNodes != null)
            {
                // Walks backwards because the child list is live and shrinks as nodes are removed;
                // counting forwards would skip every other child.
                for (int i = childNodes.getLength() - 1; i >= 0; i--)
                {
                    Node childNode = childNodes.item(i);
                    pages.removeChild(childNode);
                }
            }
        }
        // This goes through the string overload below, which removes only the element that
        // findChild returns.
        removeChild("pages");        
    }

    public Pages getPages() {
        Pages pagesObject = null;
        NodeList list =
            this.getElementsByTagName("pages");
        if (list == null || list.getLength() != 1) // 0 or more than 1
            return pagesObject;
        Node node = list.item(0);
        if(null == node)  return null;

        pagesObject = createPagesObject();
        pagesObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return pagesObject;
    }

    public PivotFilterBar createPivotFilterBarObject() {
        PivotFilterBar pivotFilterBar = new PivotFilterBar();
        pivotFilterBar.setControlBinding(getControlBinding());
        return pivotFilterBar;
    }

    /**
     * Returns null when no parent is given. Otherwise the element is created in the parent's own
     * document and namespace with the prefix dvt, so it can live in a different document from this
     * map. It is not appended to the parent.
     */
    public PivotFilterBar createDefaultPivotFilterBar(Element elementParent) {
        PivotFilterBar pivotFilterBar = null;
        if (elementParent != null)
        {            
            pivotFilterBar = createPivotFilterBarObject();
            Element element = elementParent.getOwnerDocument().createElementNS(elementParent.getNamespaceURI(),
                                                                           "pivotFilterBar");
            element.setPrefix("dvt");
            pivotFilterBar.initializeFromElement(getTransactionManager(), element);
        }
        
        return pivotFilterBar;
    }

    /**
     * Does nothing when findChild finds no element with this tag.
     */
    public void removeChild(String strTagName) {
        Element element = findChild(strTagName);
        if (element != null)
            removeChild(element);
    }

    /**
     * Each Edge takes the edge name as its element tag, so a single class covers every edge name.
     */
    public Edge createEdgeObject(String strEdgeName) {
        Edge newEdge = new Edge(strEdgeName);
        newEdge.setControlBinding(getControlBinding());
        return newEdge;
    }

    /**
     * Uses the same exactly-one rule as the other getters, matched by the edge's tag name.
     */
    public Edge getEdge(String strEdgeName) {
        Edge edgeObject = null;
        NodeList list = this.getElementsByTagName(strEdgeName);
        if (list == null || list.getLength() != 1) // 0 or more than 1
            return edgeObject;
        Node node = list.item(0);
        if(null == node)  return null;

        edgeObject = createEdgeObject(strEdgeName);
        edgeObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return edgeObject;
    }

    public Edge createDefaultEdge(String strEdgeName) {
        Edge newEdge = createEdgeObject(strEdgeName);
        Element elem = getDocument().createElementNS(newEdge.getNameSpaceUrl(), strEdgeName);
        newEdge.initializeFromElement(getTransactionManager(), elem);
        return newEdge;
    }

    /**
     * Wraps the single data element; zero or several data elements give null.
     */
    public DataItem getHierDataItem() {

        DataItem dataItemObject = null;
        NodeList list =
            this.getElementsByTagName("data");
        if (list == null || list.getLength() != 1)  // 0 or more than 1
                return dataItemObject;
        Node node = list.item(0);
        if(null == node)  return null;

        dataItemObject = createHierDataItemObject();
        dataItemObject.initializeFromElement(getTransactionManager(), (org.w3c.dom.Element)node);
        return dataItemObject;
    }

    /**
     * Removes each direct nodeDefinition child that getFirstAccessorHierTypeBindingElements finds.
     */
    public void removeFirstAccessorHierTypeBindings() {
        ArrayList arNodeDefElems = getFirstAccessorHierTypeBindingElements();
        if (arNodeDefElems == null)
            return;
        for (int i = 0; i < arNodeDefElems.size(); i++) {
            Element curNodeDefElem = (Element)arNodeDefElems.get(i);
            removeChild(curNodeDefElem);
        }
    }

    /**
     * Each binding is built over an existing nodeDefinition element and given the control
     * binding's iterator as its parent iterator, so the control binding must be set. The result is
     * null rather than an empty list when there are no such elements.
     */
    public ArrayList getFirstAccessorHierTypeBindings() {
        ArrayList arNodeDefElems = getFirstAccessorHierTypeBindingElements();
        if (arNodeDefElems == null)
            return null;

        ArrayList ctrlHierList = new ArrayList();
        for (int i = 0; i < arNodeDefElems.size(); i++) {
            Element curNodeDefElem = (Element)arNodeDefElems.get(i);
            CtrlHierTypeBinding ctrlHierBnd = createCubicHierTypeBindingObject();
            ctrlHierBnd.initializeFromElement(getTransactionManager(), curNodeDefElem);
            ctrlHierBnd.setParentIteratorBinding(getControlBinding().getIteratorBinding());
            ctrlHierList.add(ctrlHierBnd);
        }

        return 0 == ctrlHierList.size() ? null : ctrlHierList;
    }
    
    /**
     * Looks only at direct children of this map, never deeper descendants, and keeps them in
     * document order.
     */
    protected ArrayList getFirstAccessorHierTypeBindingElements() {
        NodeList contentNodes = getChildNodes();
        if (contentNodes  == null || 0 == contentNodes.getLength())
            return null;
        ArrayList ctrlHierList = new ArrayList(2);
        for (int i = 0; contentNodes != null && i < contentNodes.getLength();
             i++) {
            Node curNode = contentNodes.item(i);
            if(null == curNode)  continue;
            short type = curNode.getNodeType();
            if (type != Node.ELEMENT_NODE)
                continue;
            // getNodeName includes any namespace prefix, so an element written as
            // dvt:nodeDefinition is not collected.
            if (!CubicHierTypeBinding.CUBIC_HIER_TYPE_BINDING_TAG_NAME.equals(curNode.getNodeName()))
                continue;
            Element nodeDefElement = (Element)curNode;
            ctrlHierList.add(nodeDefElement);
        }
        return 0 ==
       ctrlHierList.size() ? null : ctrlHierList;
    }    

    /**
     * Returns false and changes nothing when exactly one data element already exists. When there
     * are none, or several, the given item is appended.
     */
    public boolean setHierDataItem(DataItem hierDataItem) {
        DataItem curDataItem = getHierDataItem();
        if (curDataItem != null)
            return false;
        this.appendChild(hierDataItem);
        return true;
    }

    public DataItem createHierDataItemObject() {
        DataItem newDataItem = new DataItem();
        newDataItem.setControlBinding(getControlBinding());

        return newDataItem;
    }

    /**
     * The data element is created detached; setHierDataItem is the method that attaches it to the
     * map.
     */
    public DataItem createDefaultHierDataItem() {
        DataItem newDataItem = createHierDataItemObject();
        Element elem =
            getDocument().createElementNS(newDataItem.getNameSpaceUrl(), newDataItem.getXMLElementTag());
        newDataItem.initializeFromElement(getTransactionManager(), elem);
        return newDataItem;
    }

    public Item createItemObject() {
        Item newItem = new Item();
        newItem.setControlBinding(getControlBinding());

        return newItem;
    }

    public AttrItem createAttrItemObject() {
        AttrItem newItem = new AttrItem();
        newItem.setControlBinding(getControlBinding());

        return newItem;
    }

    /**
     * The Item is created with its own namespace and tag and is bound but not appended.
     */
    @Override
    public DvtBaseElementObject createDefaultItem() {
        Item newItem = createItemObject();
        Element elem =
            getDocument().createElementNS(newItem.getNameSpaceUrl(), newItem.getXMLElementTag());
        newItem.initializeFromElement(getTransactionManager(), elem);
        return newItem;
    }

    /**
     * Produces a nodeDefinition wrapper over a detached element, sharing this map's control
     * binding.
     */
    public CubicHierTypeBinding createDefaultCubicHierTypeBinding() {
        CubicHierTypeBinding cubicHierTypeBinding = createCubicHierTypeBindingObject();
        Element elem =
            getDocument().createElementNS(cubicHierTypeBinding.getNameSpaceUrl(),
                                          cubicHierTypeBinding.getXMLElementTag());
        cubicHierTypeBinding.initializeFromElement(getTransactionManager(),
                                                   elem);
        return cubicHierTypeBinding;
    }

    public CubicHierTypeBinding createCubicHierTypeBindingObject() {
        CubicHierTypeBinding hierTypeBinding = new CubicHierTypeBinding();
        hierTypeBinding.setControlBinding(getControlBinding());

        return hierTypeBinding;
    }
}
