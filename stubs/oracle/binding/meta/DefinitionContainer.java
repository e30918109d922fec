/* Stand-in for the binding framework's container of definitions. */
package oracle.binding.meta;

import java.util.Iterator;

public interface DefinitionContainer
{
  Iterator iterator();

  boolean isEmpty();
}
