/*
 * Holds one Gantt node definition that GanttDataMapHandler builds from a nodeDefinition XML
 * element. The handler keys its node map by getType and feeds getDefName and getAccessors into
 * each type binding. The constructor keeps the references it is given, so callers of the getters
 * share those maps, arrays and lists.
 */
package oracle.adf.model.dvt.binding.gantt;

import java.util.HashMap;
import java.util.List;

/**
 * Represents a definition of a Gantt Node
 */
@Deprecated
public final class NodeDefinition {
  private String m_defName;
  private String m_type;
  private HashMap<String,String> m_attrMap;
  private HashMap<String,String> m_accessorMap;
  /**
   * Null when no attribute item was typed metric.
   */
  private List<String> m_metrics;
  /**
   * Null without an Accessors element; slots for non-item children stay null.
   */
  private String[] m_accessorArr;

  public NodeDefinition(String defName, String type, HashMap<String,String> attrMap,
                        HashMap<String,String> accessorMap, String[] accessorArr, List<String> metrics)
  {
    super();
    m_defName = defName;
    m_type = type;
    m_attrMap = attrMap;
    m_accessorMap = accessorMap;
    m_accessorArr = accessorArr;
    m_metrics = metrics;
  }

  public String getType() {
    return m_type;
  }

  public String getDefName() {
    return m_defName;
  }

  public HashMap<String,String> getAttrMap() {
    return m_attrMap;
  }

  public HashMap<String,String> getAccessorMap() {
    return m_accessorMap;
  }

  public String[] getAccessors() {
    return m_accessorArr;
  }

  public List<String> getMetrics() {
    return m_metrics;
  }
}
