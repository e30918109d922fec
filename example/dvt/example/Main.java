package dvt.example;

import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.LogManager;

import oracle.adf.model.binding.CsvDataControl;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCBindingContext;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.dvt.binding.common.CommonBinding;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.gantt.GanttBinding;
import oracle.adf.model.dvt.binding.gantt.NodeDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Loads a page definition over CSV files and prints what each component
 * would draw: for a cube, each edge's layers and members slice by slice,
 * then the cells; for the others, the rows through their node bindings.
 * Usage: Main pageDef.xml Collection.csv... [Query.properties...]
 */
public class Main
{
  public static void main(String[] args)
  {
    // Only the page definition is required; with no further arguments csvFiles is empty.
    if (args.length < 1)
    {
      System.err.println("usage: Main pageDef.xml Collection.csv...");
      System.exit(2);
    }
    // the faults print as one line each below, not as logged stack traces
    LogManager.getLogManager().reset();
    // Arguments shift down by one: args[1] becomes csvFiles[0].
    File[] csvFiles = new File[args.length - 1];
    for (int i = 1; i < args.length; i++)
      csvFiles[i - 1] = new File(args[i]);
    try
    {
      DCBindingContainer container = load(new File(args[0]), csvFiles);
      // Faults recorded while loading print first, before any binding.
      for (Throwable t : container.getExceptionsList())
        System.out.println("error: " + t.getMessage());
      for (DCControlBinding binding : container.getCtrlBindingList())
        print(container, binding, System.out);
    }
    catch (Exception e)
    {
      // A failure outside print ends the run as one line; the bindings after it are not printed.
      System.out.println("error: " + e);
    }
  }

  /**
   * Loads the page definition over the CSV files: data control "csv" serves
   * their rows; a *.properties file among them describes a cube query of
   * data control "cube" (CsvCubicDataControl), named like the file, with keys
   * collection, columns, rows and pages (layer names, DataLayer placing the
   * data items), data (the data items) and drill.LAYER (its child layer).
   */
  public static DCBindingContainer load(File pageDef, File... files) throws Exception
  {
    ExampleBindingFactory.register();
    List<File> csvFiles = new ArrayList<File>();
    List<File> cubes = new ArrayList<File>();
    for (File file : files)
      (file.getName().endsWith(".properties") ? cubes : csvFiles).add(file);
    // Without a cube description the container loads the CSV files directly, and no "cube" data
    // control exists.
    if (cubes.isEmpty())
      return DCBindingContainer.load(pageDef, csvFiles.toArray(new File[0]));

    DCBindingContext context = new DCBindingContext();
    context.addDataControl(new CsvDataControl("csv", csvFiles.toArray(new File[0])));
    // Both controls read the same CSV files, each through its own CsvDataControl.
    CsvCubicDataControl cubeControl = new CsvCubicDataControl("cube", csvFiles.toArray(new File[0]));
    for (File file : cubes)
    {
      Properties cube = new Properties();
      try (FileReader reader = new FileReader(file))
      {
        cube.load(reader);
      }
      // Edge 0 is columns, 1 rows, 2 pages. A missing or empty key gives an empty edge, and values
      // are not trimmed: rows=Year, Region gives "Year" and " Region".
      String[][] layout = new String[3][];
      String[] edges = {"columns", "rows", "pages"};
      for (int edge = 0; edge < edges.length; edge++)
        layout[edge] = cube.getProperty(edges[edge], "").isEmpty() ? new String[0] : cube.getProperty(edges[edge]).split(",");
      // Sales.properties becomes query Sales. A missing data key throws NullPointerException here,
      // and a missing collection makes addCube throw.
      cubeControl.addCube(file.getName().replaceFirst("\\.properties$", ""), cube.getProperty("collection"), layout,
                          cube.getProperty("data").split(","));
      // drill.Year=Month makes Month the child of Year for every query of this control.
      for (String key : cube.stringPropertyNames())
        if (key.startsWith("drill."))
          cubeControl.setDrillChild(key.substring("drill.".length()), cube.getProperty(key));
    }
    context.addDataControl(cubeControl);
    return context.loadPageDefinition(pageDef);
  }

  /**
   * Prints one binding; a fault the code reports through the container
   * prints as one line.
   */
  public static void print(DCBindingContainer container, DCControlBinding binding, PrintStream out)
  {
    // Faults already reported are counted, so only the ones this binding adds print after it.
    int faults = container.getExceptionsList().size();
    out.println("== " + binding.getName());
    try
    {
      if (binding instanceof CubicBinding)
        printCube(((DataDirector)((CubicBinding)binding).getDataModel()).getDataAccess(), out);
      else if (binding instanceof GanttBinding)
        printGantt((GanttBinding)binding, out);
      else if (binding instanceof CommonBinding)
        printNodes((CommonBinding)binding, out);
    }
    catch (Exception e)
    {
      // Reported to the container so that it prints with this binding's other faults below.
      container.reportException(e);
    }
    List<Throwable> exceptions = container.getExceptionsList();
    for (Throwable t : exceptions.subList(faults, exceptions.size()))
      out.println("error: " + t.getMessage());
  }

  public static void printCube(DataAccess da, PrintStream out) throws Exception
  {
    if (da == null)
    {
      out.println("no cube");
      return;
    }
    for (int edge = 0; edge < da.getEdgeCount(); edge++)
    {
      int layers = da.getLayerCount(edge);
      // Edges without layers print nothing.
      if (layers == 0)
        continue;
      List<Object> names = new ArrayList<Object>();
      for (int layer = 0; layer < layers; layer++)
        names.add(da.getLayerMetadata(edge, layer, LayerMetadataMap.LAYER_METADATA_NAME));
      out.println("edge " + edge + " layers " + names
                  + (edge == 2 ? " current slice " + da.getEdgeCurrentSlice(edge) : ""));
      for (int slice = 0; slice < da.getEdgeExtent(edge); slice++)
      {
        List<Object> members = new ArrayList<Object>();
        for (int layer = 0; layer < layers; layer++)
          members.add(da.getMemberMetadata(edge, layer, slice, MetadataMap.METADATA_LABEL));
        out.println("  " + slice + ": " + members);
      }
    }
    // Edge 1 gives the rows and edge 0 the columns; a one-edge cube prints as one row. For
    // example, 3 columns by 2 rows print two lines of three values.
    int rows = da.getEdgeCount() > 1 ? da.getEdgeExtent(1) : 1;
    int columns = da.getEdgeExtent(0);
    out.println("cells (row: columns)");
    for (int row = 0; row < rows; row++)
    {
      List<Object> cells = new ArrayList<Object>();
      for (int column = 0; column < columns; column++)
        cells.add(da.getValue(row, column, DataMap.DATA_VALUE));
      out.println("  " + row + ": " + cells);
    }
  }

  /** The rows through the binding's node bindings, with their type binding's attributes. */
  public static void printNodes(CommonBinding binding, PrintStream out)
  {
    for (Object child : binding.getRootNodeBinding().getChildren())
    {
      JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)child;
      List<String> values = new ArrayList<String>();
      // Every attribute of the node's type binding prints, in the order the type binding gives
      // them.
      for (String attr : node.getHierTypeBinding().getAttrNames())
        values.add(attr + "=" + node.getAttribute(attr));
      out.println("  " + values);
    }
  }

  /** Each task row with the attributes its node definition maps, by type. */
  public static void printGantt(GanttBinding binding, PrintStream out)
  {
    for (Map.Entry<String, NodeDefinition> e : binding.getNodeDefinitions().entrySet())
      out.println("node " + e.getKey() + " " + e.getValue().getDefName() + " " + e.getValue().getAttrMap());
    for (Object child : binding.getRootNodeBinding().getChildren())
      printGanttNode(binding, (JUCtrlHierNodeBinding)child, "  ", out);
  }

  private static void printGanttNode(GanttBinding binding, JUCtrlHierNodeBinding node, String indent, PrintStream out)
  {
    // A node prints once per node definition whose name matches its structure definition; with no
    // match it prints nothing, but its children still print.
    for (NodeDefinition def : binding.getNodeDefinitions().values())
    {
      if (!def.getDefName().equals(node.getHierTypeBinding().getStructureDefName()))
        continue;
      List<String> values = new ArrayList<String>();
      for (Map.Entry<String, String> a : def.getAttrMap().entrySet())
        values.add(a.getKey() + "=" + node.getAttribute(a.getValue()));
      out.println(indent + def.getType() + " " + values);
    }
    // A node without children may return null here; each level indents two more spaces.
    if (node.getChildren() != null)
      for (Object child : node.getChildren())
        printGanttNode(binding, (JUCtrlHierNodeBinding)child, indent + "  ", out);
  }
}
