package oracle.adf.model.dvt.binding.common;

import java.util.HashSet;
import java.util.Set;

/**
 * This class stores the state for literal dataItems for the cubic and rowset data maps.
 */
@Deprecated
public class LiteralDataItemDefinition extends DataItemDefinition
{
  protected final String m_literalValue;       // literal value of this data item

  private static final long serialVersionUID = 1L;
  
  /**
   * Constructor
   * @param name
   * @param literalValue
   */
  public LiteralDataItemDefinition(String name, String literalValue)
  {
    super(name);
    m_literalValue = literalValue;
  }

  /**
   * Get the literal value for this dataItem
   * @return
   */
  public String getLiteralValue()
  {
    return m_literalValue;
  }
  
  @Override
  public Set<String> getAttributes()
  {
    return new HashSet<String>();
  }
}
