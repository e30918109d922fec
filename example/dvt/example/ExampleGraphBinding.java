package dvt.example;

/**
 * The view layer's Graph binding: its model key and edge names.
 */
public class ExampleGraphBinding extends ExampleCubicBinding
{
  protected String getDataModelKey()
  {
    return "graphModel";
  }

  public String getColumnEdge()
  {
    // Graph edges: groups is the column edge, series the row edge.
    return "groups";
  }

  public String getRowEdge()
  {
    return "series";
  }
}
