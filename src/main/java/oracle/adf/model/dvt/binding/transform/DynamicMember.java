/*
 * A generated member whose value and labels are built from its index and member type instead of
 * read from data. Every name-like metadata type resolves to the same string, collapse state is
 * always false and aggregate position is NONE.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;

@Deprecated
public class DynamicMember extends BaseMember
 {

    protected int  m_nIndex = -1;
    
    // dynamic member type: 0 for mixed frequency members, 1 for data members
    protected int  m_nMemberType = -1;
    
    protected String  m_strMixedFreq;
    
    public static final String MEMBER_NAME_MIXED_FREQUENCY = "MixedFrequency";
    public static final String MEMBER_NAME_VALUE = "Value";
    
    public DynamicMember(int nIndex, int nMemberType)
    {
        m_nIndex = nIndex;
        m_nMemberType = nMemberType;
    }
    
    public DynamicMember(int nIndex, int nMemberType, String strMixedFreq)
    {
        this(nIndex, nMemberType);
        m_strMixedFreq = strMixedFreq;
    }
    
    
    public String getValue() throws TransformException
    {
        // A null from the string builder maps straight to null, so a member of any type other than
        // 0 or 1 has no value.
        Object retVal = getValue("value");
        if(retVal != null)
            return retVal.toString();
        else
           return null;
    }

    
    public Object getMetadata(String type) throws TransformException
    {
        if ("memberMetadataIsCollapsed".equals(type))
            // false always
            return Boolean.valueOf(false);
        else if ("memberMetadataAggPosition".equals(type))
            return MemberInterface.AggregatePosition.NONE;
        
        return getValue(TransformUtils.convertMemberMetadata(type));
    }
    
    /**
     * Value, label, mediumName, shortName and valueRaw all give one string. Type 0 uses the
     * mixed-frequency name, or "MixedFrequency" when that is null or empty, plus the index: index
     * 2 with no name gives "MixedFrequency2". Type 1 gives "Value" plus the index, e.g. "Value3".
     * Other types or metadata give null.
     */
    protected Object getValue(String strType)
    {
        if("value".equals(strType) 
        || "label".equals(strType)
        || "mediumName".equals(strType)
        || "shortName".equals(strType)
        || "valueRaw".equals(strType))
        {
            StringBuffer strValue = new StringBuffer("");
            if (0 == m_nMemberType)
            {           
                if (m_strMixedFreq == null || m_strMixedFreq.length() <= 0)
                    strValue = strValue.append(MEMBER_NAME_MIXED_FREQUENCY);
                else
                    strValue = strValue.append(m_strMixedFreq);
                strValue = strValue.append(m_nIndex);
                return strValue.toString();
            }
            else if (1 == m_nMemberType)
            {
                strValue = strValue.append(MEMBER_NAME_VALUE);
                strValue = strValue.append(m_nIndex);
                return strValue.toString();
            }
        }
        
        return null;
    }
}
