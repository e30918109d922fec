/* Stand-in helper of the binding framework: a structure definition (attributes, accessors, parent accessor). */
package oracle.jbo.common;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;

public class StructureDefImpl implements StructureDefinition
{
  private final String mName;
  private final DefinitionList<AttributeDefinition> mAttrs;
  private final DefinitionList<AccessorDefinition> mAccessors;
  private final Definition mParent;

  public StructureDefImpl(String name, Definition parent, DefinitionList<AttributeDefinition> attrs,
                          DefinitionList<AccessorDefinition> accessors)
  {
    mName = name;
    mParent = parent;
    mAttrs = attrs;
    mAccessors = accessors;
  }

  public String getName()
  {
    int dot = mName.lastIndexOf('.');
    return dot < 0 ? mName : mName.substring(dot + 1);
  }

  public String getFullName()
  {
    return mName;
  }

  public int getDefinitionType()
  {
    return TYPE_STRUCTURE;
  }

  public DefinitionList<AttributeDefinition> getAttributeDefinitions()
  {
    return mAttrs;
  }

  public DefinitionList<AccessorDefinition> getAccessorDefinitions()
  {
    return mAccessors;
  }

  public Definition getDefinitionParent()
  {
    return mParent;
  }

  public String toString()
  {
    return "Structure " + mName;
  }
}
