/* Stand-in for the binding framework's row insert event: the row set and the row. */
package oracle.jbo;

import java.util.EventObject;

public class InsertEvent extends EventObject
{
  private final Row mRow;

  public InsertEvent(RowSet source, Row row)
  {
    super(source);
    mRow = row;
  }

  public Row getRow()
  {
    return mRow;
  }
}
