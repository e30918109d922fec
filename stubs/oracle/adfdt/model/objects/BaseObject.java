// Stand-in for the design-time host's base of model objects.
package oracle.adfdt.model.objects;

public abstract class BaseObject {
  public abstract String getNameSpaceUrl();
}
