package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.dvt.binding.common.LiteralDataItemDefinition;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;

/**
 * Transformation interface implementation used to access Data for literal members.
 */
@Deprecated
@SuppressWarnings("oracle.jdeveloper.java.deprecated-element")
public class LiteralDataMember implements MemberInterface{
    private String m_memberValue;
    private String m_dataValue;
    private LiteralDataItemDefinition m_itemDef;

    /**
     * Values are stored as given; getDataValue is later parsed as a number or evaluated as EL by
     * LiteralDataCell.
     */
    public LiteralDataMember(String memberValue, String dataValue, LiteralDataItemDefinition itemDef){
        m_memberValue = memberValue;
        m_dataValue = dataValue;
        m_itemDef = itemDef;
    }

    public String getValue() {
        return getMemberValue();
    }

    /**
     * Returns the ELExpression that identifies the member or EL expression evaluating to the member
     * value
     * @return memberValue
     */
    public String getMemberValue(){
        return m_memberValue;
    }

    /**
     * Returns the ELExpression or EL expression evaluating to the data value to display for this member
     * @return dataValue
     */
    public String getDataValue(){
        return m_dataValue;
    }

    /**
     * Members are equal when their member values match; the data value and item definition are
     * ignored. A null member value makes this throw for any other LiteralDataMember.
     */
    public boolean equals(Object o) {
        if(super.equals(o)){
            return true;
        } else if(o instanceof LiteralDataMember){
            return m_memberValue.equals(((LiteralDataMember) o).getValue());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return m_memberValue != null ? m_memberValue.hashCode() : 0;
    }

    /**
     * Literal members are always leaves: never collapsed, no aggregate position, and label, value
     * and raw value are all the member value.
     */
    public Object getMetadata(String type) throws TransformException {
        if ("memberMetadataAggPosition".equals(type))
            return MemberInterface.AggregatePosition.NONE;
        else if ("memberMetadataIsCollapsed".equals(type))
            return false;
        else if ("label".equals(type) || "value".equals(type) || "valueRaw".equals(type))
            return m_memberValue;
        return null;
      }

}
