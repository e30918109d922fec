package dvt.example;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.adf.model.dvt.binding.gantt.GanttBinding;

/**
 * The view layer's gantt binding: a project gantt whose data model is the
 * binding itself, read through its node definitions and node bindings.
 */
public class ExampleGanttBinding extends GanttBinding
{
  protected String getDataModelKey()
  {
    // Selects the project model: the gantt is read as a project gantt.
    return BindingConstants.GANTT_PROJECT_MODEL;
  }

  public Object getDataModel()
  {
    return this;
  }
}
