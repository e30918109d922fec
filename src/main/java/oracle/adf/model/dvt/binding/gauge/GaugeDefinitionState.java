package oracle.adf.model.dvt.binding.gauge;

import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.dss.gauge.DataSpecification;

/**
 * Binding definition state for a gauge.
 */
@Deprecated
public class GaugeDefinitionState extends RowsetDefinitionState
{
  private static final long serialVersionUID = 1L;

  // Specification for the members of the data.
  private DataSpecification m_dataSpec;
  
  public GaugeDefinitionState()
  {
    super();
  }
  
  public DataSpecification getDataSpecification()
  {
    // Null until setDataSpecification is called. GaugeDataMapHandler sets it before reading any
    // items.
    return m_dataSpec;
  }
  
  public void setDataSpecification(DataSpecification dataSpec)
  {
    m_dataSpec = dataSpec;
  }
}
