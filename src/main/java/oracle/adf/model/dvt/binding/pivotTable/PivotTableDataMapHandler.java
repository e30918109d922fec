package oracle.adf.model.dvt.binding.pivotTable;

import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.adf.model.dvt.binding.common.CubicDataMapHandler;
import oracle.jbo.mom.xml.DefElement;

/**
 * Handler for reading pivotTableDataMap elements from the binding file.
 *
 */
@Deprecated
public class PivotTableDataMapHandler extends CubicDataMapHandler {
    /**
     * Get the binding metadata definition for a pivot table binding.
     * @param bindingElement the definition XML element for the pivot table binding
     * @return the binding metadata
     */
    public static CommonDefinitionState getDefinitionState(DefElement bindingElement) {
        // Reads pivotTableDataMap with rows and columns as the edges, CollisionStrategy.NONE, and
        // the last flag true. These settings differ from the graph handler, which uses
        // series/groups, DUPLICATE and false.
        return getDefinitionState(bindingElement, "pivotTableDataMap", "rows", "columns",
                                  CollisionStrategy.NONE, true);
    }
}
