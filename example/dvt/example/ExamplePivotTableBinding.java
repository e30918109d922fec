package dvt.example;

import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;

/**
 * The view layer's PivotTable binding: its model key and edge names; its
 * layout and sorts may be personalized.
 */
public class ExamplePivotTableBinding extends ExampleCubicBinding
{
  protected String getDataModelKey()
  {
    return "pivotTableModel";
  }

  public String getColumnEdge()
  {
    return "columns";
  }

  public String getRowEdge()
  {
    return "rows";
  }

  public boolean isPivotPersonalizable()
  {
    // Both flags are true, so layout and sort changes are offered to the user.
    return true;
  }

  public boolean isSortPersonalizable()
  {
    return true;
  }

  public BindingInfo getBindingInfo()
  {
    // Describes this binding as a pivot table to the binding framework.
    return CtrlConstants.BINDING_INFO_PIVOT_TABLE;
  }
}
