// Stand-in for the design-time host's control binding element object (an element under the page
// definition's bindings).
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class ControlBinding extends BaseElementObject {
  public void setIterBindingName(String name) { setAttribute("IterBinding", name); }

  /** The page definition's iterator element named by IterBinding, or null. */
  public IteratorBinding getIteratorBinding() {
    String name = getAttribute("IterBinding");
    NodeList its = getDocument().getElementsByTagNameNS("*", "iterator");
    for (int i = 0; name != null && i < its.getLength(); i++) {
      Element el = (Element) its.item(i);
      if (name.equals(el.getAttribute("id"))) {
        IteratorBinding it = new IteratorBinding();
        it.initializeFromElement(getTransactionManager(), el);
        return it;
      }
    }
    return null;
  }
}
