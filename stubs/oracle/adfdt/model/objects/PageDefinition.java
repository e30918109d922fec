// Stand-in for the design-time host's page definition element object (the document's root).
package oracle.adfdt.model.objects;

public class PageDefinition extends BaseElementObject {
  public String getXMLElementTag() { return "pageDefinition"; }

  public String getNameSpaceUrl() { return getElement().getNamespaceURI(); }
}
