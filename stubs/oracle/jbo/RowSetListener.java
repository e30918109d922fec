/* Stand-in for the binding framework's row set listener. */
package oracle.jbo;

import java.util.EventListener;

public interface RowSetListener extends EventListener
{
  void rangeRefreshed(RangeRefreshEvent event);

  void rangeScrolled(ScrollEvent event);

  void rowInserted(InsertEvent event);

  void rowDeleted(DeleteEvent event);

  void rowUpdated(UpdateEvent event);
}
