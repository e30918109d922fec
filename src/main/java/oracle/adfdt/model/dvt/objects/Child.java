/*
 * Represents a "child" item whose factories give new instances that share the parent's control
 * binding. createDvtBaseElementObject asks the parent for a default item and adds it next to an
 * optional sibling element.
 */
package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

@Deprecated
public class Child extends Item {

  @Override
  public String getXMLElementTag() {
    return "child";
  }
    
    @Override
    public Child createDefaultItem() {
        // Here the current object is the parent, so the new child gets this object's binding,
        // document and namespace.
        return createDefaultChild(this);
    }
    
    
    public static Child createDefaultChild(DvtBaseElementObject dvtBaseElementObjectParent) {
        Child child = null;
        
        if (null != dvtBaseElementObjectParent) {
            // The element is detached from the tree, and a null parent gives a null child rather
            // than an exception.
            Element element = dvtBaseElementObjectParent.getDocument().createElementNS(dvtBaseElementObjectParent.getNameSpaceUrl(), "child");
            child = createChildObject(dvtBaseElementObjectParent);
            child.initializeFromElement(dvtBaseElementObjectParent.getTransactionManager(), element);
        }
        
        return child;
    }

    public static Child createChildObject(DvtBaseElementObject dvtBaseElementObjectParent) {
        Child child = new Child();
        
        if (null != dvtBaseElementObjectParent) {
            child.setControlBinding(dvtBaseElementObjectParent.getControlBinding());
        }
        
        return child;
    }
    
    @Override
    public DvtBaseElementObject createDvtBaseElementObject(DvtBaseElementObject parentDvtBaseElementObject,
                                                         DvtBaseElementObject dvtBaseElementObjectBefore) {
    // A missing sibling becomes a null element, which addDvtBaseElementObject receives as the
    // position marker.
    Element elementBefore = dvtBaseElementObjectBefore != null ? dvtBaseElementObjectBefore.getElement() : null;
    
    // Precondition: the parent's createDefaultItem must return a Child, or this cast throws
    // ClassCastException.
    Child child = (Child)parentDvtBaseElementObject.createDefaultItem();
    return addDvtBaseElementObject(parentDvtBaseElementObject, child, elementBefore);  
  }
}
