/* Stand-in for the binding framework's structure definition: attributes and accessors of a collection's rows. */
package oracle.binding.meta;

public interface StructureDefinition extends NamedDefinition
{
  DefinitionContainer getAttributeDefinitions();

  DefinitionContainer getAccessorDefinitions();

  /** The accessor holding this structure, else null. */
  Definition getDefinitionParent();
}
