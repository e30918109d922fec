/* Replacement of the cube library's projection base: a source of cube data with a layout (layer names per
   edge), a data layer and data items, and the cell for a member combination. */
package oracle.dss.util.transform;

import java.util.Map;

public interface BaseProjection {
    /** Layer names per edge (0 columns, 1 rows, 2 pages), the data layer included by its name. */
    String[][] getLayout();

    LayerInterface getDataLayer();

    /** The members of the data layer; each one's value names its data attribute. */
    MemberInterface[] getDataItems();

    /** The cell whose members are given as layer name to member value (data layer included). */
    DataCellInterface getData(Map<String, Object> qdr);
}
