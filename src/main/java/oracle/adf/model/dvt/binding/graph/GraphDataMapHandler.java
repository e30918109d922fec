package oracle.adf.model.dvt.binding.graph;

import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.adf.model.dvt.binding.common.CubicDataMapHandler;
import oracle.jbo.mom.xml.DefElement;

/**
 * Handler for reading graphDataMap elements from the binding file.
 *
 */
@Deprecated
public class GraphDataMapHandler extends CubicDataMapHandler {
    /**
     * Get the binding metadata definition for a graph binding.
     * @param bindingElement the definition XML element for the graph binding
     * @return the binding metadata
     */
    public static CommonDefinitionState getDefinitionState(DefElement bindingElement) {
        // Reads graphDataMap with series and groups as the two edges, CollisionStrategy.DUPLICATE,
        // and the last flag false. These settings differ from the pivot table handler, which uses
        // rows/columns, NONE and true.
        return getDefinitionState(bindingElement, "graphDataMap", "series", "groups",
                                  CollisionStrategy.DUPLICATE, false);
    }
}
