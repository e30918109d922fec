/* Replacement of the cube library's data cell: a cell's data by data type name. */
package oracle.dss.util.transform;

public interface DataCellInterface {
    Object getData(String type) throws TransformException;
}
