/* Stand-in for the binding framework's hierarchy type binding: a property map filled by init(Map) (merging) with
 * "AttrNames" (String[]), "Accessors" (String[]), "DefName" (the structure name its rows go by) and "RangeSize". */
package oracle.jbo.uicli.binding;

import java.util.HashMap;
import java.util.Map;

public class JUCtrlHierTypeBinding
{
  private final Map<String, Object> mProps = new HashMap<String, Object>();

  public JUCtrlHierTypeBinding()
  {
  }

  public void init(Map map)
  {
    mProps.putAll(map);
  }

  public Object getProperty(String name)
  {
    return mProps.get(name);
  }

  public void setProperty(String name, Object value)
  {
    mProps.put(name, value);
  }

  public String[] getAttrNames()
  {
    return (String[])mProps.get("AttrNames");
  }

  public String[] getAccessorNames()
  {
    return (String[])mProps.get("Accessors");
  }

  /** The first accessor, else null. */
  public String getAccessorName()
  {
    String[] accessors = getAccessorNames();
    if (accessors != null)
      for (String accessor : accessors)
        if (accessor != null)
          return accessor;
    return null;
  }

  public String getStructureDefName()
  {
    return (String)mProps.get("DefName");
  }

  /** Whether rows of the named structure take this type: by default when DefName is that name. */
  public boolean matchViewObjectType(String structureName)
  {
    return structureName != null && structureName.equals(getStructureDefName());
  }

  public String toString()
  {
    return "TypeBinding " + getStructureDefName();
  }
}
