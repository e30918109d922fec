/* Stand-in for the binding framework's row: attribute values by name and a key. */
package oracle.jbo;

public interface Row
{
  Key getKey();

  Object getAttribute(String name);

  void setAttribute(String name, Object value);
}
