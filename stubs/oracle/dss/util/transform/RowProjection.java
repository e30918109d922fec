/* Replacement of the cube library's row projection: rows (each bringing members per layer column and cells
   per data item) that the result table pivots into a cube. */
package oracle.dss.util.transform;

public interface RowProjection extends BaseProjection {
    RowIterator getRowIterator();

    LayerInterface getLayer(String layer);

    /** Row columns the table must not treat as layers of their own. */
    String[] getIgnoredColumns();

    boolean validate();
}
