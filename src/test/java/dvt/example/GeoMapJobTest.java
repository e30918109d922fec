/*
 * Checks that geographic map bindings give one node per store row, carrying exactly the attributes
 * mapped for either a position form or an address form. rows reaches a binding's top-level nodes,
 * and assertMapped compares the mapped attribute names as sets.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.geoMap.GeoMapBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.junit.Test;

public class GeoMapJobTest
{
  static List<?> rows(DCBindingContainer container, String name)
  {
    // Each child of the root node binding is one data row.
    return ((GeoMapBinding)container.findCtrlBinding(name)).getRootNodeBinding().getChildren();
  }

  static void assertMapped(JUCtrlHierNodeBinding node, String... names)
  {
    // Comparing sets means the order of the names does not count and any repeats collapse.
    assertEquals(new HashSet<String>(Arrays.asList(names)),
                 new HashSet<String>(Arrays.asList(node.getHierTypeBinding().getAttrNames())));
  }

  @Test
  public void rowsCarryLabelPositionCategoryAndDataItems() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/geomap.xml"), new File("example/Stores.csv"));
    List<?> rows = rows(container, "storesByPosition");

    // Five stores give five rows; row 3 is Lakeview.
    assertEquals(5, rows.size());
    JUCtrlHierNodeBinding lakeview = (JUCtrlHierNodeBinding)rows.get(3);
    assertMapped(lakeview, "Store", "Latitude", "Longitude", "Kind", "Sales", "Profit");
    assertEquals("Lakeview", lakeview.getAttribute("Store"));
    // A delta of 0.0 requires the latitude to come back exact.
    assertEquals(41.88, ((Number)lakeview.getAttribute("Latitude")).doubleValue(), 0.0);
    assertEquals("Mall", lakeview.getAttribute("Kind"));
    assertEquals(120, ((Number)lakeview.getAttribute("Profit")).intValue());
  }

  @Test
  public void geocodeFormMapsStreetCityAndState() throws Exception
  {
    DCBindingContainer container = Main.load(new File("example/geomap.xml"), new File("example/Stores.csv"));
    // storesByAddress is a second binding on the same page and the same rows; row 1 is Summit.
    JUCtrlHierNodeBinding summit = (JUCtrlHierNodeBinding)rows(container, "storesByAddress").get(1);

    assertMapped(summit, "Street", "City", "State", "Store", "Sales");
    assertEquals("22 Hill St", summit.getAttribute("Street"));
    assertEquals("Denver", summit.getAttribute("City"));
    assertEquals("CO", summit.getAttribute("State"));
  }
}
