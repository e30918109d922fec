/* Replacement of the gauge library's data specification: which data items of a gauge's cube are its metric,
   minimum, maximum and thresholds, and which layer holds the data items. */
package oracle.dss.gauge;

import java.io.Serializable;
import java.util.ArrayList;

public class DataSpecification implements Serializable {
    private String m_metric;
    private String m_minimum;
    private String m_maximum;
    private ArrayList m_thresholds;
    private String m_measureDimensionName;

    public void setMetric(String metric) {
        m_metric = metric;
    }

    public void setMinimum(String minimum) {
        m_minimum = minimum;
    }

    public void setMaximum(String maximum) {
        m_maximum = maximum;
    }

    public ArrayList getThresholds() {
        return m_thresholds;
    }

    public void setThresholds(ArrayList thresholds) {
        m_thresholds = thresholds;
    }

    public void setMeasureDimensionName(String name) {
        m_measureDimensionName = name;
    }
}
