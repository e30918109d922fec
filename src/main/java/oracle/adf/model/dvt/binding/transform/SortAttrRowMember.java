/*
 * Decorates a member so that the "sortAttribute" metadata type answers with a value fixed at
 * construction, while the member value and every other metadata type come from the wrapped member.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;

/**
 * Wraps a MemberInterface to dynamically add a sortAttribute metadata value.
 * 
 * @deprecated
 */
@Deprecated
public class SortAttrRowMember implements MemberInterface {
    public SortAttrRowMember(MemberInterface mi, Object sortVal) {
        m_mi = mi;
        m_sortVal = sortVal;
    }

    @Override
    public String getValue() throws TransformException {
        return m_mi.getValue();
    }

    @Override
    public Object getMetadata(String type) throws TransformException {
        // Calling equals on the literal keeps a null type from throwing here; null falls through
        // to the wrapped member.
        if ("sortAttribute".equals(type)) {
            return m_sortVal;
        }
        return m_mi.getMetadata(type);
    }

    protected MemberInterface m_mi = null;
    protected Object m_sortVal = null;
}
