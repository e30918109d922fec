/*
 * Loads a gantt page over two CSV collections and checks how its node definitions map gantt roles
 * to columns and how task rows nest their sub-tasks. Attribute names are looked up through a
 * definition's map rather than written out, so the test follows the mapping.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.gantt.GanttBinding;
import oracle.adf.model.dvt.binding.gantt.NodeDefinition;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.junit.Test;

public class GanttJobTest
{
  @Test
  public void tasksThroughTheirNodeDefinitions() throws Exception
  {
    DCBindingContainer container =
      Main.load(new File("example/gantt.xml"), new File("example/Tasks.csv"), new File("example/SubTasks.csv"));
    GanttBinding gantt = (GanttBinding)container.findCtrlBinding("plan");

    // getAttrMap maps a gantt role to a column name; for Tasks, endTime maps to Finish.
    NodeDefinition tasks = gantt.getNodeDefinitions().get("Tasks");
    assertEquals("Finish", tasks.getAttrMap().get("endTime"));
    assertEquals("SubTasks", gantt.getNodeDefinitions().get("SubTasks").getDefName());

    // The root's children are the four task rows; row 1 is Build.
    List<?> rows = gantt.getRootNodeBinding().getChildren();
    assertEquals(4, rows.size());
    JUCtrlHierNodeBinding build = (JUCtrlHierNodeBinding)rows.get(1);
    assertEquals("Build", build.getAttribute(tasks.getAttrMap().get("label")));
    assertEquals("2026-02-27", build.getAttribute(tasks.getAttrMap().get("endTime")));
    List<?> subTasks = build.getChildren();
    assertEquals(2, subTasks.size());
    // Sub-task rows are read by the column name Task directly, without going through a node
    // definition.
    assertEquals("Frontend", ((JUCtrlHierNodeBinding)subTasks.get(1)).getAttribute("Task"));
  }
}
