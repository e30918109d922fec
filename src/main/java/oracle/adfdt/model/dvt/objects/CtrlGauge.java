/*
 * Gives a gauge binding fixed create and edit dialog titles and a data-source label. It names its
 * datamap "gaugeDataMap" and defines no edge names. It supplies a GaugeDataMap wherever the base
 * class builds a datamap wrapper.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.binding.DCDefBase;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;

@Deprecated
public class CtrlGauge extends CtrlCubicHier {

    @Override
    public String getCustomDialogTitle(boolean isEditBinding) {
        // Only the edit flag matters here: false gives the create title, true gives the edit
        // title.
        if(!isEditBinding) {
          return ResourceUtils.getResource("GAUGE_CREATE_BINDING_TITLE");
        }
        else {
          return ResourceUtils.getResource("GAUGE_EDIT_BINDING_TITLE");
        }
    }
    
    @Override
    public String getDataSourceLabel() {
      return ResourceUtils.getResource("GAUGE_DATA_SOURCE_LABEL");
    }

    protected DCDefBase createDefInstance() {
        return null;
    }
    
    @Override
    protected String getDatamapName() {
        return "gaugeDataMap";
    }
    
    public String getXMLElementTag() {
        return "gauge";
    }
    
    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    public boolean isSameDefinition(BaseObject obj) {
        // Returns false when the parent check fails or obj is a gauge, and true only when it
        // passes for a non-gauge object.
        boolean ret = super.isSameDefinition(obj);
        if (!ret)
            return ret;
        if (!(obj instanceof CtrlGauge))
            return ret;
        return false;
    }

    @Override
    public String getColumnEdgeName() {
      return null;
    }

    @Override
    public String getRowEdgeName() {
      return null;
    }
    
    @Override
    public DataMap createDatamapObject() {
        GaugeDataMap gaugeDataMap = new GaugeDataMap(getDatamapName());
        gaugeDataMap.setControlBinding(this);
        return gaugeDataMap;
    }

}
