/*
 * Supplies the runtime binding of the gantt definition that the factory creates for each gantt
 * element.
 */
package dvt.example;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.gantt.GanttBindingDef;

/**
 * The view layer's Gantt definition: makes its binding.
 */
public class ExampleGanttDef extends GanttBindingDef
{
  protected DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd)
  {
    // Each call returns a fresh binding, whose data model is that binding itself.
    return new ExampleGanttBinding();
  }
}
