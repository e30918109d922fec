/*
 * Gives an item the element tag "Item" in the dvt namespace and keeps its value in a "Value"
 * attribute. New sibling items share this item's control binding and are built from a fresh
 * element or a given one.
 */
package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

@Deprecated
public class AttrItem extends Item {
  
  @Override
  public String getXMLElementTag() {
    return "Item";
  }  

  @Override
  public String getNameSpaceUrl() {
    return "http://xmlns.oracle.com/adfm/dvt";
  }  
  
  public AttrItem createItemObject() {
    AttrItem newItem = new AttrItem();
    // The copy reuses the same control binding rather than its own, so both items report to the
    // same binding.
    newItem.setControlBinding(getControlBinding());
      
    return newItem;
  }
  
  @Override
  public DvtBaseElementObject createDefaultItem() {
    AttrItem newItem = createItemObject();
    // The element comes from this item's owner document but is not appended anywhere; the caller
    // must insert it.
    Element elem = getDocument().createElementNS(newItem.getNameSpaceUrl(), newItem.getXMLElementTag());
    newItem.initializeFromElement(getTransactionManager(), elem);
      
    return newItem;
  }

  /* Return a new Item object initialized from the given element.
   */
  public DvtBaseElementObject createDefaultItem(Element elem) {
    AttrItem newItem = createItemObject();
    newItem.initializeFromElement(getTransactionManager(), elem);        
    
    return newItem;
  }
  
  @Override
  public String getValue() {
    return getAttribute("Value");
  }

  @Override
  public boolean setValue(String strValue) {
    setAttribute("Value", strValue);
    // The write is not checked, so true is returned whatever the attribute held before.
    return true;
  }
}
