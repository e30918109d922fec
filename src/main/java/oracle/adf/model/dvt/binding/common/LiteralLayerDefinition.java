/*
 * Describes a layer that carries a fixed literal value instead of reading members from a data
 * attribute, so it reports no attributes and becomes a LiteralLayer built from its own name and
 * value.
 */
package oracle.adf.model.dvt.binding.common;

import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.LiteralLayer;
import oracle.dss.util.transform.LayerInterface;

@Deprecated
public class LiteralLayerDefinition extends LayerDefinition
{
  protected String m_layerName;
  protected String m_literalValue;

  private static final long serialVersionUID = 1L;
  
  public LiteralLayerDefinition(String name, String literalValue)
  {
    // The inherited value attribute stays null; the overridden getLayerName returns the stored
    // name instead.
    super(null);
    m_layerName = name;
    m_literalValue = literalValue;
  }

  @Override
  public String getLayerName()
  {
    return m_layerName;
  }
  
  public String getLiteralValue()
  {
    return m_literalValue;
  }
    
  @Override
  public Set<String> getAttributes()
  {
    return new HashSet<String>();    
  }
  
  @Override
  public LayerInterface toLayerInterface(CommonDefinition def)
  {    
    return new LiteralLayer(getLayerName(), getLiteralValue());
  }
}
