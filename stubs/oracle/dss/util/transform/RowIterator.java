/* Replacement of the cube library's row iterator: walks the rows of a row projection, giving per column a
   member, per data item a cell, and the raw column values. */
package oracle.dss.util.transform;

public interface RowIterator {
    boolean nextRow();

    void close();

    MemberInterface getMember(String column);

    DataCellInterface getCell(String column);

    Object getValue(String column) throws TransformException;

    Object clone();
}
