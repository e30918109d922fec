/* Replacement of the cube library's QDR: an ordered map of dimension (layer) names to members that names a
   slice, member or cell, with value semantics so it can key maps. Members may be QDRMembers or plain values
   and compare by their data; a null member leaves its dimension unconstrained. The measure dimension is a
   note on the QDR, not part of its identity. */
package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;

public class QDR implements QDRInterface, Cloneable, Serializable {
    private String m_measureDim;
    private LinkedHashMap<String, Object> m_members = new LinkedHashMap<String, Object>();

    public QDR() {
    }

    public QDR(String measureDim) {
        m_measureDim = measureDim;
    }

    /** Parses "dim:member;dim:member" in any order; empty pieces are skipped, a piece without ':' names a
        dimension with a null member. */
    public QDR(String measureDim, String qdr) {
        this(measureDim);
        if (qdr == null)
            return;
        for (String piece : qdr.split(";")) {
            if (piece.length() == 0)
                continue;
            int colon = piece.indexOf(':');
            if (colon < 0)
                put(piece, null);
            else
                put(piece.substring(0, colon), piece.substring(colon + 1));
        }
    }

    public QDR(String measureDim, String dim, Object member) {
        this(measureDim);
        put(dim, member);
    }

    public String getMeasureDim() {
        return m_measureDim;
    }

    public void addDimMemberPair(String dim, Object member) {
        put(dim, member);
    }

    public Object put(String dim, Object member) {
        return m_members.put(dim, member);
    }

    public Object get(String dim) {
        return m_members.get(dim);
    }

    public Object remove(String dim) {
        return m_members.remove(dim);
    }

    public boolean containsKey(String dim) {
        return m_members.containsKey(dim);
    }

    public Set<String> keySet() {
        return m_members.keySet();
    }

    public QDRMember getDimMember(String dim) {
        return toMember(m_members.get(dim));
    }

    public Vector<String> getDims() {
        return new Vector<String>(m_members.keySet());
    }

    public Enumeration<String> getDimensions() {
        return getDims().elements();
    }

    /** True when every constrained dimension of this QDR is found in qdr with the same member, i.e. the
        region this QDR names contains the one qdr names. */
    public boolean isSupersetOf(QDR qdr) {
        if (qdr == null)
            return false;
        for (Map.Entry<String, Object> e : m_members.entrySet()) {
            Object mine = data(e.getValue());
            if (mine != null && (!qdr.containsKey(e.getKey()) || !mine.equals(data(qdr.get(e.getKey())))))
                return false;
        }
        return true;
    }

    public QDR clone() {
        try {
            QDR qdr = (QDR)super.clone();
            qdr.m_members = new LinkedHashMap<String, Object>(m_members);
            return qdr;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof QDR))
            return false;
        QDR other = (QDR)o;
        if (other.m_members.size() != m_members.size())
            return false;
        for (Map.Entry<String, Object> e : m_members.entrySet()) {
            if (!other.containsKey(e.getKey()) || !Objects.equals(data(e.getValue()), data(other.get(e.getKey()))))
                return false;
        }
        return true;
    }

    public int hashCode() {
        int h = 0;
        for (Map.Entry<String, Object> e : m_members.entrySet())
            h += Objects.hashCode(e.getKey()) ^ Objects.hashCode(data(e.getValue()));
        return h;
    }

    /** "dim:member;dim:member", the form the string constructor reads. */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : m_members.entrySet()) {
            if (sb.length() > 0)
                sb.append(';');
            sb.append(e.getKey());
            if (e.getValue() != null)
                sb.append(':').append(data(e.getValue()));
        }
        return sb.toString();
    }

    /** The plain value of a member: a QDRMember's data, else the object itself. */
    static Object data(Object member) {
        return member instanceof QDRMember ? ((QDRMember)member).getData() : member;
    }

    static QDRMember toMember(Object member) {
        if (member == null || member instanceof QDRMember)
            return (QDRMember)member;
        return new QDRMember(0, member);
    }
}
