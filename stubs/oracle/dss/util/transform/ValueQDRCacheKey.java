/* Replacement of the cube library's QDR cache key of a cell (row, column) or a slice (edge, slice), with the QDR flags and page members. Value equals/hashCode. */
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.Objects;

public class ValueQDRCacheKey implements Cloneable {
    MemberWrapper[][] m_pages;
    int m_first;
    int m_second;
    int m_flags;

    public ValueQDRCacheKey(MemberWrapper[][] pages, int first, int second, int flags) {
        set(pages, first, second, flags);
    }

    void set(MemberWrapper[][] pages, int first, int second, int flags) {
        m_pages = pages;
        m_first = first;
        m_second = second;
        m_flags = flags;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ValueQDRCacheKey))
            return false;
        ValueQDRCacheKey k = (ValueQDRCacheKey)o;
        return Arrays.deepEquals(m_pages, k.m_pages) && m_first == k.m_first &&
            m_second == k.m_second &&
            m_flags == k.m_flags;
    }

    public int hashCode() {
        return Objects.hash(Arrays.deepHashCode(m_pages), m_first, m_second, m_flags);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
