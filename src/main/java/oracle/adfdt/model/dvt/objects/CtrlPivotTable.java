/*
 * Describes a pivot table binding whose datamap uses "columns" and "rows" edges under
 * "pivotTableDataMap". It also reads and writes a "partialTriggers" attribute on its own element.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.binding.DCDefBase;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;

@Deprecated
public class CtrlPivotTable extends CtrlCubicHier {

    @Override
    public String getCustomDialogTitle(boolean isEditBinding) {
        // Only the edit flag matters: false gives the create title, true gives the edit title.
        if(!isEditBinding) {
          return ResourceUtils.getResource("PIVOT_TABLE_CREATE_BINDING_TITLE");
        }
        else {
          return ResourceUtils.getResource("PIVOT_TABLE_EDIT_BINDING_TITLE");
        }
    }
    
    @Override
    public String getDataSourceLabel() {
      return ResourceUtils.getResource("PIVOT_TABLE_DATA_SOURCE_LABEL");
    }
    
    protected DCDefBase createDefInstance() {
        return null;
    }
    
    public String getXMLElementTag() {
        return "pivotTable";
    }
    
    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    @Override
    protected String getDatamapName() {
      return "pivotTableDataMap";
    }

    public boolean isSameDefinition(BaseObject obj) {
        // Returns false when the parent check fails or obj is a pivot table, and true only for
        // another object that passes.
        boolean ret = super.isSameDefinition(obj);
        if (!ret)
            return ret;
        if (!(obj instanceof CtrlPivotTable))
            return ret;
        return false;
    }

    @Override
    public String getColumnEdgeName() {
      // Edge lookups on a pivot table datamap use these names, where a graph uses groups and
      // series.
      return "columns";
    }

    @Override
    public String getRowEdgeName() {
      return "rows";
    }   

    public String getPartialTriggers() {
        // The string is returned exactly as stored, and null is possible when the attribute is
        // unset.
        return getAttribute("partialTriggers");
    }    
    
    public boolean setPartialTriggers(String partialTriggers) {
        setAttribute("partialTriggers", partialTriggers);
        return true;
    }      

}
