// Stand-in for the design-time host's iterator binding element object (an iterator under the
// page definition's executables).
package oracle.adfdt.model.objects;

import oracle.binding.meta.StructureDefinition;

public class IteratorBinding extends BaseElementObject {
  public String getXMLElementTag() { return "iterator"; }

  public String getNameSpaceUrl() { return getElement().getNamespaceURI(); }

  /** The structure of the iterated collection: this stand-in has no data control definitions. */
  public StructureDefinition getDefinition() { return null; }
}
