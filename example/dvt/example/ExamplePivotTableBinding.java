package dvt.example;

/**
 * The view layer's PivotTable binding: its model key and edge names.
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
}
