/* Stand-in for the binding framework's XML definition element: a real org.w3c.dom.Element seen through a
 * wrapper that is itself a DOM Element (every Element/Node call is delegated); its child lists hold wrappers
 * of the child elements only. */
package oracle.jbo.mom.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DefElement implements Element
{
  private final Element mElem;

  public DefElement(Element elem)
  {
    mElem = elem;
  }

  /** Local name of the element (no prefix). */
  public String getElementName()
  {
    return mElem.getLocalName() != null ? mElem.getLocalName() : mElem.getTagName();
  }

  /** The attribute's value, null when absent. */
  public String getAttribute(String name)
  {
    return mElem.hasAttribute(name) ? mElem.getAttribute(name) : null;
  }

  /** The first child element of that (local) name, else null. */
  public DefElement findChildElement(String name)
  {
    for (DefElement child : children(name))
      return child;
    return null;
  }

  /** The child elements, wrapped. */
  public ArrayList getChildrenList()
  {
    return children(null);
  }

  /** The child elements of that (local) name, wrapped. */
  public NodeList getChildrenByTagName(String name)
  {
    return new Nodes(children(name));
  }

  /** The child elements, wrapped (text and comment nodes left out). */
  public NodeList getChildNodes()
  {
    // Unlike the DOM contract for Node.getChildNodes, whose list is live and tracks later changes,
    // this list is a snapshot taken at the call, and its items are new DefElement wrappers rather
    // than the child nodes themselves.
    return new Nodes(children(null));
  }

  private ArrayList<DefElement> children(String name)
  {
    ArrayList<DefElement> list = new ArrayList<DefElement>();
    for (Node n = mElem.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        DefElement child = new DefElement((Element)n);
        if (name == null || name.equals(child.getElementName()))
          list.add(child);
      }
    }
    return list;
  }

  public String toString()
  {
    return "DefElement<" + getElementName() + ">";
  }

  private static final class Nodes implements NodeList
  {
    private final List<DefElement> mList;

    Nodes(List<DefElement> list)
    {
      mList = list;
    }

    public Node item(int index)
    {
      return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    public int getLength()
    {
      return mList.size();
    }
  }

  // ---- plain delegation of the rest of org.w3c.dom.Element / Node
  public void setAttribute(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { mElem.setAttribute(a0, a1); }
  public java.lang.String getTagName() { return mElem.getTagName(); }
  public void removeAttribute(java.lang.String a0) throws org.w3c.dom.DOMException { mElem.removeAttribute(a0); }
  public org.w3c.dom.Attr getAttributeNode(java.lang.String a0) { return mElem.getAttributeNode(a0); }
  public org.w3c.dom.Attr setAttributeNode(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException { return mElem.setAttributeNode(a0); }
  public org.w3c.dom.Attr removeAttributeNode(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException { return mElem.removeAttributeNode(a0); }
  public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return mElem.getElementsByTagName(a0); }
  public java.lang.String getAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return mElem.getAttributeNS(a0, a1); }
  public void setAttributeNS(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws org.w3c.dom.DOMException { mElem.setAttributeNS(a0, a1, a2); }
  public void removeAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { mElem.removeAttributeNS(a0, a1); }
  public org.w3c.dom.Attr getAttributeNodeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return mElem.getAttributeNodeNS(a0, a1); }
  public org.w3c.dom.Attr setAttributeNodeNS(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException { return mElem.setAttributeNodeNS(a0); }
  public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return mElem.getElementsByTagNameNS(a0, a1); }
  public boolean hasAttribute(java.lang.String a0) { return mElem.hasAttribute(a0); }
  public boolean hasAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return mElem.hasAttributeNS(a0, a1); }
  public org.w3c.dom.TypeInfo getSchemaTypeInfo() { return mElem.getSchemaTypeInfo(); }
  public void setIdAttribute(java.lang.String a0, boolean a1) throws org.w3c.dom.DOMException { mElem.setIdAttribute(a0, a1); }
  public void setIdAttributeNS(java.lang.String a0, java.lang.String a1, boolean a2) throws org.w3c.dom.DOMException { mElem.setIdAttributeNS(a0, a1, a2); }
  public void setIdAttributeNode(org.w3c.dom.Attr a0, boolean a1) throws org.w3c.dom.DOMException { mElem.setIdAttributeNode(a0, a1); }
  public void normalize() { mElem.normalize(); }
  public org.w3c.dom.NamedNodeMap getAttributes() { return mElem.getAttributes(); }
  public boolean isSupported(java.lang.String a0, java.lang.String a1) { return mElem.isSupported(a0, a1); }
  public java.lang.String getNodeName() { return mElem.getNodeName(); }
  public java.lang.String getNodeValue() throws org.w3c.dom.DOMException { return mElem.getNodeValue(); }
  public void setNodeValue(java.lang.String a0) throws org.w3c.dom.DOMException { mElem.setNodeValue(a0); }
  public short getNodeType() { return mElem.getNodeType(); }
  public org.w3c.dom.Node getParentNode() { return mElem.getParentNode(); }
  public org.w3c.dom.Node getFirstChild() { return mElem.getFirstChild(); }
  public org.w3c.dom.Node getLastChild() { return mElem.getLastChild(); }
  public org.w3c.dom.Node getPreviousSibling() { return mElem.getPreviousSibling(); }
  public org.w3c.dom.Node getNextSibling() { return mElem.getNextSibling(); }
  public org.w3c.dom.Document getOwnerDocument() { return mElem.getOwnerDocument(); }
  public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return mElem.insertBefore(a0, a1); }
  public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return mElem.replaceChild(a0, a1); }
  public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return mElem.removeChild(a0); }
  public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return mElem.appendChild(a0); }
  public boolean hasChildNodes() { return mElem.hasChildNodes(); }
  public org.w3c.dom.Node cloneNode(boolean a0) { return mElem.cloneNode(a0); }
  public java.lang.String getNamespaceURI() { return mElem.getNamespaceURI(); }
  public java.lang.String getPrefix() { return mElem.getPrefix(); }
  public void setPrefix(java.lang.String a0) throws org.w3c.dom.DOMException { mElem.setPrefix(a0); }
  public java.lang.String getLocalName() { return mElem.getLocalName(); }
  public boolean hasAttributes() { return mElem.hasAttributes(); }
  public java.lang.String getBaseURI() { return mElem.getBaseURI(); }
  public short compareDocumentPosition(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return mElem.compareDocumentPosition(a0); }
  public java.lang.String getTextContent() throws org.w3c.dom.DOMException { return mElem.getTextContent(); }
  public void setTextContent(java.lang.String a0) throws org.w3c.dom.DOMException { mElem.setTextContent(a0); }
  public boolean isSameNode(org.w3c.dom.Node a0) { return mElem.isSameNode(a0); }
  public java.lang.String lookupPrefix(java.lang.String a0) { return mElem.lookupPrefix(a0); }
  public boolean isDefaultNamespace(java.lang.String a0) { return mElem.isDefaultNamespace(a0); }
  public java.lang.String lookupNamespaceURI(java.lang.String a0) { return mElem.lookupNamespaceURI(a0); }
  public boolean isEqualNode(org.w3c.dom.Node a0) { return mElem.isEqualNode(a0); }
  public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) { return mElem.getFeature(a0, a1); }
  public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) { return mElem.setUserData(a0, a1, a2); }
  public java.lang.Object getUserData(java.lang.String a0) { return mElem.getUserData(a0); }
}
