// Stand-in for the XML editor framework's key of an XML element (namespace and local name).
package oracle.bali.xml.metadata;

public interface XmlKey {
}
