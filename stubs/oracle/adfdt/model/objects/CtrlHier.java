// Stand-in for the design-time host's tree (hierarchy) control binding element object.
package oracle.adfdt.model.objects;

public abstract class CtrlHier extends ControlBinding {
  /** Same kind of binding element: same namespace and tag. */
  public boolean isSameDefinition(Object obj) {
    return obj instanceof CtrlHier && getNameSpaceUrl().equals(((CtrlHier) obj).getNameSpaceUrl())
        && getXMLElementTag().equals(((CtrlHier) obj).getXMLElementTag());
  }
}
