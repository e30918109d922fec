/* Stand-in for the binding framework's data control adapter: it wraps a data control (getAdaptedDC()) and makes
 * row sets over its collections: rows from getCollection(name), structure from getDefinition(name, 20). */
package oracle.adf.model.binding;

import oracle.binding.DataControl;
import oracle.binding.meta.StructureDefinition;
import oracle.jbo.common.ViewObjectImpl;

public class DCDataControl
{
  private final DataControl mAdapted;

  public DCDataControl(DataControl adapted)
  {
    mAdapted = adapted;
  }

  public DataControl getAdaptedDC()
  {
    return mAdapted;
  }

  public Object getDefinition(String name, int type)
  {
    return mAdapted.getDefinition(name, type);
  }

  /** A new row set over the named collection, named like its structure (else like the collection). */
  public ViewObjectImpl createViewObject(final String collection)
  {
    Object def = getDefinition(collection, 20);
    StructureDefinition sd = def instanceof StructureDefinition ? (StructureDefinition)def : null;
    return new ViewObjectImpl(sd != null ? sd.getFullName() : collection, sd, () -> mAdapted.getCollection(collection));
  }
}
