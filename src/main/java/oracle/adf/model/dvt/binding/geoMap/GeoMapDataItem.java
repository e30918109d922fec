/*
 * Holds one data entry of a map theme: the attribute named by value and its label, where the
 * marker __NO_LABEL is reported as an empty label.
 */
package oracle.adf.model.dvt.binding.geoMap;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.BindingConstants;

@Deprecated
public class GeoMapDataItem implements BindingConstants, Serializable
{
  private static final long serialVersionUID = 1L;
  
  protected String m_value;
  protected String m_label;
  
  public GeoMapDataItem(String value, String label)
  {
    m_value = value;
    m_label = label;
  }

  public String getValue()
  {
    return m_value;
  }

  public String getLabel()
  {
    return "__NO_LABEL".equals(m_label) ? "" : m_label;
  }

  public String toString()
  {
    return "data:" + m_value + ',' + m_label;
  }
  
  /**
   * Only the value contributes an attribute name; the label never does.
   */
  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    attributes.add(m_value);
    return attributes;
  }
  
}
