/* Stand-in for the binding framework's row iterator that takes row set listeners. */
package oracle.jbo;

public interface NavigatableRowIterator
{
  void addListener(RowSetListener listener);

  void removeListener(RowSetListener listener);
}
