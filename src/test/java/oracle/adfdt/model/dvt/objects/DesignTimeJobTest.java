/*
 * Builds DVT bindings through the design-time editor objects and checks that the result reads back
 * at run time. control() gives the editor object for an empty binding element in a page with one
 * iterator. The tests then add edges, items, sorts, totals and other children through the editor
 * API. run() saves the page and one CSV collection and loads them through the example's loader.
 * Results are read from the loaded binding's cube or gantt nodes, or by handing the edited element
 * straight to a data-map handler.
 */
package oracle.adfdt.model.dvt.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import dvt.example.Main;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.gantt.GanttBinding;
import oracle.adf.model.dvt.binding.gauge.GaugeDataMapHandler;
import oracle.adf.model.dvt.binding.gauge.GaugeDefinitionState;
import oracle.adf.model.dvt.binding.graph.GraphDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.transaction.TransactionManager;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import org.xml.sax.InputSource;

public class DesignTimeJobTest
{
  static final String NS = "http://xmlns.oracle.com/adfm/dvt";

  /** The editor object the registered factory makes for an empty binding element of a page over one collection. */
  static BaseElementObject control(String tag, String collection) throws Exception
  {
    // getElementsByTagNameNS below can find the binding element only when the parser keeps
    // namespaces.
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<pageDefinition><executables><iterator id='It' Binds='" + collection + "' DataControl='csv' RangeSize='-1'/>" +
      "</executables><bindings><" + tag + " xmlns='" + NS + "' id='b' IterBinding='It'/></bindings></pageDefinition>")));
    // The factory is registered on every call before an element object is requested.
    FactoryManager.getInstance().registerFactory(DvtElementObjectFactory.getInstance());
    return FactoryManager.getInstance().createElementObject(new TransactionManager(),
                                                            (Element)doc.getElementsByTagNameNS(NS, tag).item(0));
  }

  /** Saves the control's page definition and its collection's rows to files and loads them as the example's main does. */
  static DCBindingContainer run(BaseElementObject control, String collection, String csv) throws Exception
  {
    File dir = Files.createTempDirectory("dt").toFile();
    File page = new File(dir, "page.xml");
    // The file is named after the collection because the CSV data control names each collection
    // after its file, and the iterator's Binds must match that name.
    File rows = new File(dir, collection + ".csv");
    Files.write(rows.toPath(), csv.getBytes(StandardCharsets.UTF_8));
    // The whole document is written out, so the iterator and every edit made through the editor
    // objects end up in page.xml.
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(control.getDocument()), new StreamResult(page));
    return Main.load(page, rows);
  }

  static DataAccess cube(DCBindingContainer container) throws Exception
  {
    return ((DataDirector)((CubicBinding)container.findCtrlBinding("b")).getDataModel()).getDataAccess();
  }

  static Object member(DataAccess da, int edge, int layer, int slice) throws Exception
  {
    return da.getMemberMetadata(edge, layer, slice, "label");
  }

  static int value(DataAccess da, int row, int column) throws Exception
  {
    return ((Number)da.getValue(row, column, "dataValue")).intValue();
  }

  static Edge edge(DataMap map, String name)
  {
    Edge edge = map.createDefaultEdge(name);
    map.appendChild(edge);
    return edge;
  }

  /**
   * Works for an edge or a data element alike, for any parent that can make a default item.
   */
  static Item item(DvtBaseElementObject parent, String value)
  {
    Item item = (Item)parent.createDefaultItem();
    item.setValue(value);
    parent.appendChild(item);
    return item;
  }

  /**
   * East sells Phones and Laptops in 2023, and West sells Phones in 2023 and 2024, so sums and
   * pages differ by year.
   */
  static final String SALES = "Region,Product,Year,Sales\nEast,Phones,2023,10\nEast,Laptops,2023,30\nWest,Phones,2023,20\nWest,Phones,2024,5\n";

  @Test
  public void graphBuiltByTheEditorRunsInTheExample() throws Exception
  {
    CtrlGraph graph = (CtrlGraph)control("graph", "Sales");
    DataMap map = graph.createDefaultDatamap();
    graph.setDatamap(map);
    item(edge(map, graph.getRowEdgeName()), "Region");
    Edge groups = edge(map, graph.getColumnEdgeName());
    item(groups, "Year");
    DataItem data = groups.createDefaultDataItem(true);
    groups.setDataItem(data);
    item(data, "Sales");
    // This Sorts object is made against the map with no element passed, yet its category sort
    // still reaches the loaded page.
    Sorts sorts = (Sorts)new Sorts().createDvtBaseElementObject(map, null);
    sorts.addCategorySort("Region", "DESCENDING");

    // series: the regions in descending order; groups: the years; East's two 2023 rows summed
    DataAccess da = cube(run(graph, "Sales", SALES));
    assertEquals(2, da.getEdgeExtent(1));
    assertEquals("West", member(da, 1, 0, 0));
    assertEquals("East", member(da, 1, 0, 1));
    // The column edge has three layers, the artificial layer, Year and the data layer, so Year is
    // layer 1.
    assertEquals(3, da.getLayerCount(0));
    // The Year column holds whole numbers, so its label is compared as a string.
    assertEquals("2024", String.valueOf(member(da, 0, 1, 1)));
    // West's 2023 and 2024 cells are 20 and 5, and East's 2023 cell sums 10 + 30 = 40.
    assertEquals(20, value(da, 0, 0));
    assertEquals(5, value(da, 0, 1));
    assertEquals(40, value(da, 1, 0));
  }

  @Test
  public void factoryMakesEachControlForItsElement() throws Exception
  {
    // The two arrays pair by index: each tag must give an object of exactly the matching class.
    String[] tags = {"graph", "pivotTable", "gauge", "gantt", "mapTheme"};
    Class<?>[] types = {CtrlGraph.class, CtrlPivotTable.class, CtrlGauge.class, CtrlGantt.class, CtrlMapTheme.class};
    for (int i = 0; i < tags.length; i++)
      assertEquals(types[i], control(tags[i], "Sales").getClass());
    assertNull(control("table", "Sales"));
  }

  @Test
  public void pivotEditsGiveItsPagesTotalsSortsAndDrills() throws Exception
  {
    CtrlPivotTable pivot = (CtrlPivotTable)control("pivotTable", "Sales");
    DataMap map = pivot.createDefaultDatamap();
    pivot.setDatamap(map);
    Edge columns = edge(map, pivot.getColumnEdgeName());
    DataItem data = columns.createDefaultDataItem(true);
    columns.setDataItem(data);
    item(data, "Sales");
    item(edge(map, pivot.getRowEdgeName()), "Region");
    // This is the editor's Pages element object, not dvt.example.Pages; its item makes Year the
    // page layer.
    Pages pages = (Pages)new Pages().createDvtBaseElementObject(map, null);
    pages.addItemValue("Year");
    // The total is an item of an aggregatedItems edge on Region: a SUM labelled All, placed after
    // the regions.
    Item total = item(edge(map, "aggregatedItems"), "Region");
    total.setAggregateType("SUM");
    total.setAttribute("aggregateLocation", "AFTER");
    total.setAttribute("aggregateLabel", "All");
    Sorts sorts = Sorts.createDefaultSorts(map);
    map.appendChild(sorts);
    sorts.addCategorySort("Region", "DESCENDING");
    Hierarchies hierarchies = (Hierarchies)new Hierarchies().createDvtBaseElementObject(map, null);
    // The drill path links Region to Product, and both hierarchies and sorts then resolve Product
    // as Region's child.
    hierarchies.addDrillPath("Region", "Product", null, null, "AFTER");
    Item region = Item.createItem(hierarchies, (Element)hierarchies.getItemNode("Region"));
    assertEquals("Product", hierarchies.getChild(region).getValue());
    assertEquals("Product", sorts.getChild(region).getValue());
    Drills drills = map.createDefaultDrills();
    map.appendChild(drills);
    drills.setType("INSERT");
    Item drill = Item.createDefaultItem(drills);
    drill.setAttribute("column", "Region");
    drill.setAttribute("target", "East");
    drills.appendChild(drill);

    // page 2023 shown; regions in descending order, East drilled into its products with its total
    // after them, the grand total last
    DataAccess da = cube(run(pivot, "Sales", SALES));
    assertEquals(2, da.getEdgeExtent(2));
    assertEquals("2023", String.valueOf(member(da, 2, 0, da.getEdgeCurrentSlice(2))));
    // There are five row slices: West, East's Phones and Laptops, East's total and the grand
    // total.
    assertEquals(5, da.getEdgeExtent(1));
    assertEquals("West", member(da, 1, 0, 0));
    assertEquals("Phones", member(da, 1, 1, 1));
    assertEquals("Laptops", member(da, 1, 1, 2));
    // On the 2023 page East's total is 10 + 30 = 40 and the grand total is 20 + 40 = 60; West's
    // 2024 row of 5 belongs to the other page.
    assertEquals(40, value(da, 3, 0));
    assertEquals("All", member(da, 1, 0, 4));
    assertEquals(60, value(da, 4, 0));
  }

  @Test
  public void itemEditsReadBackAsLayersAndDataProperties() throws Exception
  {
    CtrlGraph graph = (CtrlGraph)control("graph", "Sales");
    DataMap map = graph.createDefaultDatamap();
    graph.setDatamap(map);
    item(edge(map, "series"), "Region");
    Edge groups = edge(map, "groups");
    // The data element is set before Year and Product are appended, so it stands first in groups.
    DataItem data = groups.createDefaultDataItem();
    groups.setDataItem(data);
    item(groups, "Year");
    item(groups, "Product");
    item(data, "Cost");
    item(data, "Profit");
    // emptying the edge leaves its data element without items
    groups.removeItemNodes();
    // Year is appended after the surviving data element, which is why DataLayer comes before Year
    // in the layout below.
    item(groups, "Year");
    Item sales = item(data, "Sales");
    ((Properties)new Properties().createDvtBaseElementObject(sales, null)).addProperty("City", "City", "NONE");
    Properties properties = sales.getProperties(true);
    properties.addProperty("Channel", "Channel", "NONE");
    properties.addProperty("Store", "Store", "NONE");
    properties.removePropertyName("Channel");
    // the list read back from a new look at the item, less its first, replaces the properties;
    // a property added after that lands in the new element
    List<Property> list = ((Item)data.getItems().get(0)).getProperties(true).getPropertyList();
    // The new look sees City and Store, and dropping index 0 leaves Store.
    list.remove(0);
    sales.initProperties();
    sales.addProperties(list);
    sales.getProperties(true).addProperty("Tier", "Tier", "NONE");
    assertEquals(1, sales.getPropertiesList().size());

    RowsetDefinitionState state = (RowsetDefinitionState)GraphDataMapHandler.getDefinitionState(new DefElement(graph.getElement()));
    assertEquals(Arrays.asList("__ArtificialLayer", "DataLayer", "Year"), Arrays.asList(state.getLayout()[0]));
    assertEquals(1, state.getDataLayer().getDataItems().size());
    // City and Channel are gone; the data item carries only Tier and Store.
    assertEquals("{Tier=Tier, Store=Store}", state.getDataLayer().getDataItems().get(0).getDataProperties().toString());
  }

  @Test
  public void gaugeThresholdsAndGanttAttributeNamesReachTheirReaders() throws Exception
  {
    CtrlGauge gauge = (CtrlGauge)control("gauge", "Targets");
    GaugeDataMap gaugeMap = (GaugeDataMap)gauge.createDefaultDatamap();
    gauge.setDatamap(gaugeMap);
    item(gaugeMap, "Sales").setAttribute("type", "metric");
    for (String value : new String[] {"Low", "Mid", "High"})
    {
      Item threshold = (Item)gaugeMap.createDefaultItem();
      threshold.setValue(value);
      gaugeMap.addThreshold(threshold);
    }
    // Removing threshold 1 takes out Mid and keeps Low and High in order.
    gaugeMap.removeThreshold(gaugeMap.getThresholds().get(1));
    GaugeDefinitionState state = (GaugeDefinitionState)GaugeDataMapHandler.getDefinitionState(new DefElement(gauge.getElement()));
    assertEquals(Arrays.asList("Low", "High"), state.getDataSpecification().getThresholds());

    CtrlGantt gantt = (CtrlGantt)control("gantt", "Tasks");
    DataMap ganttMap = gantt.createDefaultDatamap();
    gantt.setDatamap(ganttMap);
    // The type binding names the Tasks collection, and each hier item maps a gantt attribute such
    // as startTime to a column such as Start.
    CubicHierTypeBinding node = ganttMap.createDefaultCubicHierTypeBinding();
    node.setAttribute("DefName", "Tasks");
    node.setAttribute("type", "Tasks");
    ganttMap.appendChild(node);
    String[][] attrs = {{"taskId", "TaskId"}, {"label", "TaskId"}, {"startTime", "Start"}, {"endTime", "Finish"}};
    for (String[] attr : attrs)
    {
      CubicHierItem item = node.createCubicHierItem();
      item.setHierItemType(attr[0]);
      item.setHierItemValue(attr[1]);
      node.addHierItem(item);
    }
    // renaming an attribute through an attribute item of the type binding
    AttrItem label = ganttMap.createAttrItemObject();
    // The attribute item wraps the existing label element, so setValue changes that element's
    // column from TaskId to Task.
    label.initializeFromElement(node.getTransactionManager(), node.getSingleHierItem("type", "label").getElement());
    label.setValue("Task");

    GanttBinding binding = (GanttBinding)run(gantt, "Tasks", "TaskId,Task,Start,Finish\nT1,Design,2026-01-05,2026-01-16\n").findCtrlBinding("b");
    // The node definition's attribute map shows the new column, and the first root child reads
    // Design from Task.
    assertEquals("Task", binding.getNodeDefinitions().get("Tasks").getAttrMap().get("label"));
    assertEquals("Design", ((JUCtrlHierNodeBinding)binding.getRootNodeBinding().getChildren().get(0)).getAttribute("Task"));
  }
}
