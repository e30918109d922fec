/* Stand-in for the binding framework's row set iterator. */
package oracle.jbo;

public interface RowSetIterator extends NavigatableRowIterator
{
  RowSet getRowSet();

  void closeRowSetIterator();
}
