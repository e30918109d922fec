/* Stand-in for the binding framework's row insert event: carries the row set. */
package oracle.jbo;

import java.util.EventObject;

public class InsertEvent extends EventObject
{
  public InsertEvent(RowSet source, Row row)
  {
    super(source);
  }
}
