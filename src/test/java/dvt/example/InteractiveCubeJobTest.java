/*
 * Drives a pivot-table data model through drills, pivots, sorts and layer edits, then reads the
 * cube back to check members, cells and drill states. drills builds a pivot table with a
 * Region-to-City hierarchy over aggregated duplicates and a given drill type. again loads the same
 * page definition document into a new binding context, holding only the csv data control, to check
 * what a rebuilt binding reads back. The tests read the cube once before driving the model, and
 * read it again after each change to see the result. Personalization is switched on globally for
 * one test and switched off again in a finally block.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCBindingContext;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicEditor;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.junit.Test;

public class InteractiveCubeJobTest
{
  /**
   * Boston comes twice, so aggregation gives it 10 + 5 = 15; East totals 15 + 20 = 35, and West is
   * Reno with 30.
   */
  static final String CITIES = "Region,City,Sales\nEast,Boston,10\nEast,Boston,5\nEast,Albany,20\nWest,Reno,30\n";
  /**
   * Passed as the last drill argument when going back from a REPLACE drill; the other drills pass
   * 0.
   */
  static final int DRILL_BACK = 16;

  /** Drilling works over aggregated duplicates only (TransformDefinition.getDrillType). */
  static DCBindingContainer drills(String type, String rows, String csv) throws Exception
  {
    // rows is spliced in unescaped as the row items. The hierarchy rolls City up under Region with
    // SUM, and its total is labelled All cities and placed AFTER the cities.
    return Pages.load("<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
                      "<columns><data aggregateDuplicates='true'><item value='Sales'/></data></columns>" +
                      "<rows>" + rows + "</rows><hierarchies><item value='Region' child='City' " +
                      "aggLabel='All cities' location='AFTER' aggregation='SUM'/></hierarchies>" +
                      "<drills type='" + type + "'/></pivotTableDataMap></pivotTable>", "Sales", csv);
  }

  static CubeDataModel model(DCBindingContainer container, String id)
  {
    return (CubeDataModel)((CubicBinding)container.findCtrlBinding(id)).getDataModel();
  }

  /** The page definition as saved, loaded in a new context: the binding made again in another session. */
  static DCBindingContainer again(DCBindingContainer container)
  {
    // The new context gets only the csv control's adapted data control, so anything kept must come
    // from the saved page definition document.
    DCBindingContext context = new DCBindingContext();
    context.addDataControl(container.getBindingContext().findDataControl("csv").getAdaptedDC());
    return context.loadPageDefinition(container.getPageDefinitionDocument());
  }

  static int value(DataAccess da, int row, int column) throws Exception
  {
    return ((Number)Pages.cell(da, row, column)).intValue();
  }

  static Object drillState(DataAccess da, int layer, int slice) throws Exception
  {
    return da.getMemberMetadata(1, layer, slice, "drillState");
  }

  @Test
  public void eachDrillTypeShowsItsViewAndDrillingBackRestoresIt() throws Exception
  {
    for (String type : new String[] { "FILTER", "REPLACE", "INSERT" })
    {
      DCBindingContainer container = drills(type, "<item value='Region'/>", CITIES);
      DataAccess da = Pages.cube(container, "p");
      // Before any drill, East's row holds the 35 total and reports drill state 1.
      assertEquals(35, value(da, 0, 0));
      assertEquals(1, drillState(da, 0, 0));

      // The drill targets edge 1, layer 0, slice 0, which is East.
      assertTrue(model(container, "p").drill(1, 0, 0, 0));
      da = Pages.cube(container, "p");
      // REPLACE shows the cities in layer 0, while FILTER and INSERT keep Region in layer 0 and
      // put City in layer 1.
      int city = "REPLACE".equals(type) ? 0 : 1;
      assertEquals("Boston", Pages.member(da, 1, city, 0));
      assertEquals("Albany", Pages.member(da, 1, city, 1));
      // Boston's 15 is the sum of its two rows; Albany has 20.
      assertEquals(15, value(da, 0, 0));
      assertEquals(20, value(da, 1, 0));
      if ("FILTER".equals(type))
        assertEquals(2, da.getEdgeExtent(1));
      else if ("REPLACE".equals(type))
        assertEquals(1, da.getLayerCount(1));
      else
      {
        // East's total follows its cities, West stays collapsed to its total
        assertEquals("All cities", Pages.member(da, 1, 1, 2));
        // With INSERT, East's total row follows its cities at slice 2 and still reads 35.
        assertEquals(35, value(da, 2, 0));
        assertEquals("West", Pages.member(da, 1, 0, 3));
        assertEquals(1, drillState(da, 0, 3));
      }
      if (city == 1)
      {
        // Once drilled, East reports state 2 and its first city reports 0.
        assertEquals(2, drillState(da, 0, 0));
        assertEquals(0, drillState(da, 1, 0));
      }

      // REPLACE drills back from a city, with the drill-back flag
      assertTrue(model(container, "p").drill(1, 0, 0, city == 0 ? DRILL_BACK : 0));
      da = Pages.cube(container, "p");
      assertEquals(1, da.getLayerCount(1));
      // After going back there is one row layer again, and West returns to slice 1.
      assertEquals("West", Pages.member(da, 1, 0, 1));
      assertEquals(35, value(da, 0, 0));
      assertEquals(1, drillState(da, 0, 0));
    }
  }

  @Test
  public void drillStateByHierarchicalPositionSeesTheOuterMembers() throws Exception
  {
    // Year is the outer row layer, with East and Boston under both 2023 and 2024.
    DCBindingContainer container = drills("INSERT", "<item value='Year'/><item value='Region'/>",
                                           "Year,Region,City,Sales\n2023,East,Boston,1\n2024,East,Boston,10\n");
    Pages.cube(container, "p");
    // East under 2024
    assertTrue(model(container, "p").drill(1, 1, 1, 0));
    DataAccess da = Pages.cube(container, "p");
    // Looked up by hierarchical position, East under 2024 reports 2 and East under 2023 still
    // reports 1, so the state follows the outer Year member.
    assertEquals(2, da.getMemberMetadata(1, da.getMemberHPos(1, 1, 1), 1, 0, "drillState"));
    assertEquals(1, da.getMemberMetadata(1, da.getMemberHPos(1, 1, 0), 1, 0, "drillState"));
  }

  @Test
  public void drillsAreUndoneWhenTheirLayerWasRemovedOrAnOuterMemberIsEmpty() throws Exception
  {
    DCBindingContainer container = drills("INSERT", "<item value='Region'/>", CITIES);
    Pages.cube(container, "p");
    assertTrue(model(container, "p").drill(1, 0, 0, 0));
    // the drill's City layer removed by an edit, then East drilled back
    assertTrue(((CubicBinding)container.findCtrlBinding("p")).getCubicEditor().removeLayer(1, 1));
    assertTrue(model(container, "p").drill(1, 0, 0, 0));
    assertEquals(35, value(Pages.cube(container, "p"), 0, 0));

    // East drilled under a row without a year, then Year pivoted to the columns
    container = drills("INSERT", "<item value='Year'/><item value='Region'/>",
                       "Year,Region,City,Sales\n,East,Boston,1\n2024,East,Boston,10\n");
    Pages.cube(container, "p");
    assertTrue(model(container, "p").drill(1, 1, 0, 0));
    // Year moves from row layer 0 to column layer 0, and the cube must still build with the drill
    // present.
    assertTrue(model(container, "p").pivot(1, 0, 0, 0, 2));
    assertEquals("Year", Pages.cube(container, "p").getLayerMetadata(0, 0, "layerName"));
  }

  @Test
  public void pivotMovesTheLayerWithItsCategorySortAndEditsChangeTheCube() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/pivot.xml"), new File("example/Orders.csv"));
    CubeDataModel model = model(container, "ordersPivot");
    model.getDataAccess();
    // the view hands the sorts back unchanged: the category sort on Region stays one
    assertTrue(model.setSorts(model.getSorts()));
    // Moves row layer 0 to column layer 0, which makes Region the first column layer and leaves
    // one row layer.
    assertTrue(model.pivot(1, 0, 0, 0, 2));
    DataAccess da = Pages.cube(container, "ordersPivot");
    assertEquals("Region", da.getLayerMetadata(0, 0, "layerName"));
    assertEquals(1, da.getLayerCount(1));
    assertEquals("West", Pages.member(da, 0, 0, 2));
    assertEquals("East", Pages.member(da, 0, 0, 10));
    assertEquals("Laptops", Pages.member(da, 1, 0, 1));
    assertEquals(163, value(da, 0, 2));
    assertEquals(135, value(da, 1, 10));
    // a layer moved before itself stays in place
    assertTrue(model.pivot(0, 0, 1, 1, 2));
    da = Pages.cube(container, "ordersPivot");
    assertEquals("Region", da.getLayerMetadata(0, 0, "layerName"));
    assertEquals("Year", da.getLayerMetadata(0, 1, "layerName"));

    container = Pages.load("<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
                           "<columns><data aggregateDuplicates='true'><item value='Sales'/></data></columns>" +
                           "<rows><item value='Region'/></rows></pivotTableDataMap></pivotTable>", "Sales",
                           "Region,Product,Sales,Cost\nEast,Phones,10,1\nEast,Laptops,30,3\nWest,Phones,20,4\n");
    Pages.cube(container, "p");
    CubicEditor editor = ((CubicBinding)container.findCtrlBinding("p")).getCubicEditor();
    // a layer and a data item the data map does not name yet, each shown at once
    assertTrue(editor.addLayer(1, new LayerDefinition("Product")));
    assertEquals("Laptops", Pages.member(Pages.cube(container, "p"), 1, 1, 1));
    // Adding Cost gives two data columns; East Laptops reads Sales 30 and Cost 3.
    assertTrue(editor.addDataItem(new DataItemDefinition("Cost")));
    da = Pages.cube(container, "p");
    assertEquals("Cost", Pages.member(da, 0, 0, 1));
    assertEquals(30, value(da, 1, 0));
    assertEquals(3, value(da, 1, 1));
    // Removing Region and then Sales leaves Phones with Cost 1 + 4 = 5, summed because duplicates
    // are aggregated.
    assertTrue(editor.removeLayer(1, 0));
    assertTrue(editor.removeDataItem(0));
    da = Pages.cube(container, "p");
    assertEquals(1, da.getEdgeExtent(0));
    assertEquals("Phones", Pages.member(da, 1, 0, 0));
    assertEquals(5, value(da, 0, 0));
  }

  @Test
  public void personalizationIsReadBackByABindingMadeAgain() throws Exception
  {
    // The flag lives on the shared meta object manager, so it is reset in the finally block to
    // keep other tests unaffected.
    JUMetaObjectManager.getJUMom().setPersDefSupported(true);
    try
    {
      DCBindingContainer container = Main.load(new File("example/pivot.xml"), new File("example/Orders.csv"));
      CubeDataModel model = model(container, "ordersPivot");
      model.getDataAccess();
      // Moves row layer 1, Product, to column layer 0.
      assertTrue(model.pivot(1, 0, 1, 0, 2));
      QDR phones2024 = new QDR();
      phones2024.addDimMemberPair("Product", "Phones");
      phones2024.addDimMemberPair("Year", "2024");
      phones2024.addDimMemberPair("DataLayer", "Sales");
      // Sorts the rows in ascending order by the Phones, 2024, Sales column, which puts East first
      // and North last.
      assertTrue(model.setSorts(new SortInfo[] { new QDRSliceSortInfo(1, phones2024, -1, SortInfo.ASCENDING, false, true) }));
      // Read through a rebuilt binding, the layout and sort must come back from the saved
      // document.
      DataAccess da = Pages.cube(again(container), "ordersPivot");
      assertEquals("Product", da.getLayerMetadata(0, 0, "layerName"));
      assertEquals(1, da.getLayerCount(1));
      // Phones 2024 Sales: East 121, West 177, North 227
      assertEquals("East", Pages.member(da, 1, 0, 1));
      assertEquals("North", Pages.member(da, 1, 0, 3));

      // a REPLACE drill comes back with the replaced layer to drill back to
      container = drills("REPLACE", "<item value='Region'/>", CITIES);
      Pages.cube(container, "p");
      assertTrue(model(container, "p").drill(1, 0, 0, 0));
      // The rebuilt binding still shows the cities, and DRILL_BACK brings West back to slice 1.
      DCBindingContainer again = again(container);
      da = Pages.cube(again, "p");
      assertEquals("Boston", Pages.member(da, 1, 0, 0));
      assertTrue(model(again, "p").drill(1, 0, 0, DRILL_BACK));
      assertEquals("West", Pages.member(Pages.cube(again, "p"), 1, 0, 1));
    }
    finally
    {
      JUMetaObjectManager.getJUMom().setPersDefSupported(false);
    }

    // a customization without sorts keeps the data map's sorts
    DataAccess da = Pages.cube(Pages.load(
      "<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><data><item value='Sales'/></data></columns><rows><item value='Region'/><item value='Product'/></rows>" +
      "<sorts><categorySort item='Region' direction='DESCENDING'/></sorts></pivotTableDataMap>" +
      "<customization type='rowset' layout='Product:DataLayer;Region'/></pivotTable>",
      "Sales", PivotTableJobTest.ROWS), "p");
    // The customization's layout puts Product first on the columns, while the data map's
    // descending category sort still puts West first.
    assertEquals("Product", da.getLayerMetadata(0, 0, "layerName"));
    assertEquals("West", Pages.member(da, 1, 0, 0));
    assertEquals(30, value(da, 1, 1));
  }
}
