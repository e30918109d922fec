/*
 * Abstract pivot table binding definition. PivotTableDataMapHandler reads its definition state
 * from the pivotTableDataMap element, passing rows, columns, CollisionStrategy.NONE and true to
 * the shared cubic reader.
 */
package oracle.adf.model.dvt.binding.pivotTable;

import oracle.adf.model.dvt.binding.common.BaseBindingDef;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.mom.xml.DefElement;

/**
 * Base class for pivot table binding definition classes.
 *
 */
@Deprecated
public abstract class PivotTableBindingDef extends BaseBindingDef {
    @Override
    protected CommonDefinitionState readDefinitionState(DefElement bindingElement) {
        return PivotTableDataMapHandler.getDefinitionState(bindingElement);
    }
}
