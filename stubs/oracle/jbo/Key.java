/* Stand-in for the binding framework's row key: a value class around the key values. */
package oracle.jbo;

import java.util.Arrays;

public class Key
{
  private final Object[] mValues;

  public Key(Object[] values)
  {
    mValues = values;
  }

  public Object[] getKeyValues()
  {
    return mValues;
  }

  public boolean equals(Object o)
  {
    return o instanceof Key && Arrays.equals(mValues, ((Key)o).mValues);
  }

  public int hashCode()
  {
    return Arrays.hashCode(mValues);
  }

  public String toString()
  {
    return "Key" + Arrays.toString(mValues);
  }
}
