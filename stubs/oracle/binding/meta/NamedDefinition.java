/* Stand-in for the binding framework's named metadata definition. */
package oracle.binding.meta;

public interface NamedDefinition extends Definition
{
  String getName();

  String getFullName();
}
