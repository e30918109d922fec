/*
 * Checks that a gauge binding gives one row per data row, with columns for the metric, its bounds
 * and its thresholds, whether those come from columns or from literal values in the data map.
 * value reads a cell as an int so Integer and other numbers compare alike.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.dss.util.DataAccess;

import org.junit.Test;

public class GaugeJobTest
{
  static int value(DataAccess da, int row, int column) throws Exception
  {
    return ((Number)Pages.cell(da, row, column)).intValue();
  }

  @Test
  public void oneGaugePerRowWithMetricBoundsAndThresholds() throws Exception
  {
    DataAccess da = Pages.cube(Main.load(new File("example/gauge.xml"), new File("example/Targets.csv")), "salesGauge");

    // Four data rows give four gauges on the row edge; North is row 2, and each gauge spreads over
    // five columns.
    assertEquals(4, da.getEdgeExtent(1));
    assertEquals("North", Pages.member(da, 1, 0, 2));
    assertEquals(5, da.getEdgeExtent(0));
    // North: Sales 150, literal minimum 100, Target 300, thresholds Low 100 and High 250
    int[] north = {150, 100, 300, 100, 250};
    for (int column = 0; column < north.length; column++)
      assertEquals(north[column], value(da, 2, column));
  }

  @Test
  public void literalValuesReachTheCube() throws Exception
  {
    // Pages.load takes the binding XML, the collection name and inline CSV text; maximum, top
    // label and threshold are literals, not columns.
    DataAccess da = Pages.cube(Pages.load(
      "<gauge xmlns='" + Pages.NS + "' id='g' IterBinding='It'><gaugeDataMap>" +
      "<item type='metric' value='Sales'/><item type='maximum' value='90' valueType='literal'/>" +
      "<item type='topLabel' value='Plan' valueType='literal'/>" +
      "<thresholds><item value='40' valueType='literal'/></thresholds></gaugeDataMap></gauge>",
      "Sales", "Region,Sales\nEast,30\nWest,70\n"), "g");

    // The literal top label becomes the layer 2 member at column slice 0.
    assertEquals("Plan", Pages.member(da, 0, 2, 0));
    // Row 0 reads 70 for the metric, then the literals follow: maximum 90 and threshold 40.
    assertEquals(70, value(da, 0, 3));
    assertEquals(90, value(da, 0, 4));
    assertEquals(40, value(da, 0, 5));
  }
}
