/* Replacement of the cube library's member QDR cache key: the member at (edge, layer, slice), with the QDR flags and page members. Value equals/hashCode. */
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.Objects;

public class MemberQDRCacheKey implements Cloneable {
    MemberWrapper[][] m_pages;
    int m_edge;
    int m_layer;
    int m_slice;
    int m_flags;

    public MemberQDRCacheKey(MemberWrapper[][] pages, int edge, int layer, int slice, int flags) {
        set(pages, edge, layer, slice, flags);
    }

    void set(MemberWrapper[][] pages, int edge, int layer, int slice, int flags) {
        m_pages = pages;
        m_edge = edge;
        m_layer = layer;
        m_slice = slice;
        m_flags = flags;
    }

    public boolean equals(Object o) {
        if (!(o instanceof MemberQDRCacheKey))
            return false;
        MemberQDRCacheKey k = (MemberQDRCacheKey)o;
        return Arrays.deepEquals(m_pages, k.m_pages) && m_edge == k.m_edge &&
            m_layer == k.m_layer &&
            m_slice == k.m_slice &&
            m_flags == k.m_flags;
    }

    public int hashCode() {
        return Objects.hash(Arrays.deepHashCode(m_pages), m_edge, m_layer, m_slice, m_flags);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
