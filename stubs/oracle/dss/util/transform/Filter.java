/* Replacement of the cube library's row filter: "column op value" terms joined by boolean operators,
   evaluated by the result table on each row's column values (drill filters, total filters). */
package oracle.dss.util.transform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Filter implements Serializable {
    public enum Operator { EQUALS }

    public enum BooleanOperator { AND }

    private final List<Term> m_terms = new ArrayList<Term>();

    public Filter(String column, Operator op, Object value) {
        m_terms.add(new Term(null, column, op, value));
    }

    public void add(BooleanOperator bop, String column, Operator op, Object value) {
        m_terms.add(new Term(bop, column, op, value));
    }

    /** The columns the filter reads. */
    public Collection<String> getAttributes() {
        Collection<String> attrs = new LinkedHashSet<String>();
        for (Term t : m_terms)
            attrs.add(t.m_column);
        return attrs;
    }

    /** Whether a row passes: each term compares the row's column value with its value (equal when equal
        or when their string forms are, as members are strings and row values Java values). */
    public boolean evaluate(Map<String, Object> rowValues) {
        boolean result = true;
        for (Term t : m_terms) {
            Object v = rowValues.get(t.m_column);
            boolean term = Objects.equals(v, t.m_value) ||
                (v != null && t.m_value != null && v.toString().equals(t.m_value.toString()));
            result = t.m_bop == null ? term : result && term;
        }
        return result;
    }

    public boolean equals(Object o) {
        return o instanceof Filter && m_terms.equals(((Filter)o).m_terms);
    }

    public int hashCode() {
        return m_terms.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Term t : m_terms) {
            if (t.m_bop != null)
                sb.append(' ').append(t.m_bop).append(' ');
            sb.append(t.m_column).append(' ').append(t.m_op).append(' ').append(t.m_value);
        }
        return sb.toString();
    }

    private static final class Term implements Serializable {
        final BooleanOperator m_bop;
        final String m_column;
        final Operator m_op;
        final Object m_value;

        Term(BooleanOperator bop, String column, Operator op, Object value) {
            m_bop = bop;
            m_column = column;
            m_op = op;
            m_value = value;
        }

        public boolean equals(Object o) {
            if (!(o instanceof Term))
                return false;
            Term t = (Term)o;
            return m_bop == t.m_bop && m_op == t.m_op && Objects.equals(m_column, t.m_column) &&
                Objects.equals(m_value, t.m_value);
        }

        public int hashCode() {
            return Objects.hash(m_bop, m_column, m_op, m_value);
        }
    }
}
