/*
 * Transform definition that adds two layer names, a dynamic layer and a mixed frequency layer, and
 * builds dynamic members. Both getters and setters delegate to the
 * MixedFrequencyRowsetDefinitionState given at construction, so a change made through this
 * definition or through the state is seen by both.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.MixedFrequencyProjection;

/**
 * Transform definition for mixed frequency projections.
 */
@Deprecated
public class MixedFrequencyTransformDefinition extends TransformDefinition
    implements MixedFrequencyProjection
{

    /**
     * The same object passed to super, kept with its subclass type so the mixed frequency
     * properties can be reached.
     */
    protected MixedFrequencyRowsetDefinitionState m_mfDefState;

    public MixedFrequencyTransformDefinition(MixedFrequencyRowsetDefinitionState defState)
    {
        super(defState);
        m_mfDefState = defState;
    }

    public String getDynamicLayer()
    {
        return m_mfDefState.getDynamicLayer();
    }
    
    public String getMixedFrequencyLayer()
    {
        return m_mfDefState.getMixedFrequencyLayer();
    }

    /**
     * Returns a dynamic member for the given index and member type.
     * @param index
     * @param asName
     * @return the member, or null for an unknown member type
     */
    public MemberInterface getDynamicMember ( int index, int asName )
    {
        // asName 0 builds a member tied to the mixed frequency layer, 1 builds one with no layer,
        // and any other value returns null.
        if ( 0 == asName )
        {
            return new DynamicMember(index, asName, getMixedFrequencyLayer());
        }
        else if ( 1 == asName )
        {
            return new DynamicMember(index, asName);
        }
        return null;
    }

    @Override
    public boolean validate ()
    {
        if ( !super.validate() )
            return false;
        return true;
    }

    public void setDynamicLayer ( String strDynamicLayer )
    {
        m_mfDefState.setDynamicLayer ( strDynamicLayer );
    }

    public void setMixedFrequencyLayer ( String strMixedFrequencyLayer )
    {
        m_mfDefState.setMixedFrequencyLayer ( strMixedFrequencyLayer );
    }  
}
