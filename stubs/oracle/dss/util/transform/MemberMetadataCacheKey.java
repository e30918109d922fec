/* Replacement of the cube library's member metadata cache key: one metadata type of the member at (edge, layer, slice) and page members. Value equals/hashCode. */
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.Objects;

public class MemberMetadataCacheKey implements Cloneable {
    MemberWrapper[][] m_pages;
    int m_edge;
    int m_layer;
    long m_slice;
    String m_type;

    public MemberMetadataCacheKey(MemberWrapper[][] pages, int edge, int layer, long slice, String type) {
        set(pages, edge, layer, slice, type);
    }

    void set(MemberWrapper[][] pages, int edge, int layer, long slice, String type) {
        m_pages = pages;
        m_edge = edge;
        m_layer = layer;
        m_slice = slice;
        m_type = type;
    }

    public boolean equals(Object o) {
        if (!(o instanceof MemberMetadataCacheKey))
            return false;
        MemberMetadataCacheKey k = (MemberMetadataCacheKey)o;
        return Arrays.deepEquals(m_pages, k.m_pages) && m_edge == k.m_edge &&
            m_layer == k.m_layer &&
            m_slice == k.m_slice &&
            Objects.equals(m_type, k.m_type);
    }

    public int hashCode() {
        return Objects.hash(Arrays.deepHashCode(m_pages), m_edge, m_layer, m_slice, m_type);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
