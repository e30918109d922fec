package dvt.test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import dvt.example.ExampleBindingFactory;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A page definition over a CSV of three rows: the graph binding's node bindings hold each row's values (rows added
 * to the row set reaching the binding's listener: LiveRowsJobTest).
 */
public class HierBindingOverCsvTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void nodesHoldRows() throws Exception
  {
    File csv = write("Sales.csv", "Region,Year,Amount\nEast,2023,10\nWest,2023,20\nNorth,2024,30\n");
    File page = write("page.xml",
      "<pageDefinition><executables><iterator id=\"SalesIter\" Binds=\"Sales\" DataControl=\"csv\"/></executables>"
      + "<bindings><graph xmlns=\"http://xmlns.oracle.com/adfm/dvt\" id=\"g1\" IterBinding=\"SalesIter\">"
      + "<graphDataMap leafOnly=\"true\"><series><item value=\"Region\"/></series>"
      + "<groups><item value=\"Year\"/><data><item value=\"Amount\"/></data></groups></graphDataMap>"
      + "</graph></bindings></pageDefinition>");
    ExampleBindingFactory.register();
    DCBindingContainer container = DCBindingContainer.load(page, csv);
    assertEquals(new ArrayList<Throwable>(), container.getExceptionsList());
    CubicBinding graph = (CubicBinding)container.findCtrlBinding("g1");

    DataAccess da = ((DataDirector)graph.getDataModel()).getDataAccess();
    assertEquals(3, da.getEdgeExtent(1));

    List<String> rows = new ArrayList<String>();
    for (Object child : graph.getRootNodeBinding().getChildren())
    {
      JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)child;
      rows.add(node.getAttribute("Region") + "," + node.getAttribute("Year") + "," + node.getAttribute("Amount"));
    }
    assertEquals("[East,2023,10, West,2023,20, North,2024,30]", rows.toString());
    assertEquals(Integer.valueOf(2024), ((JUCtrlHierNodeBinding)graph.getRootNodeBinding().getChildren().get(2))
                                          .getAttribute("Year"));
  }

  private File write(String name, String text) throws Exception
  {
    File file = new File(tmp.getRoot(), name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }
}
