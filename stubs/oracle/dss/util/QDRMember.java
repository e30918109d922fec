/* Replacement of the cube library's QDR member: one member value in a QDR. Equal when the data are equal. */
package oracle.dss.util;

import java.io.Serializable;

public class QDRMember implements Serializable {
    private final Object m_data;

    public QDRMember(int type, Object data) {
        m_data = data;
    }

    public Object getData() {
        return m_data;
    }

    public boolean equals(Object o) {
        return o instanceof QDRMember && java.util.Objects.equals(m_data, ((QDRMember)o).m_data);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(m_data);
    }

    public String toString() {
        return String.valueOf(m_data);
    }
}
