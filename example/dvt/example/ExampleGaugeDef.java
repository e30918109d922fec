/*
 * Supplies the runtime binding of the gauge definition that the factory creates for each gauge
 * element.
 */
package dvt.example;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.gauge.GaugeBindingDef;

/**
 * The view layer's Gauge definition: makes its binding.
 */
public class ExampleGaugeDef extends GaugeBindingDef
{
  protected DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd)
  {
    // Each call returns a fresh binding with its own cached data model.
    return new ExampleGaugeBinding();
  }
}
