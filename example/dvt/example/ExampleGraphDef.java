/*
 * Supplies the runtime binding of the graph definition that the factory creates for each graph
 * element.
 */
package dvt.example;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.graph.GraphBindingDef;

/**
 * The view layer's Graph definition: makes its binding.
 */
public class ExampleGraphDef extends GraphBindingDef
{
  protected DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd)
  {
    // Each call returns a fresh binding, with groups and series as its edges.
    return new ExampleGraphBinding();
  }
}
