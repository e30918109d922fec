/*
 * Checks the cube that a cube data control serves against the cube built from plain CSV rows, and
 * tests that a written cell shows in the next read. It also covers edges reversed and read in
 * windows of three, with and without caching, and a row edge whose regions hold different numbers
 * of products. Each test loads a binding container through Main.load, then fetches a named
 * binding's cube through Pages.cube and compares members and cells by position. Where a test needs
 * different graph attributes or a different iterator, it writes a small page definition to a temp
 * file.
 */
package dvt.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.cdf.CDFDataAccessImpl;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.transform.DataAccessLong;

import org.junit.Test;

public class CdfJobTest
{
  /**
   * Both paths are relative, so the tests must run from a directory that holds the example folder.
   */
  static final File SALES = new File("example/Sales.csv");
  static final File CUBE = new File("example/SalesCube.properties");

  @Test
  public void cubeServedByDataControlMatchesTheRowSetCube() throws Exception
  {
    // cdf.xml is given the cube description as well as the rows, while sales.xml gets only the
    // rows; the two cubes must still agree slice by slice.
    DataAccess cdf = Pages.cube(Main.load(new File("example/cdf.xml"), SALES, CUBE), "cubeGraph");
    DataAccess rows = Pages.cube(Main.load(new File("example/sales.xml"), SALES), "salesGraph");

    // Edge 0 holds the columns and edge 1 the rows, as the loops below use them; the extents must
    // match before members are compared by index.
    assertEquals(rows.getEdgeExtent(0), cdf.getEdgeExtent(0));
    assertEquals(rows.getEdgeExtent(1), cdf.getEdgeExtent(1));
    for (int row = 0; row < rows.getEdgeExtent(1); row++)
    {
      // The row edge is compared on layers 0 and 1, so both cubes must carry two row layers.
      assertEquals(Pages.member(rows, 1, 0, row), Pages.member(cdf, 1, 0, row));
      assertEquals(Pages.member(rows, 1, 1, row), Pages.member(cdf, 1, 1, row));
      // Cells are compared through intValue, so only the numeric value counts and not the Number
      // class each cube returns.
      for (int column = 0; column < rows.getEdgeExtent(0); column++)
        assertEquals(((Number)Pages.cell(rows, row, column)).intValue(), ((Number)Pages.cell(cdf, row, column)).intValue());
    }
  }

  @Test
  public void writtenCellShowsInTheNextRead() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/cdf.xml"), SALES, CUBE);
    // The cast is needed to reach setValue, which takes a row, a column and the property name
    // "dataValue".
    CDFDataAccessImpl da = (CDFDataAccessImpl)Pages.cube(container, "cubeGraph");

    // setValue reports through its boolean whether the write at row 1, column 2 was taken.
    assertTrue(da.setValue(Integer.valueOf(999), 1, 2, "dataValue"));
    // The cube is fetched again from the container instead of reusing da, so the check covers the
    // next read through the binding.
    assertEquals(999, ((Number)Pages.cell(Pages.cube(container, "cubeGraph"), 1, 2)).intValue());
  }

  // the cube query as a graph with its edges reversed, read in windows of 3
  static DataAccess reversed(String dataMapAttributes) throws Exception
  {
    // Each call writes a new temp page: iterator It binds SalesCube on data control cube with
    // RangeSize 3, and the argument is spliced in right after isCDFQuery='true'. It must therefore
    // be empty or start with a space, as " caching='false'" does.
    File page = File.createTempFile("cdf", ".xml");
    Files.write(page.toPath(), ("<pageDefinition><executables><iterator id='It' Binds='SalesCube' DataControl='cube' RangeSize='3'/>" +
      "</executables><bindings><graph xmlns='" + Pages.NS + "' id='g' IterBinding='It'><graphDataMap isCDFQuery='true'" + dataMapAttributes + ">" +
      "<series value='SalesCube.Edge0'/><groups value='SalesCube.Edge1'/></graphDataMap></graph></bindings></pageDefinition>")
      .getBytes(StandardCharsets.UTF_8));
    // The graph is looked up by the id 'g' given in the written XML.
    return Pages.cube(Main.load(page, SALES, CUBE), "g");
  }

  @Test
  public void reversedEdgesInWindowsWithoutCachingFindTheirMembers() throws Exception
  {
    DataAccess cdf = reversed(" caching='false'");

    // symmetric columns: North, Laptops is column 5
    assertArrayEquals(new int[] {2, 1}, cdf.getMemberHPos(0, 1, 5));
    // Asked back at layer 0, the context {2, 1} gives slice 4, while slice 5 at layer 1 produced
    // it, so the answer depends on the layer passed.
    assertEquals(4, ((DataAccessLong)cdf).getAbsoluteFromContext(0, new long[] {2, 1}, 0));
    // read in the columns' window 5.., a North cell is found there first
    assertEquals(200, ((Number)Pages.cell(cdf, 0, 5)).intValue());
    // The North qualifier finds column 5 and row 0, the same cell read just before.
    assertArrayEquals(new int[] {5, 0}, cdf.getSlicesFromQDR(new QDR(null, "Region", "North"), null, null));
    // No slice matches a South qualifier, so null comes back rather than an empty array.
    assertNull(cdf.getSlicesFromQDR(new QDR(null, "Region", "South"), null, null));
  }

  @Test
  public void reversedEdgesCacheEachFetchedCellInItsPlace() throws Exception
  {
    // An empty argument leaves caching at its default, so cells fetched in one window are kept for
    // later reads.
    DataAccess cdf = reversed("");
    // This cube is not reversed, so the loop below reads it with row and column swapped,
    // cell(rows, column, row).
    DataAccess rows = Pages.cube(Main.load(new File("example/cdf.xml"), SALES, CUBE), "cubeGraph");

    // the last row first: each fetch starts off the diagonal and caches the cells after it
    for (int row = cdf.getEdgeExtent(1) - 1; row >= 0; row--)
      for (int column = 0; column < cdf.getEdgeExtent(0); column++)
        assertEquals(((Number)Pages.cell(rows, column, row)).intValue(), ((Number)Pages.cell(cdf, row, column)).intValue());
  }

  @Test
  public void asymmetricEdgeCountsEachMemberByItsOwnExtent() throws Exception
  {
    // The trimmed copy keeps the name Sales.csv but goes in a fresh temp directory, so the example
    // file stays untouched.
    File sales = new File(Files.createTempDirectory("asym").toFile(), "Sales.csv");
    List<String> lines = Files.readAllLines(SALES.toPath());
    // Dropping every East,Laptops line leaves East with only Phones, so the regions no longer all
    // carry the same number of products.
    lines.removeIf(line -> line.startsWith("East,Laptops"));
    Files.write(sales.toPath(), lines);
    DataAccess cdf = Pages.cube(Main.load(new File("example/cdf.xml"), sales, CUBE), "cubeGraph");

    // rows East/Phones, West/Phones, West/Laptops, North/Phones: the third Region's first Product
    assertArrayEquals(new int[] {2, 0}, cdf.getMemberHPos(1, 1, 3));
  }

  @Test
  public void rowSetBindingHandsItsDrillToTheDataControl() throws Exception
  {
    // The iterator binds the row collection Sales through data control cube; the pivot table puts
    // Year on the columns, Sales as data and Region on the rows.
    File page = File.createTempFile("drill", ".xml");
    Files.write(page.toPath(), ("<pageDefinition><executables><iterator id='It' Binds='Sales' DataControl='cube'/>" +
      "</executables><bindings><pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><item value='Year'/><data><item value='Sales'/></data></columns><rows><item value='Region'/></rows>" +
      "</pivotTableDataMap></pivotTable></bindings></pageDefinition>").getBytes(StandardCharsets.UTF_8));
    DCBindingContainer container = Main.load(page, SALES, CUBE);
    CubicBinding binding = (CubicBinding)container.findCtrlBinding("p");

    // The drill targets edge 1, layer 0, at hierarchical position {0}. The cube then gets a second
    // row layer, City, which the page itself never names.
    assertTrue(((CubeDataModel)binding.getDataModel()).drill(1, 0, new int[] {0}, 0));
    DataAccess drilled = Pages.cube(container, "p");
    assertEquals(2, drilled.getLayerCount(1));
    assertEquals("City", drilled.getLayerMetadata(1, 1, "layerName"));

    // The same drill a second time takes City away again and leaves one row layer.
    assertTrue(((CubeDataModel)binding.getDataModel()).drill(1, 0, new int[] {0}, 0));
    assertEquals(1, Pages.cube(container, "p").getLayerCount(1));
  }
}
