// Stand-in for the design-time host's element object: a model object that reads and writes a
// real DOM element.
package oracle.adfdt.model.objects;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class BaseElementObject extends BaseObject {
  private TransactionManager m_tm;
  private Element m_element;

  public void initializeFromElement(TransactionManager tm, Element element) {
    m_tm = tm;
    m_element = element;
  }

  public abstract String getXMLElementTag();

  public Element getElement() { return m_element; }

  public Document getDocument() { return m_element.getOwnerDocument(); }

  public TransactionManager getTransactionManager() { return m_tm; }

  /** Null when absent. */
  public String getAttribute(String name) {
    return m_element.hasAttribute(name) ? m_element.getAttribute(name) : null;
  }

  /** A null value removes the attribute. */
  public void setAttribute(String name, String value) {
    if (value == null)
      m_element.removeAttribute(name);
    else
      m_element.setAttribute(name, value);
  }

  public boolean hasAttribute(String name) { return m_element.hasAttribute(name); }

  /** 0 when absent. */
  public int getIntAttribute(String name) {
    String s = getAttribute(name);
    return s == null || s.isEmpty() ? 0 : Integer.parseInt(s.trim());
  }

  public void setIntAttribute(String name, int value) { setAttribute(name, String.valueOf(value)); }

  /** False when absent. */
  public boolean getBooleanAttribute(String name) { return Boolean.parseBoolean(getAttribute(name)); }

  public void setBooleanAttribute(String name, boolean value) { setAttribute(name, String.valueOf(value)); }

  public NodeList getChildNodes() { return m_element.getChildNodes(); }

  /** All descendant elements of that tag name. */
  public NodeList getElementsByTagName(String tag) { return m_element.getElementsByTagName(tag); }

  public Node getFirstChild() { return m_element.getFirstChild(); }

  public boolean hasChildNodes() { return m_element.hasChildNodes(); }

  public void appendChild(BaseElementObject child) { m_element.appendChild(child.getElement()); }

  public void appendChildBefore(BaseElementObject child, Element before) {
    m_element.insertBefore(child.getElement(), before);
  }

  public void removeChild(Node child) { m_element.removeChild(child); }

  /** First direct child element of that name, or null. */
  public Element findChild(String tag) {
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && tag.equals(n.getNodeName()))
        return (Element) n;
    return null;
  }

  /** First direct child element of that name, created in namespace ns and appended when missing. */
  public Element findOrCreateElement(String ns, String tag) {
    Element el = findChild(tag);
    if (el == null)
      el = (Element) m_element.appendChild(getDocument().createElementNS(ns, tag));
    return el;
  }

  public void removeChildNodes(Element element) {
    while (element.getFirstChild() != null)
      element.removeChild(element.getFirstChild());
  }

  public void removeChildNodes() { removeChildNodes(m_element); }

  public void removeFromParent() {
    if (m_element.getParentNode() != null)
      m_element.getParentNode().removeChild(m_element);
  }

  /** The element as XML text. */
  public StringBuffer getElementAsBuffer() {
    try {
      javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter w = new StringWriter();
      t.transform(new DOMSource(m_element), new StreamResult(w));
      return w.getBuffer();
    } catch (javax.xml.transform.TransformerException e) {
      throw new IllegalStateException(e);
    }
  }
}
