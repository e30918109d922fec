/*
 * Supplies the runtime binding of the geo map definition that the factory creates for each geo map
 * element.
 */
package dvt.example;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.geoMap.GeoMapBindingDef;

/**
 * The view layer's GeoMap definition: makes its binding.
 */
public class ExampleGeoMapDef extends GeoMapBindingDef
{
  protected DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd)
  {
    // Each call returns a fresh binding, whose data model is that binding itself.
    return new ExampleGeoMapBinding();
  }
}
