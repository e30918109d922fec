/* Replacement of the cube library's total column: the layer (row column) totalled, the member that labels
   the total, and the filters a row must pass to count in it. */
package oracle.dss.util.transform.total;

import java.io.Serializable;

import oracle.dss.util.transform.Filter;
import oracle.dss.util.transform.MemberInterface;

public class AggColumn implements Serializable {
    private final String m_column;
    private final MemberInterface m_member;
    private final Filter[] m_filters;

    public AggColumn(String column, MemberInterface member) {
        this(column, member, null);
    }

    public AggColumn(String column, MemberInterface member, Filter[] filters) {
        m_column = column;
        m_member = member;
        m_filters = filters;
    }

    public String getColumn() {
        return m_column;
    }

    public MemberInterface getMember() {
        return m_member;
    }

    /** null or empty: every row counts. */
    public Filter[] getFilters() {
        return m_filters;
    }
}
