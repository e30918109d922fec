/* Stand-in for the binding framework's range refresh event; a reset one follows a re-query. */
package oracle.jbo;

import java.util.EventObject;

public class RangeRefreshEvent extends EventObject
{
  private final boolean mReset;

  public RangeRefreshEvent(RowSet source, boolean reset)
  {
    super(source);
    mReset = reset;
  }

  public boolean isReset()
  {
    return mReset;
  }
}
