/* Stand-in for the binding framework's row delete event: carries the row set. */
package oracle.jbo;

import java.util.EventObject;

public class DeleteEvent extends EventObject
{
  public DeleteEvent(RowSet source, Row row)
  {
    super(source);
  }
}
