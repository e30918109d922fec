/* Stand-in for the binding framework's metadata definition. */
package oracle.binding.meta;

public interface Definition
{
  int TYPE_STRUCTURE = 20;
  int TYPE_ATTRIBUTE = 30;
  int TYPE_ACCESSOR = 40;

  int getDefinitionType();
}
