/*
 * Supplies the runtime binding of the pivot table definition that the factory creates for each
 * pivot table element.
 */
package dvt.example;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.pivotTable.PivotTableBindingDef;

/**
 * The view layer's PivotTable definition: makes its binding.
 */
public class ExamplePivotTableDef extends PivotTableBindingDef
{
  protected DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd)
  {
    // Each call returns a fresh binding whose layout and sorts may be personalized.
    return new ExamplePivotTableBinding();
  }
}
