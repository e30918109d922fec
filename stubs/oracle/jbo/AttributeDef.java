/* Stand-in for the binding framework's attribute definition: name, Java type, properties, UI hints. */
package oracle.jbo;

public interface AttributeDef
{
  String getName();

  Class getJavaType();

  Object getProperty(String name);

  AttributeHints getUIHelper();
}
