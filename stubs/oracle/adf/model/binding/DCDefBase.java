/* Stand-in for the binding framework's definition base: a named definition loaded from its XML element. */
package oracle.adf.model.binding;

import oracle.jbo.mom.xml.DefElement;

public abstract class DCDefBase
{
  private String mName;

  public String getName()
  {
    return mName;
  }

  /** Reads the "id" attribute and the definition's other standard attributes, then calls loadChildrenFromXML. */
  public void loadFromXML(DefElement elem)
  {
    mName = elem.getAttribute("id");
    loadAttributesFromXML(elem);
    loadChildrenFromXML(elem);
  }

  /** Reads the standard attributes of the element; nothing at this level. */
  protected void loadAttributesFromXML(DefElement elem)
  {
  }

  /** Reads the child elements; nothing at this level. */
  protected void loadChildrenFromXML(DefElement elem)
  {
  }
}
