/* Replacement of the cube library's total specification: the columns totalled (a total member replaces the
   members of these layers), where it goes, and how each data item aggregates. */
package oracle.dss.util.transform.total;

import java.io.Serializable;

public class AggSpec implements Serializable {
    private final AggColumn[] m_columns;
    private final AggOptions m_options;
    private final AggMethod[] m_methods;

    public AggSpec(AggColumn[] columns, AggOptions options, AggMethod[] methods) {
        m_columns = columns;
        m_options = options;
        m_methods = methods;
    }

    public AggColumn[] getColumns() {
        return m_columns;
    }

    public AggOptions getOptions() {
        return m_options;
    }

    public AggMethod[] getMethods() {
        return m_methods;
    }
}
