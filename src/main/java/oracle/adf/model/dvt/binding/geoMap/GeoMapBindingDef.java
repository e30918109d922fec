/*
 * Abstract geomap binding definition that reads its definition state through GeoMapDataMapHandler,
 * which returns a state even when no map exists.
 */
package oracle.adf.model.dvt.binding.geoMap;

import oracle.adf.model.dvt.binding.common.BaseBindingDef;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.jbo.mom.xml.DefElement;

@Deprecated
public abstract class GeoMapBindingDef extends BaseBindingDef
{
  protected CommonDefinitionState readDefinitionState(DefElement bindingElement)
  {
    return GeoMapDataMapHandler.getDefinitionState(bindingElement);
  }

}
