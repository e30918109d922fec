/* Stand-in for the binding framework's row update event: carries the row set. */
package oracle.jbo;

import java.util.EventObject;

public class UpdateEvent extends EventObject
{
  public UpdateEvent(RowSet source, Row row)
  {
    super(source);
  }
}
