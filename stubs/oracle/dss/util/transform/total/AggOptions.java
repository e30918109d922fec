/* Replacement of the cube library's total options: where the total goes and who formats it. */
package oracle.dss.util.transform.total;

import java.io.Serializable;

public class AggOptions implements Serializable {
    private final AggLocation m_location;
    private final transient TotalData m_totalData;

    public AggOptions(AggLocation location, TotalData totalData) {
        m_location = location;
        m_totalData = totalData;
    }

    public AggLocation getLocation() {
        return m_location;
    }

    /** May be null: totals are then left unformatted. */
    public TotalData getTotalData() {
        return m_totalData;
    }
}
