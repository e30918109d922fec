/* Stand-in of the binding framework's side: a data control whose collections are CSV files, held in memory.
 * Each file is one collection named like the file without its extension (Sales.csv -> "Sales"). The header row
 * gives the attribute names; a column whose every non-empty field is a whole number within int range holds
 * Integers, else (whole numbers) Longs, else (numbers) Doubles, else Strings; an empty field is null.
 * Master/detail: collection D is a detail of collection M, reached from M's rows through the accessor named D,
 * when D has a column named like M's first column and D's own first column is another one; the detail rows of
 * a master row are D's rows whose value in that column equals the master row's. */
package oracle.adf.model.binding;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.binding.DataControl;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.jbo.common.AccessorDefImpl;
import oracle.jbo.common.AttributeDefImpl;
import oracle.jbo.common.DefinitionList;
import oracle.jbo.common.StructureDefImpl;

public class CsvDataControl implements DataControl
{
  private final String mName;
  private final Map<String, List<Map<String, Object>>> mRows = new LinkedHashMap<String, List<Map<String, Object>>>();
  private final Map<String, StructureDefImpl> mDefs = new LinkedHashMap<String, StructureDefImpl>();

  public CsvDataControl(String name, File... csvFiles) throws IOException
  {
    mName = name;
    Map<String, String[]> headers = new LinkedHashMap<String, String[]>();
    for (File file : csvFiles)
    {
      String coll = file.getName().replaceFirst("\\.[^.]*$", "");
      List<String[]> lines = parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      String[] header = lines.isEmpty() ? new String[0] : lines.remove(0);
      for (int i = 0; i < header.length; i++)
        header[i] = header[i].trim();
      Class[] types = new Class[header.length];
      for (int c = 0; c < header.length; c++)
        types[c] = typeOf(lines, c);
      List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
      for (String[] line : lines)
      {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int c = 0; c < header.length; c++)
          row.put(header[c], value(c < line.length ? line[c] : "", types[c]));
        rows.add(row);
      }
      DefinitionList<AttributeDefinition> attrs = new DefinitionList<AttributeDefinition>();
      for (int c = 0; c < header.length; c++)
        attrs.add(new AttributeDefImpl(header[c], types[c], false));
      headers.put(coll, header);
      mRows.put(coll, rows);
      mDefs.put(coll, new StructureDefImpl(coll, null, attrs, new DefinitionList<AccessorDefinition>()));
    }
    // link masters to details
    for (String master : headers.keySet())
    {
      String[] mh = headers.get(master);
      if (mh.length == 0)
        continue;
      String link = mh[0];
      for (String detail : headers.keySet())
      {
        String[] dh = headers.get(detail);
        if (detail.equals(master) || dh.length == 0 || dh[0].equals(link) || !java.util.Arrays.asList(dh).contains(link))
          continue;
        mDefs.get(master).getAccessorDefinitions().add(new AccessorDefImpl(detail, mDefs.get(detail)));
        for (Map<String, Object> m : mRows.get(master))
        {
          List<Map<String, Object>> details = new ArrayList<Map<String, Object>>();
          for (Map<String, Object> d : mRows.get(detail))
            if (m.get(link) != null && Objects.equals(String.valueOf(m.get(link)), String.valueOf(d.get(link))))
              details.add(d);
          m.put(detail, details);
        }
      }
    }
  }

  public String getName()
  {
    return mName;
  }

  /** The structure of the named collection (type 20), else null. */
  public Object getDefinition(String name, int type)
  {
    return type == 20 ? mDefs.get(name) : null;
  }

  public Collection<?> getCollection(String name)
  {
    return mRows.get(name);
  }

  private static Class typeOf(List<String[]> lines, int c)
  {
    boolean any = false, isInt = true, isLong = true, isNum = true;
    for (String[] line : lines)
    {
      String s = c < line.length ? line[c].trim() : "";
      if (s.isEmpty())
        continue;
      any = true;
      isInt = isInt && parses(s, Integer.class);
      isLong = isLong && parses(s, Long.class);
      isNum = isNum && parses(s, Double.class);
    }
    if (!any || !isNum)
      return String.class;
    return isInt ? Integer.class : isLong ? Long.class : Double.class;
  }

  private static boolean parses(String s, Class type)
  {
    try
    {
      value(s, type);
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  private static Object value(String s, Class type)
  {
    String t = s.trim();
    if (t.isEmpty())
      return null;
    if (t.startsWith("+") && type != String.class)
      t = t.substring(1);
    if (type == Integer.class)
      return Integer.valueOf(t);
    if (type == Long.class)
      return Long.valueOf(t);
    if (type == Double.class)
      return Double.valueOf(t);
    return s;
  }

  /** CSV lines: fields split by commas, double-quoted fields may hold commas, line breaks and "" for a quote. */
  private static List<String[]> parse(String text)
  {
    List<String[]> lines = new ArrayList<String[]>();
    List<String> fields = new ArrayList<String>();
    StringBuilder field = new StringBuilder();
    boolean quoted = false, any = false;
    for (int i = 0; i < text.length(); i++)
    {
      char ch = text.charAt(i);
      if (quoted)
      {
        if (ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"')
        {
          field.append('"');
          i++;
        }
        else if (ch == '"')
          quoted = false;
        else
          field.append(ch);
      }
      else if (ch == '"')
      {
        quoted = true;
        any = true;
      }
      else if (ch == ',')
      {
        fields.add(field.toString());
        field.setLength(0);
        any = true;
      }
      else if (ch == '\n' || ch == '\r')
      {
        if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n')
          i++;
        if (any || field.length() > 0)
        {
          fields.add(field.toString());
          lines.add(fields.toArray(new String[fields.size()]));
        }
        fields.clear();
        field.setLength(0);
        any = false;
      }
      else
      {
        field.append(ch);
        any = true;
      }
    }
    if (any || field.length() > 0)
    {
      fields.add(field.toString());
      lines.add(fields.toArray(new String[fields.size()]));
    }
    return lines;
  }
}
