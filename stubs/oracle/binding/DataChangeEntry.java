/* Stand-in for the binding framework's data change entry: a change type and the key path of the row. */
package oracle.binding;

public class DataChangeEntry
{
  public enum DataChangeType
  {
    INSERT_AFTER, INSERT_BEFORE, INSERT_INSIDE, REMOVE, UPDATE, REFRESH
  }

  private final DataChangeType mType;
  private final Object[] mKeyPath;

  public DataChangeEntry(DataChangeType type, Object[] keyPath)
  {
    mType = type;
    mKeyPath = keyPath;
  }

  public DataChangeType getChangeType()
  {
    return mType;
  }

  public Object[] getKeyPath()
  {
    return mKeyPath;
  }
}
