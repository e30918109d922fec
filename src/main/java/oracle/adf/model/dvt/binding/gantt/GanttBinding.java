package oracle.adf.model.dvt.binding.gantt;

import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.CommonBinding;

/**
 * Shared base class for the gantt bindings. The definition hands it the node
 * definitions of its data map, keyed by node type; the row attributes of a
 * node are read through the attribute map of its node definition.
 */
public abstract class GanttBinding extends CommonBinding
{
  /**
   * Starts empty, not null, so lookups made before the definition hands its map over find nothing
   * rather than fail.
   */
  private HashMap<String,NodeDefinition> m_nodeDefinitions = new HashMap<String,NodeDefinition>();

  public void setNodeDefinitions(HashMap<String,NodeDefinition> nodeDefinitions)
  {
    m_nodeDefinitions = nodeDefinitions;
  }

  public HashMap<String,NodeDefinition> getNodeDefinitions()
  {
    return m_nodeDefinitions;
  }
}
