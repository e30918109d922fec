/*
 * Checks a graph over CSV rows: its members and cells, how duplicate rows are kept apart or
 * summed, and how faults are printed. One binding template carries an AGG placeholder, which each
 * test replaces with nothing or with aggregateDuplicates. For faults, a test either prints one
 * binding through Main.print or redirects System.out around Main.main and reads what was printed.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.dss.util.DataAccess;

import org.junit.Test;

public class GraphJobTest
{
  @Test
  public void graphOverRowsPrintsMembersAndCells() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/sales.xml"), new File("example/Sales.csv"));
    DataAccess da = Pages.cube(container, "salesGraph");

    // Edge 0 has four columns on three layers, with Year on layer 1 and the data item on layer 2.
    assertEquals(4, da.getEdgeExtent(0));
    assertEquals("2023", Pages.member(da, 0, 1, 0).toString());
    assertEquals("Cost", Pages.member(da, 0, 2, 1));
    assertEquals(6, da.getEdgeExtent(1));
    assertEquals("West", Pages.member(da, 1, 0, 3));
    assertEquals("Laptops", Pages.member(da, 1, 1, 3));
    // West, Laptops: 2023 Sales and Cost, 2024 Sales
    assertEquals(280, ((Number)Pages.cell(da, 3, 0)).intValue());
    assertEquals(200, ((Number)Pages.cell(da, 3, 1)).intValue());
    assertEquals(310, ((Number)Pages.cell(da, 3, 2)).intValue());
  }

  /**
   * AGG is a placeholder inside the data tag and must be replaced before loading, since the text
   * with it left in is not meant to be loaded.
   */
  static final String GRAPH =
    "<graph xmlns='" + Pages.NS + "' id='g' IterBinding='It'><graphDataMap leafOnly='true'>" +
    "<series><item value='Region'/></series>" +
    "<groups><item value='Year'/><data AGG><item value='Sales'/></data></groups></graphDataMap></graph>";
  /**
   * East,2023 comes twice, with 10 and 5, and West has a single row of 7.
   */
  static final String ROWS = "Region,Year,Sales\nEast,2023,10\nEast,2023,5\nWest,2023,7\n";

  @Test
  public void duplicateRowsKeptApartOrAggregated() throws Exception
  {
    // Kept apart, the two East rows become two columns holding 10 and 5.
    DataAccess apart = Pages.cube(Pages.load(GRAPH.replace("AGG", ""), "Sales", ROWS), "g");
    assertEquals(2, apart.getEdgeExtent(0));
    assertEquals(10, ((Number)Pages.cell(apart, 0, 0)).intValue());
    assertEquals(5, ((Number)Pages.cell(apart, 0, 1)).intValue());

    // Aggregated, East sums to 10 + 5 = 15 in one column, and West on row 1 keeps 7.
    DataAccess summed = Pages.cube(Pages.load(GRAPH.replace("AGG", "aggregateDuplicates='true'"), "Sales", ROWS), "g");
    assertEquals(1, summed.getEdgeExtent(0));
    assertEquals(15, ((Number)Pages.cell(summed, 0, 0)).intValue());
    assertEquals(7, ((Number)Pages.cell(summed, 1, 0)).intValue());
  }

  @Test
  public void unknownAttributePrintsOneFaultLine() throws Exception
  {
    // Only the quoted item value 'Sales' is replaced; the collection name "Sales" is a separate
    // argument and is left as it is.
    DCBindingContainer container = Pages.load(GRAPH.replace("AGG", "").replace("'Sales'", "'Margin'"), "Sales", ROWS);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main.print(container, container.findCtrlBinding("g"), new PrintStream(out, true));
    String printed = out.toString();
    assertTrue(printed, printed.contains("error: "));
    assertTrue(printed, printed.contains("Margin"));
  }

  @Test
  public void faultsOfTheLoadPrintBeforeTheBindings() throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // System.out is swapped and then restored in the finally block, so later tests print to the
    // console even if main throws.
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      Main.main(new String[] { "example/sales.xml" }); // no Sales.csv
    }
    finally
    {
      System.setOut(stdout);
    }
    // The load fault is printed first, followed by the header line for the salesGraph binding.
    assertTrue(out.toString(), out.toString().startsWith("error: Iterator SalesIter: data control csv has no " +
                                                         "collection Sales\n== salesGraph\n"));
  }
}
