/* Replacement of the cube library's slice sort: sorts an edge by the cells of one slice of the other edge,
   named by a QDR and/or a slice index (a QDR whose members are all null names a layer: a category sort). */
package oracle.dss.util;

public class QDRSliceSortInfo extends CubicSortInfo {
    private QDRInterface m_qdr;
    private int m_slice;
    private final boolean m_nullsFirst;
    private final boolean m_grouped;

    public QDRSliceSortInfo(int edge, QDRInterface qdr, int slice, int direction, boolean nullsFirst, boolean grouped) {
        super(edge, new int[] { direction });
        m_qdr = qdr;
        m_slice = slice;
        m_nullsFirst = nullsFirst;
        m_grouped = grouped;
    }

    public QDRInterface getQDR() {
        return m_qdr;
    }

    public void setQDR(QDRInterface qdr) {
        m_qdr = qdr;
    }

    public int getSlice() {
        return m_slice;
    }

    public void setSlice(int slice) {
        m_slice = slice;
    }

    public boolean isNullsFirst() {
        return m_nullsFirst;
    }

    public boolean isGrouped() {
        return m_grouped;
    }
}
