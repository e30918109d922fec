/*
 * Wraps a "categorySort" element whose "item" and "direction" attributes name what is sorted and
 * in which order. The static factories give a wrapper that shares the parent's control binding.
 * createCategorySortObject gives an uninitialized wrapper. createDefaultCategorySort builds it
 * over a new element, and createCategorySort over an existing one. Both builders return null
 * instead of failing when their inputs are null.
 */
package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

@Deprecated
public class CategorySort extends Sort { 
  
  public boolean setItem(String strItem) {
    setAttribute("item", strItem);
    // The setters accept any string, null included, and report true without checking it.
    return true;
  }

  public String getItem() {
    return getAttribute("item");    
  }
  
  public boolean setDirection(String strDirection) {
    setAttribute("direction", strDirection);
    return true;
  }
  
  public String getDirection() {
    return getAttribute("direction");    
  }
  
  public String getXMLElementTag() {
    return "categorySort";
  }
  
  @Override
  public String getNameSpaceUrl() {
    return "http://xmlns.oracle.com/adfm/dvt";
  }
  
  public static CategorySort createDefaultCategorySort(DvtBaseElementObject dvtBaseElementObjectParent) {
    CategorySort categorySort = null;
    
    if (null != dvtBaseElementObjectParent) {
      // The namespace is taken from the parent, not from this class, and the new element is left
      // detached from the parent's tree.
      Element element = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "categorySort");
      categorySort = createCategorySortObject(dvtBaseElementObjectParent);
      categorySort.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), element);      
    }
    
    return categorySort;
  }
  
  public static CategorySort createCategorySort(DvtBaseElementObject dvtBaseElementObjectParent, Element element) {
    CategorySort categorySort = null;
    
    // Both arguments must be non-null; if either is missing, nothing is built and null is
    // returned.
    if (null != dvtBaseElementObjectParent && null != element) {
      categorySort = createCategorySortObject(dvtBaseElementObjectParent);
      categorySort.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), element);      
    }
    
    return categorySort;
  }
  
  public static CategorySort createCategorySortObject(DvtBaseElementObject dvtBaseElementObjectParent) {
    CategorySort categorySort = new CategorySort();
    
    // With a null parent, the wrapper keeps no control binding.
    if (null != dvtBaseElementObjectParent) {
      categorySort.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
    }
    
    return categorySort;
  }
}
