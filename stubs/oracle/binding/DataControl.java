/* Stand-in for the binding framework's data control contract, as the stand-in's data controls use it:
 * a name, the structure of a named collection (type 20) and the rows of that collection. */
package oracle.binding;

import java.util.Collection;

public interface DataControl
{
  String getName();

  /**
   * The definition of the named collection; type 20 asks for its oracle.binding.meta.StructureDefinition
   * (attributes, and accessors whose structures describe the detail rows).
   */
  Object getDefinition(String name, int type);

  /**
   * The rows of the named collection, in order. Each item is an oracle.jbo.Row or a java.util.Map of attribute
   * name to value; the value of an accessor attribute is a Collection of such items (the detail rows).
   */
  Collection<?> getCollection(String name);
}
