/* Replacement of the cube library's sort on a cube edge: the edge sorted and the direction(s). */
package oracle.dss.util;

public class CubicSortInfo extends SortInfo {
    private final int m_edge;
    private final int[] m_direction;

    public CubicSortInfo(int edge, int[] direction) {
        m_edge = edge;
        m_direction = direction;
    }

    public int getEdge() {
        return m_edge;
    }

    public int[] getDirection() {
        return m_direction;
    }
}
