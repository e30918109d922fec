/* Replacement of the cube library's light QDR: a plain map of dimension (layer) names to member values
   (QDRMembers are stored as their data) with the Map equals/hashCode contract, so plain maps find it. */
package oracle.dss.util.transform;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;

public class QDRLite extends AbstractMap<String, Object> implements QDRInterface, Cloneable, Serializable {
    private String m_measureDim;
    private HashMap<String, Object> m_map = new HashMap<String, Object>();

    public QDRLite() {
    }

    public QDRLite(String measureDim) {
        m_measureDim = measureDim;
    }

    /** A copy of the pairs of a QDR or QDRLite; null gives an empty one. */
    public QDRLite(QDRInterface qdr) {
        if (qdr != null) {
            for (String dim : qdr.keySet())
                put(dim, qdr.get(dim));
            if (qdr instanceof oracle.dss.util.QDR)
                m_measureDim = ((oracle.dss.util.QDR)qdr).getMeasureDim();
            else if (qdr instanceof QDRLite)
                m_measureDim = ((QDRLite)qdr).m_measureDim;
        }
    }

    public void addDimMemberPair(String dim, Object member) {
        put(dim, member);
    }

    public Object put(String dim, Object member) {
        return m_map.put(dim, member instanceof QDRMember ? ((QDRMember)member).getData() : member);
    }

    public Object get(String dim) {
        return m_map.get(dim);
    }

    public Object get(Object dim) {
        return m_map.get(dim);
    }

    public boolean containsKey(Object dim) {
        return m_map.containsKey(dim);
    }

    public Object remove(Object dim) {
        return m_map.remove(dim);
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return m_map.entrySet();
    }

    public Set<String> keySet() {
        return m_map.keySet();
    }

    public QDRMember getDimMember(String dim) {
        Object v = m_map.get(dim);
        return v == null ? null : new QDRMember(0, v);
    }

    public Vector<String> getDims() {
        return new Vector<String>(m_map.keySet());
    }

    public Enumeration<String> getDimensions() {
        return getDims().elements();
    }

    public Object clone() throws CloneNotSupportedException {
        QDRLite qdr = (QDRLite)super.clone();
        qdr.m_map = new HashMap<String, Object>(m_map);
        return qdr;
    }
}
