package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Sort list class
 * 
 * 
 */
@Deprecated
public class SortList extends DvtBaseElementObject {

    /** Default constructor */
    public SortList() {
        super();        
    }

    public String getXMLElementTag() {
        return "sorts";
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }
    
    /**
     * Add the input sort to the sort list
     * @param sort sort element to add into the list
     */
    public void addSort(Sort sort) {
    
        // The sort is appended at the end of the list. The order of children is the order getSorts
        // returns.
        this.appendChild(sort);
    
    }

    /**
     * Get a list of sort objects in the sort list
     * @return List of all the sort elements in the sort list
     */
    public List<Sort> getSorts() {
        
        NodeList childNodes = getChildNodes();
        
        // Returns null, not an empty list, when there are no child nodes.
        if (childNodes == null) {
            
            return null;
            
        }
        
        ArrayList<Sort> sortArray = new ArrayList<Sort>();
        SliceSort sortSlice = null;
        
        for (int i=0; i<childNodes.getLength(); i++) {
            
            Node currentChild = childNodes.item(i);
            
            // Only qdrSliceSort children become Sort objects; any other child is ignored.
            if ("qdrSliceSort".equals(currentChild.getNodeName())) {
                
                // A new wrapper is built for each matching element on every call, sharing this
                // list's control binding.
                sortSlice = createSliceSortObject();
                
                sortSlice.initializeFromElement(getTransactionManager(), (Element)currentChild);
                
                sortArray.add(sortSlice);
                
            }
            
        }
        
        return sortArray;
        
    }


    /**
     * Creates a slice sort object for addition to the sort list
     * @return Created slice sort object
     */
    public SliceSort createSliceSortObject() {
        
        // call the constructor
        SliceSort sliceSort = new SliceSort();
        
        // set the binding context from the sort list
        sliceSort.setControlBinding(getControlBinding());
        
        return sliceSort;
        
    }
    
    /**
     * Creates a default slice sort object for addition to the sort list
     * @return Created default slice sort object
     */
    public SliceSort createDefaultSliceSort() {
        
        SliceSort sliceSort = createSliceSortObject();
        
        // The namespace and tag come from the slice sort itself, and the element is not attached
        // to this list until addSort is called.
        Element sliceSortElement = getDocument().createElementNS(sliceSort.getNameSpaceUrl(), sliceSort.getXMLElementTag());
        
        sliceSort.initializeFromElement(this.getTransactionManager(), sliceSortElement);

        return sliceSort;
        
    }

    
}
