/*
 * Base for geomap bindings that keeps one GeoMapDefinitionState per binding. getDefinitionState
 * looks in a field, then in the binding's state object under definitionState, and finally asks the
 * binding definition, storing what it gets back. Whenever a state is first loaded into the field,
 * the type bindings are rebuilt from it with the iterator binding.
 */
package oracle.adf.model.dvt.binding.geoMap;

import oracle.adf.model.dvt.binding.common.BaseBindingDef;
import oracle.adf.model.dvt.binding.common.CommonBinding;

/**
 * Shared base class for all geomap bindings.
 */
@Deprecated
public abstract class GeoMapBinding extends CommonBinding
{
  public static final String GEOMAP_BARITEM = "barItem";
  public static final String GEOMAP_SLICE = "slice";
  public static final String GEOMAP_ROWID = "rowId";
  public static final String GEOMAP_GEOCODESTREET = "geoCodeStreet"; 
  public static final String GEOMAP_GEOCODECITY = "geoCodeCity"; 
  public static final String GEOMAP_GEOCODESTATE = "geoCodeState";
  private static final String DEFINITION_STATE = "definitionState";
  private GeoMapDefinitionState m_defState;


  protected String getDataModelKey()
  {
    return "geoMapModel";
  }
  public GeoMapDefinitionState getDefinitionState()
  {
    return this.getDefinitionState(true);
  }
  protected GeoMapDefinitionState getDefinitionState(boolean create)
  {
    // Once the field is set, later calls return it directly; with create false and nothing stored,
    // null is returned and the lookup repeats on the next call.
    if (m_defState == null)
    {
      m_defState = (GeoMapDefinitionState)getStateObject(DEFINITION_STATE);

      if ((m_defState == null) && create)
      {
        BaseBindingDef bindingDef = getBindingDef();
        m_defState = (GeoMapDefinitionState)bindingDef.getDefinitionState(); 
        setStateObject(DEFINITION_STATE, m_defState);
      }
      // There's no point in creating an empty binding if it doesn't exist.
      if (m_defState != null)
        setTypeBindings(m_defState.getTypeBindings(super.getIteratorBinding()));
    }
    return m_defState;
  }
  
}
