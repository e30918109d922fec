// Stand-in for the design-time host's node definition (type binding) element object of a tree
// binding.
package oracle.adfdt.model.objects;

public abstract class CtrlHierTypeBinding extends BaseElementObject {
  private IteratorBinding m_parentIter;

  public String getXMLElementTag() { return "nodeDefinition"; }

  public String getViewDefName() { return getAttribute("DefName"); }

  public void setParentIteratorBinding(IteratorBinding iter) { m_parentIter = iter; }
}
