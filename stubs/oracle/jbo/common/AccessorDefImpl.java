/* Stand-in helper of the binding framework: an accessor definition; its structure is made on first use
 * (a copy of the target structure whose parent is this accessor). */
package oracle.jbo.common;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

public class AccessorDefImpl implements AccessorDefinition
{
  private final String mName;
  private final StructureDefImpl mTarget;
  private StructureDefImpl mStructure;

  public AccessorDefImpl(String name, StructureDefImpl target)
  {
    mName = name;
    mTarget = target;
  }

  public String getName()
  {
    return mName;
  }

  public String getFullName()
  {
    return mName;
  }

  public int getDefinitionType()
  {
    return TYPE_ACCESSOR;
  }

  public StructureDefinition getStructure()
  {
    if (mStructure == null)
      mStructure = new StructureDefImpl(mTarget.getFullName(), this, mTarget.getAttributeDefinitions(),
                                        mTarget.getAccessorDefinitions());
    return mStructure;
  }
}
