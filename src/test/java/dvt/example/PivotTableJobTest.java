/*
 * Checks the pivot table binding from end to end. Each test loads a page definition through the
 * example's loader, either the shipped example files or a page that Pages.load builds over inline
 * CSV, and reads the resulting cube through DataAccess. Edge 1 is the row edge, edge 0 the column
 * edge and edge 2 the page edge, and layer 0 is the outer layer of an edge. The tests cover page
 * selection, where totals go and what they compute, layer labels and the two kinds of sort.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CommonPageItem;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.dss.util.DataAccess;

import org.junit.Test;

public class PivotTableJobTest
{
  /**
   * A null or non-numeric cell fails here with an exception rather than an assertion message.
   */
  static int value(DataAccess da, int row, int column) throws Exception
  {
    return ((Number)Pages.cell(da, row, column)).intValue();
  }

  @Test
  public void pivotOverRowsShowsFirstPageWithTotalsAndSorts() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/pivot.xml"), new File("example/Orders.csv"));
    DataAccess da = Pages.cube(container, "ordersPivot");

    // The page edge's current slice, not slice 0, names the page being shown.
    assertEquals("Retail", Pages.member(da, 2, 0, da.getEdgeCurrentSlice(2)));
    // There are nine row slices: the leading total, the regions' slices, and East's two products
    // plus its total at slices 6 to 8.
    assertEquals(9, da.getEdgeExtent(1));
    // the MAX total stands before the regions, which the category sort puts in descending order
    assertEquals("Largest region", Pages.member(da, 1, 0, 0));
    assertEquals("West", Pages.member(da, 1, 0, 1));
    assertEquals("North", Pages.member(da, 1, 0, 4));
    assertEquals("East", Pages.member(da, 1, 0, 6));
    // within East, the slice sort on 2024 Sales puts Laptops first; the SUM total follows the products
    assertEquals("Laptops", Pages.member(da, 1, 1, 6));
    assertEquals("All products", Pages.member(da, 1, 1, 8));
    assertEquals(135, value(da, 6, 0));
    assertEquals(107, value(da, 7, 0));
    assertEquals(135 + 107, value(da, 8, 0));
    assertEquals(217, value(da, 0, 0));
  }

  @Test
  public void choosingAnotherPageShowsItsCells() throws Exception
  {
    // the page layer's members are codes labelled by another column
    DCBindingContainer container = Pages.load(
      "<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><data><item value='Sales'/></data></columns><rows><item value='Region'/></rows>" +
      "<pages><item value='Code' label='Channel'/></pages></pivotTableDataMap></pivotTable>",
      "Sales", "Region,Code,Channel,Sales\nEast,R,Retail,10\nEast,O,Online,20\nWest,O,Online,40\n");
    // A CommonPageItem over page layer 0 reads and changes this model's page selection.
    CommonDataModel model = (CommonDataModel)((CubicBinding)container.findCtrlBinding("p")).getDataModel();
    CommonPageItem page = new CommonPageItem(model, 0);
    // Page members keep first-seen order, R then O, so member 1 is the O code, and its label comes
    // from the Channel column.
    assertEquals("Online", page.getMetadata(1, "label"));
    page.setSelected(1, "Online");

    DataAccess da = model.getDataAccess();
    assertEquals("O", da.getMemberMetadata(2, 0, da.getEdgeCurrentSlice(2), "value"));
    // Only East and West have O rows, so two row slices remain; East's Retail row of 10 falls on
    // the other page.
    assertEquals(2, da.getEdgeExtent(1));
    assertEquals(20, value(da, 0, 0));
    assertEquals(40, value(da, 1, 0));
  }

  /**
   * East has two products and West has one, which the total and sort tests below count on.
   */
  static final String ROWS = "Region,Product,Sales\nEast,Phones,10\nEast,Laptops,30\nWest,Phones,20\n";

  /**
   * Each argument is spliced into the map as raw XML; an empty string leaves that element without
   * children.
   */
  static DataAccess pivot(String aggregated, String sorts) throws Exception
  {
    return Pages.cube(Pages.load(
      "<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><data><item value='Sales'/></data></columns>" +
      "<rows><item value='Region'/><item value='Product'/></rows>" +
      "<aggregatedItems>" + aggregated + "</aggregatedItems><sorts>" + sorts + "</sorts>" +
      "</pivotTableDataMap></pivotTable>", "Sales", ROWS), "p");
  }

  @Test
  public void totalsStandWhereTheirLocationSays() throws Exception
  {
    // BEFORE puts the Product total ahead of East's products, so slice 0 is T with 10 + 30 = 40.
    DataAccess before = pivot("<item value='Product' aggregateLocation='BEFORE' aggregateType='SUM' aggregateLabel='T'/>", "");
    assertEquals("T", Pages.member(before, 1, 1, 0));
    assertEquals(40, value(before, 0, 0));
    assertEquals("Phones", Pages.member(before, 1, 1, 1));

    // AFTER with AVERAGE puts T after Phones and Laptops at slice 2, with (10 + 30) / 2 = 20.
    DataAccess after = pivot("<item value='Product' aggregateLocation='AFTER' aggregateType='AVERAGE' aggregateLabel='T'/>", "");
    assertEquals("T", Pages.member(after, 1, 1, 2));
    assertEquals(20, value(after, 2, 0));

    // REPLACE drops the product members and leaves one slice per region holding its row count:
    // East 2, West 1.
    DataAccess replace = pivot("<item value='Product' aggregateLocation='REPLACE' aggregateType='COUNT' aggregateLabel='T'/>", "");
    assertEquals(2, replace.getEdgeExtent(1));
    assertEquals(2, value(replace, 0, 0));
    assertEquals(1, value(replace, 1, 0));
  }

  @Test
  public void layerNamedByAnExpressionWithoutValueHasNoLabel() throws Exception
  {
    DataAccess da = Pages.cube(Pages.load(
      "<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><data><item value='Sales'/></data></columns><rows><item value='Region'/>" +
      "<item value='#{bindings.It.currentRow.Channel}'/></rows></pivotTableDataMap></pivotTable>", "Sales", ROWS), "p");
    // A column name serves as its own layer label, while the layer given by an expression gets
    // null.
    assertEquals("Region", da.getLayerMetadata(1, 0, "layerLabel"));
    assertNull(da.getLayerMetadata(1, 1, "layerLabel"));
  }

  @Test
  public void sortsOrderTheEdge() throws Exception
  {
    DataAccess category = pivot("", "<categorySort item='Region' direction='DESCENDING'/>");
    assertEquals("West", Pages.member(category, 1, 0, 0));
    assertEquals("East", Pages.member(category, 1, 0, 1));

    // The slice sort orders the whole row edge by Sales, so West's Phones (20) stands between
    // East's Phones (10) and Laptops (30).
    DataAccess slice = pivot("", "<qdrSliceSort edge='rows' direction='ASCENDING'>" +
                                 "<item name='DataLayer' value='Sales'/></qdrSliceSort>");
    assertEquals(10, value(slice, 0, 0));
    assertEquals(20, value(slice, 1, 0));
    assertEquals(30, value(slice, 2, 0));
  }
}
