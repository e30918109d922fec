// Stand-in for the design-time host's binding kind: namespace and element name of a control binding.
package oracle.adfdt.model.binding;

public class BindingInfo {
  private final String m_ns, m_localName;

  public BindingInfo(String ns, String localName) {
    m_ns = ns;
    m_localName = localName;
  }

  public String getNameSpace() { return m_ns; }

  public String getLocalName() { return m_localName; }
}
