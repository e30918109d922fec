package dvt.example;

/**
 * The view layer's Gauge binding: its model key and edge names.
 */
public class ExampleGaugeBinding extends ExampleCubicBinding
{
  protected String getDataModelKey()
  {
    return "gaugeModel";
  }

  public String getColumnEdge()
  {
    // Gauge edges are named columns and rows, like the pivot table's.
    return "columns";
  }

  public String getRowEdge()
  {
    return "rows";
  }
}
