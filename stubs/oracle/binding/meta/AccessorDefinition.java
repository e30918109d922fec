/* Stand-in for the binding framework's accessor definition: a named link to detail rows of a structure. */
package oracle.binding.meta;

public interface AccessorDefinition extends NamedDefinition
{
  StructureDefinition getStructure();
}
