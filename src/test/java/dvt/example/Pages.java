package dvt.example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;

/**
 * Test helper: writes a page definition with one binding element and its CSV
 * collections to a temporary folder and loads it as the example's main does.
 */
class Pages
{
  static final String NS = "http://xmlns.oracle.com/adfm/dvt";

  /** csv: name, content, name, content...; the iterator "It" binds the first. */
  static DCBindingContainer load(String binding, String... csv) throws Exception
  {
    // Needs at least one name and content pair: an empty csv fails on csv[0] below, and an odd
    // count fails on the missing content.
    File dir = Files.createTempDirectory("page").toFile();
    File[] files = new File[csv.length / 2];
    for (int i = 0; i < csv.length; i += 2)
    {
      files[i / 2] = new File(dir, csv[i] + ".csv");
      Files.write(files[i / 2].toPath(), csv[i + 1].getBytes(StandardCharsets.UTF_8));
    }
    File page = new File(dir, "page.xml");
    // RangeSize -1 puts every row of the first collection in the iterator's range, so the binding
    // sees all rows.
    Files.write(page.toPath(), ("<pageDefinition><executables><iterator id='It' Binds='" + csv[0] +
                                "' DataControl='csv' RangeSize='-1'/></executables><bindings>" + binding +
                                "</bindings></pageDefinition>").getBytes(StandardCharsets.UTF_8));
    return Main.load(page, files);
  }

  static DataAccess cube(DCBindingContainer container, String name) throws Exception
  {
    // A binding under that id whose data model is not a DataDirector fails here with a
    // ClassCastException.
    return ((DataDirector)((CubicBinding)container.findCtrlBinding(name)).getDataModel()).getDataAccess();
  }

  static Object member(DataAccess da, int edge, int layer, int slice) throws Exception
  {
    return da.getMemberMetadata(edge, layer, slice, "label");
  }

  static Object cell(DataAccess da, int row, int column) throws Exception
  {
    return da.getValue(row, column, "dataValue");
  }
}
