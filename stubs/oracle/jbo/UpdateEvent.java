/* Stand-in for the binding framework's row update event: the row set and the row. */
package oracle.jbo;

import java.util.EventObject;

public class UpdateEvent extends EventObject
{
  private final Row mRow;

  public UpdateEvent(RowSet source, Row row)
  {
    super(source);
    mRow = row;
  }

  public Row getRow()
  {
    return mRow;
  }
}
