/* Stand-in for the binding framework's row delete event: the row set and the row. */
package oracle.jbo;

import java.util.EventObject;

public class DeleteEvent extends EventObject
{
  private final Row mRow;

  public DeleteEvent(RowSet source, Row row)
  {
    super(source);
    mRow = row;
  }

  public Row getRow()
  {
    return mRow;
  }
}
