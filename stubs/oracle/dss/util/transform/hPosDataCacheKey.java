/* Replacement of the cube library's cell data cache key: one data type of the cell at (row, column) and page members. Value equals/hashCode. */
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.Objects;

public class hPosDataCacheKey implements Cloneable {
    MemberWrapper[][] m_pages;
    long m_row;
    long m_column;
    String m_type;

    public hPosDataCacheKey(MemberWrapper[][] pages, long row, long column, String type) {
        set(pages, row, column, type);
    }

    void set(MemberWrapper[][] pages, long row, long column, String type) {
        m_pages = pages;
        m_row = row;
        m_column = column;
        m_type = type;
    }

    public boolean equals(Object o) {
        if (!(o instanceof hPosDataCacheKey))
            return false;
        hPosDataCacheKey k = (hPosDataCacheKey)o;
        return Arrays.deepEquals(m_pages, k.m_pages) && m_row == k.m_row &&
            m_column == k.m_column &&
            Objects.equals(m_type, k.m_type);
    }

    public int hashCode() {
        return Objects.hash(Arrays.deepHashCode(m_pages), m_row, m_column, m_type);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
