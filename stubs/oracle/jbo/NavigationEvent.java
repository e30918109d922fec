/* Stand-in for the binding framework's currency change event. */
package oracle.jbo;

import java.util.EventObject;

public class NavigationEvent extends EventObject
{
  public NavigationEvent(RowSet source)
  {
    super(source);
  }
}
