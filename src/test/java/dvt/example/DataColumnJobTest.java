/*
 * Compares cubes by their printed text: long-form rows with a data column must print the same cube
 * as wide-form rows, before and after a layer is removed. Other tests check that data properties
 * set on the projection show in cells, that mixed-frequency series keep their own periods, and
 * that removing a layer works on those rows. printed optionally edits the binding through its
 * CubicEditor, then captures Main.printCube into a string, so two containers can be compared as
 * text.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.transform.DataColumnTransformDefinition;
import oracle.dss.util.DataAccess;

import org.junit.Test;

public class DataColumnJobTest
{
  static DCBindingContainer load(String page, String csv) throws Exception
  {
    // Both names are taken relative to the example folder in the working directory.
    return Main.load(new File("example/" + page), new File("example/" + csv));
  }

  /** The cube as the example's main prints it; after removing layer (edge, pos) when edge >= 0. */
  static String printed(DCBindingContainer container, String name, int edge, int pos) throws Exception
  {
    // Any edge below 0 skips the edit; the tests pass -1 for an unedited cube.
    if (edge >= 0)
      ((CubicBinding)container.findCtrlBinding(name)).getCubicEditor().removeLayer(edge, pos);
    // The PrintStream flushes automatically, so the whole print is in the buffer when it is turned
    // into a string.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main.printCube(Pages.cube(container, name), new PrintStream(out, true));
    return out.toString();
  }

  @Test
  public void longFormRowsPrintTheWideFormCube() throws Exception
  {
    assertEquals(printed(load("sales.xml", "Sales.csv"), "salesGraph", -1, 0),
                 printed(load("datacolumn.xml", "SalesLong.csv"), "salesLongGraph", -1, 0));
  }

  @Test
  public void dataPropertySetWithoutAggregationsShowsInTheCells() throws Exception
  {
    DCBindingContainer container = load("datacolumn.xml", "SalesLong.csv");
    HashMap<String, String> properties = new HashMap<String, String>();
    // The key is the data property and the value the column it reads, so Note is filled from
    // Region.
    properties.put("Note", "Region");
    ((DataColumnTransformDefinition)((CubicBinding)container.findCtrlBinding("salesLongGraph")).getProjection())
      .setDataProperties(properties);
    // The property is read per cell by name; row 0, column 0 lies in East, so Note gives "East".
    assertEquals("East", Pages.cube(container, "salesLongGraph").getValue(0, 0, "Note"));
  }

  @Test
  public void mixedFrequencySeriesKeepTheirOwnPeriods() throws Exception
  {
    DataAccess da = Pages.cube(load("mixedfrequency.xml", "Indicators.csv"), "indicatorsGraph");

    // The column edge has 12 slices, laid out in period and value pairs, so slice 2 is Period1 and
    // slice 3 is Value1.
    assertEquals(12, da.getEdgeExtent(0));
    assertEquals("Period1", Pages.member(da, 0, 0, 2));
    assertEquals("Value1", Pages.member(da, 0, 0, 3));
    // monthly Orders, quarterly Revenue: each series' n-th period and value
    assertEquals("2024-02", Pages.cell(da, 0, 2));
    assertEquals(42, ((Number)Pages.cell(da, 0, 3)).intValue());
    assertEquals("2024-Q2", Pages.cell(da, 1, 2));
    assertEquals(147, ((Number)Pages.cell(da, 1, 3)).intValue());
    // Revenue's row holds nothing at column 4, so a series with fewer periods leaves the trailing
    // cells null.
    assertNull(Pages.cell(da, 1, 4));
  }

  @Test
  public void layerEditKeepsDataColumnAndMixedFrequencyRows() throws Exception
  {
    // remove Product from the series edge of both forms
    assertEquals(printed(load("sales.xml", "Sales.csv"), "salesGraph", 1, 1),
                 printed(load("datacolumn.xml", "SalesLong.csv"), "salesLongGraph", 1, 1));

    // On the mixed-frequency rows the same removal of row layer 1 leaves one layer, and Revenue's
    // first cell still reads its own period.
    DCBindingContainer container = load("mixedfrequency.xml", "Indicators.csv");
    ((CubicBinding)container.findCtrlBinding("indicatorsGraph")).getCubicEditor().removeLayer(1, 1);
    DataAccess da = Pages.cube(container, "indicatorsGraph");
    assertEquals(1, da.getLayerCount(1));
    assertEquals("2024-Q1", Pages.cell(da, 1, 0));
  }
}
