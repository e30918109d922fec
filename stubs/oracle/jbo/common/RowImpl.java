/* Stand-in helper of the binding framework: a row held in memory over a map of attribute name to value.
 * An attribute whose value is a Collection is an accessor: reading it gives the detail rows as a row set
 * (made once per row and accessor). Setting an attribute fires an update event on the owning row set. */
package oracle.jbo.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Key;
import oracle.jbo.Row;

public class RowImpl implements Row
{
  private final ViewObjectImpl mOwner;
  private final Map<String, Object> mData;
  private final Key mKey;
  private Map<String, ViewObjectImpl> mDetails;

  public RowImpl(ViewObjectImpl owner, Map<String, Object> data, Key key)
  {
    mOwner = owner;
    mData = data;
    mKey = key;
  }

  public Key getKey()
  {
    return mKey;
  }

  /** The map holding this row's values. */
  public Map<String, Object> getData()
  {
    return mData;
  }

  public Object getAttribute(String name)
  {
    Object value = mData.get(name);
    if (value instanceof Collection)
    {
      if (mDetails == null)
        mDetails = new HashMap<String, ViewObjectImpl>();
      ViewObjectImpl detail = mDetails.get(name);
      if (detail == null)
      {
        detail = mOwner.createDetail(name, this);
        mDetails.put(name, detail);
      }
      return detail;
    }
    return value;
  }

  public void setAttribute(String name, Object value)
  {
    mData.put(name, value);
    mOwner.fireUpdated(this);
  }

  public String toString()
  {
    return "Row" + mKey + mData.keySet();
  }
}
