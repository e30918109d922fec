/* Stand-in for the binding framework's range scroll event. */
package oracle.jbo;

import java.util.EventObject;

public class ScrollEvent extends EventObject
{
  public ScrollEvent(RowSet source)
  {
    super(source);
  }
}
