/* Stand-in for the binding framework's attribute definition. */
package oracle.binding.meta;

import java.util.Hashtable;

public interface AttributeDefinition extends NamedDefinition
{
  boolean isKey();

  Hashtable<String, String> getProperties();

  /** The property of that name (from getProperties()), else null. */
  default Object getProperty(String name)
  {
    Hashtable<String, String> props = getProperties();
    return props == null ? null : props.get(name);
  }
}
