/*
 * Abstract graph binding definition. GraphDataMapHandler reads its definition state from the
 * graphDataMap element, passing series, groups and CollisionStrategy.DUPLICATE to the shared cubic
 * reader.
 */
package oracle.adf.model.dvt.binding.graph;

import oracle.adf.model.dvt.binding.common.BaseBindingDef;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.mom.xml.DefElement;

/**
 * Base class for graph binding definition classes.
 *
 */
@Deprecated
public abstract class GraphBindingDef extends BaseBindingDef {
    @Override
    protected CommonDefinitionState readDefinitionState(DefElement bindingElement) {
        return GraphDataMapHandler.getDefinitionState(bindingElement);
    }
}
