package oracle.adf.model.cube;

import java.util.Map;

/**
 * The attribute maps of a cubic data control's structure: per edge, edge
 * attribute name to usage; and attribute name to (layer, metadata type).
 */
public class StrDefAttrMap
{
  private final Map<String, String>[] m_edgeAttrMap;
  private final AttributeMap m_attrMap;

  /**
   * The array and maps are kept as given, not copied, so callers share them and can change them.
   */
  public StrDefAttrMap(Map<String, String>[] edgeAttrMap, AttributeMap attrMap)
  {
    m_edgeAttrMap = edgeAttrMap;
    m_attrMap = attrMap;
  }

  public Map<String, String>[] getEdgeAttrMap()
  {
    return m_edgeAttrMap;
  }

  public AttributeMap getAttributeMap()
  {
    return m_attrMap;
  }
}
