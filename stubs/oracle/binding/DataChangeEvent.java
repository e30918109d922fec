/* Stand-in for the binding framework's data change event: a list of change entries. */
package oracle.binding;

import java.util.EventObject;
import java.util.List;

public class DataChangeEvent extends EventObject
{
  private final List<DataChangeEntry> mChanges;

  public DataChangeEvent(Object source, List<DataChangeEntry> changes)
  {
    super(source);
    mChanges = changes;
  }

  public List<DataChangeEntry> getChangeList()
  {
    return mChanges;
  }
}
