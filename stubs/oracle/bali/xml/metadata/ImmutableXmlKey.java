// Stand-in for the XML editor framework's immutable element key.
package oracle.bali.xml.metadata;

public final class ImmutableXmlKey implements XmlKey {
  private final String m_ns, m_localName;

  private ImmutableXmlKey(String ns, String localName) {
    m_ns = ns;
    m_localName = localName;
  }

  public static ImmutableXmlKey createElementKey(String ns, String localName) {
    return new ImmutableXmlKey(ns, localName);
  }
}
