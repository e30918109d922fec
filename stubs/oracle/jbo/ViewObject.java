/* Stand-in for the binding framework's view object: a named row set. */
package oracle.jbo;

public interface ViewObject extends RowSet
{
  String getName();

  RowSet findRowSet(String name);

  RowSetIterator createRowSetIterator(String name);

  void setRangeSize(int size);
}
