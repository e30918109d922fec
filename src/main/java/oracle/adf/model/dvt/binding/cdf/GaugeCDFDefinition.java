/*
 * Adds a free-form property map to the definition: setProperty stores any key/value pair, and
 * getProperty returns it, or null when the key was never set.
 */
package oracle.adf.model.dvt.binding.cdf;

import java.util.HashMap;

/**
 * @deprecated
 */
@Deprecated
public class GaugeCDFDefinition extends CDFDefinition
{
  public GaugeCDFDefinition(CDFDefinitionState defState)
  {
    super(defState);

  }

  public void setProperty(Object key, Object value)
  {
    m_props.put(key, value);
  }

  public Object getProperty(Object key)
  {
    return m_props.get(key);
  }


  protected HashMap m_props = new HashMap();
  
}
