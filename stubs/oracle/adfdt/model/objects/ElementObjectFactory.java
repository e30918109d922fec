// Stand-in for the design-time host's factory of element objects for one namespace.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public interface ElementObjectFactory {
  String getNameSpaceUrl();
  BaseElementObject create(Element element);
}
