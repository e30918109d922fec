/* Stand-in for the binding framework's row set: rows held in memory; it fires insert, delete, update and
 * reset-refresh events to its listeners. */
package oracle.jbo;

public interface RowSet extends NavigatableRowIterator
{
  VariableValueManager ensureVariableManager();

  Row createRow();

  void insertRow(Row row);

  void removeRow(Row row);

  Row[] getAllRowsInRange();
}
