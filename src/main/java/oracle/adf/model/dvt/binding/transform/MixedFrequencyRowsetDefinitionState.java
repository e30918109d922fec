package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.dvt.binding.common.CubicDefinition;

/**
 * Rowset definition state for mixed frequency projections.
 */
@Deprecated
public class MixedFrequencyRowsetDefinitionState extends RowsetDefinitionState
{
    private static final long serialVersionUID = 1L;
    
    protected String m_strDynamicLayer;
    protected String m_strMixedFrequencyLayer;
    
    /**
   * Returns the logical layer containing dynamic status attribute for all data
   * members.
   */
    public String getDynamicLayer()
    {
        return m_strDynamicLayer;
    }

    public void setDynamicLayer ( String strDynamicLayer )
    {
        m_strDynamicLayer = strDynamicLayer;
    }

    /**
   * Returns the logical layer that holds earliest date fetched for mixed
   * frequency projections with layers.
   */
    public String getMixedFrequencyLayer()
    {
        return m_strMixedFrequencyLayer;
    }

    public void setMixedFrequencyLayer ( String strMixedFrequencyLayer )
    {
        m_strMixedFrequencyLayer = strMixedFrequencyLayer;
    }

    @Override
    protected CubicDefinition createCubicDefinition()
    {
        // Builds the mixed-frequency definition so the dynamic and mixed-frequency layer settings
        // reach the projection; caching is copied from this state.
        CubicDefinition def = new MixedFrequencyTransformDefinition ( this );
        def.setCaching ( isCaching() );
        return def;
    }
}
