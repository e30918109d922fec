// Stand-in for the XML editor framework's immutable element key.
package oracle.bali.xml.metadata;

public final class ImmutableXmlKey implements XmlKey {
  private ImmutableXmlKey(String ns, String localName) { }

  public static ImmutableXmlKey createElementKey(String ns, String localName) {
    return new ImmutableXmlKey(ns, localName);
  }
}
