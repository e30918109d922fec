/* Replacement of the cube library's aggregation method: for the data item named by a QDR (data layer to
   item), the aggregate type per cell data type ("dataValue" and each data property). */
package oracle.dss.util.transform.total;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.dss.util.QDR;

public class AggMethod implements Serializable {
    /** Data type under which a single aggregate type is kept: the cell value. */
    public static final String DATA_VALUE = "dataValue";

    private final QDR m_qdr;
    private final HashMap<String, AggType> m_types;

    public AggMethod(QDR qdr, AggType aggType) {
        m_qdr = qdr;
        m_types = new HashMap<String, AggType>();
        m_types.put(DATA_VALUE, aggType);
    }

    public AggMethod(QDR qdr, HashMap<String, AggType> aggTypes) {
        m_qdr = qdr;
        m_types = aggTypes;
    }

    public QDR getQDR() {
        return m_qdr;
    }

    public Map<String, AggType> getAggTypeMap() {
        return m_types;
    }

    /** The aggregate type of a data type; a data type without its own falls back to "dataValue"'s. */
    public AggType getAggType(String dataType) {
        AggType t = m_types.get(dataType);
        return t != null ? t : m_types.get(DATA_VALUE);
    }
}
