/* Replacement of the cube library's cache key of a QDR lookup. Value equals/hashCode over the QDR's pairs. */
package oracle.dss.util.transform;

import java.util.Objects;

public class QDRCacheKey implements Cloneable {
    QDRLite m_qdr;

    public QDRCacheKey(QDRLite qdr) {
        m_qdr = qdr;
    }

    public boolean equals(Object o) {
        return o instanceof QDRCacheKey && Objects.equals(m_qdr, ((QDRCacheKey)o).m_qdr);
    }

    public int hashCode() {
        return Objects.hashCode(m_qdr);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
