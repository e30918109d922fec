/*
 * Abstract gauge binding definition that reads its definition state through GaugeDataMapHandler,
 * which returns null when the element holds no gauge map.
 */
package oracle.adf.model.dvt.binding.gauge;

import oracle.adf.model.dvt.binding.common.BaseBindingDef;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.mom.xml.DefElement;

/**
 * Gauge binding definition class
 */
@Deprecated
public abstract class GaugeBindingDef extends BaseBindingDef 
{
  protected CommonDefinitionState readDefinitionState(DefElement bindingElement)
  {
    return GaugeDataMapHandler.getDefinitionState(bindingElement);
  }
}
