/*
 * Describes a graph binding whose datamap uses "groups" as the column edge and "series" as the row
 * edge. Its dialog title switches to a mixed-frequency variant when the column edge of the current
 * datamap qualifies. New default datamaps are marked leafOnly.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.binding.DCDefBase;
import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;

@Deprecated
public class CtrlGraph extends CtrlCubicHier {
    @Override
    public String getCustomDialogTitle(boolean isEditBinding) {
      // This re-reads the datamap on every call, so the title follows the current XML and not a
      // cached state.
      if(isMixedFrequencyType()) {
        return ResourceUtils.getGraphMixedFrequencyTitle(isEditBinding);
      }
      else {
        if(!isEditBinding) {
          return ResourceUtils.getResource("GRAPH_CREATE_BINDING_TITLE");
        }
        else {
          return ResourceUtils.getResource("GRAPH_EDIT_BINDING_TITLE");
        }
      }
    }

    @Override
    public String getDataSourceLabel() {
      return ResourceUtils.getResource("GRAPH_DATA_SOURCE_LABEL");
    }

    protected DCDefBase createDefInstance() {
        return null;
    }
    
    @Override
    public DataMap createDefaultDatamap() {
      // The base method builds and initializes the element, and this override only adds the flag.
      DataMap datamap = super.createDefaultDatamap();
      if ( datamap != null){
        // The attribute is stored as the string "true". Datamaps read back through getDataMap are
        // not changed here.
        datamap.setAttribute("leafOnly", Boolean.TRUE.toString());
      }
      return datamap;
    }
    
    @Override
    protected String getDatamapName() {
        return "graphDataMap";
    }
    
    public String getXMLElementTag() {
        return "graph";
    }
    
    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    public boolean isSameDefinition(BaseObject obj) {
        // Returns false when the parent check fails or obj is a graph, and true only for a
        // non-graph object that passes.
        boolean ret = super.isSameDefinition(obj);
        if (!ret)
            return ret;
        if (!(obj instanceof CtrlGraph))
            return ret;
        return false;
    }

    @Override
    public String getColumnEdgeName() {
      return "groups";
    }

    @Override
    public String getRowEdgeName() {
      return "series";
    }
    
    protected boolean isMixedFrequencyType() {
      // Returns false unless exactly one graphDataMap exists and it has a "groups" edge; only then
      // is CtrlUtils consulted.
      DataMap dataMap = this.getDataMap();
      if (null == dataMap) {
        return false;
      }
      Edge columnEdge = dataMap.getEdge(this.getColumnEdgeName());
      if (null == columnEdge) {
        return false;
      }
      return CtrlUtils.isMixedFrequencyBindingTypeEdge(columnEdge);
    }
}
