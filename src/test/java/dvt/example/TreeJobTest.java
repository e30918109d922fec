/*
 * Drives the tree example: a graph binding over the Departments collection, with Employees as its
 * detail, read through its cube. The tests check the collapsed top level, drilling through
 * CubeDataModel.drill, and that a pivot refused on a cube data control leaves the tree as it was.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.dss.util.DataAccess;

import org.junit.Test;

public class TreeJobTest
{
  static DCBindingContainer load() throws Exception
  {
    return Main.load(new File("example/tree.xml"), new File("example/Departments.csv"),
                     new File("example/Employees.csv"));
  }

  @Test
  public void treeOverMasterDetailRowsPrintsTopLevelCollapsed() throws Exception
  {
    DataAccess da = Pages.cube(load(), "staffGraph");

    assertEquals("Departments", da.getLayerMetadata(1, 0, "layerName"));
    assertEquals("Employees", da.getLayerMetadata(1, 1, "layerName"));
    // While collapsed, only the two departments take slices.
    assertEquals(2, da.getEdgeExtent(1));
    assertEquals("Research", Pages.member(da, 1, 0, 1));
    // a collapsed department spans the employee layer and shows its own row's value
    assertEquals("Research", Pages.member(da, 1, 1, 1));
    assertEquals(550, ((Number)Pages.cell(da, 0, 0)).intValue());
    assertEquals(1200, ((Number)Pages.cell(da, 1, 0)).intValue());
  }

  @Test
  public void drillExpandsCollapsesAndReplacesATreeMember() throws Exception
  {
    DCBindingContainer container = load();
    CubeDataModel model = (CubeDataModel)((ExampleGraphBinding)container.findCtrlBinding("staffGraph")).getDataModel();

    model.drill(1, 0, 1, 64); // expand Research, its own slice before its employees
    DataAccess da = model.getDataAccess();
    // There are 2 departments plus Research's 3 employees, which makes 5; Research sits at slice
    // 1, so Dee at slice 3 is its second employee.
    assertEquals(5, da.getEdgeExtent(1));
    assertEquals("Dee", Pages.member(da, 1, 1, 3));
    assertEquals(420, ((Number)Pages.cell(da, 3, 0)).intValue());

    model.drill(1, 0, 1, 64); // the same path again collapses it
    assertEquals(2, model.getDataAccess().getEdgeExtent(1));

    model.drill(1, 0, 1, 1); // replace: the cube starts at Research's employees
    da = model.getDataAccess();
    // After the replace, Research's three employees alone fill the edge, and the outer layer is
    // now the employee layer.
    assertEquals(3, da.getEdgeExtent(1));
    assertEquals("Employees", da.getLayerMetadata(1, 0, "layerName"));
    assertEquals("Cid", Pages.member(da, 1, 0, 0));
    assertEquals(380, ((Number)Pages.cell(da, 2, 0)).intValue());

    model.drill(1, 0, 0, 16); // drill back to the top
    // Back at the top, slice 0 is the first department again.
    assertEquals("Sales", Pages.member(model.getDataAccess(), 1, 0, 0));
  }

  @Test
  public void rejectedPivotOverACubicDataControlKeepsTheTree() throws Exception
  {
    // A copy of tree.xml in which every quoted csv becomes quoted cube, loaded below with the
    // extra Sales.csv and SalesCube.properties files.
    File page = File.createTempFile("tree", ".xml");
    Files.write(page.toPath(), new String(Files.readAllBytes(new File("example/tree.xml").toPath()), "UTF-8")
      .replace("\"csv\"", "\"cube\"").getBytes("UTF-8"));
    DCBindingContainer container = Main.load(page, new File("example/Departments.csv"), new File("example/Employees.csv"),
                                             new File("example/Sales.csv"), new File("example/SalesCube.properties"));
    CubeDataModel model = (CubeDataModel)((ExampleGraphBinding)container.findCtrlBinding("staffGraph")).getDataModel();
    // Builds the cube before the pivot is requested.
    model.getDataAccess();
    // the data control's layout has no DataLayer to put Departments before
    assertFalse(model.pivot(1, 0, 0, 0, 2));
    // Research still at slice 1 shows that the tree layout was left unchanged.
    assertEquals("Research", Pages.member(model.getDataAccess(), 1, 0, 1));
  }
}
