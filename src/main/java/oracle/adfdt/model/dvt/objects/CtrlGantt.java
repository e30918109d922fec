/*
 * Adds gantt-specific dialog titles and data-source labels. Two in-memory fields set by callers
 * drive them: a project flag and a numeric gantt type. Neither is written to the binding's XML.
 * The type starts as PROJECT, and the string setter maps three known names onto the numeric codes.
 * Those codes pick the resource keys in getCustomDialogTitle and getDataSourceLabel.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.binding.DCDefBase;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;

@Deprecated
public class CtrlGantt extends CtrlCubicHier { 
  
  /**
   * These codes are the only values setGanttType(String) ever assigns to ganttType.
   */
  static final int PROJECT               = 1;
  static final int SCHEDULING            = 2;
  static final int RESOURCE_UTILIZATION  = 3;
  
  /**
   * This flag is independent of ganttType: setting either one leaves the other as it was.
   */
  private boolean projectGantt    = true;
  private int     ganttType       = PROJECT;
    @Override
    public String getCustomDialogTitle()    {
        return getCustomDialogTitle(false);
    } 

    @Override
    public String getCustomDialogTitle(boolean isEditBinding) {
        // The edit flag picks the key family and ganttType picks the key; for example, SCHEDULING
        // with true gives SCHEDULING_GANTT_EDIT_DIALOG_TITLE.
        if(isEditBinding) {
            switch (ganttType){
                case PROJECT:
                    return ResourceUtils.getResource("PROJECT_GANTT_EDIT_DIALOG_TITLE");
                case SCHEDULING:
                    return ResourceUtils.getResource("SCHEDULING_GANTT_EDIT_DIALOG_TITLE");
                case RESOURCE_UTILIZATION:
                    return ResourceUtils.getResource("RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE");
                default:
                    return ResourceUtils.getResource("PROJECT_GANTT_EDIT_DIALOG_TITLE");    
            }
        }
        else {
            switch (ganttType){
                case PROJECT:
                    return ResourceUtils.getResource("PROJECT_GANTT_DIALOG_TITLE");
                case SCHEDULING:
                    return ResourceUtils.getResource("SCHEDULING_GANTT_DIALOG_TITLE");
                case RESOURCE_UTILIZATION:
                    return ResourceUtils.getResource("RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE");
                default:
                    return ResourceUtils.getResource("PROJECT_GANTT_DIALOG_TITLE");        
            }
        }
    }
    
    protected DCDefBase createDefInstance() {
        return null;
    }

  
  @Override
  protected String getDatamapName() {
    // The base class uses this tag to find or create the datamap, so the element is named
    // "ganttDataMap".
    return "ganttDataMap";
  }
  
  public String getXMLElementTag() {
    return "gantt";
  }
  
  @Override
  public String getNameSpaceUrl() {
    return "http://xmlns.oracle.com/adfm/dvt";
  }

  public boolean isSameDefinition(BaseObject obj) {
    // Returns false when the parent check fails, true when it passes and obj is not a CtrlGantt,
    // and false when it passes for another gantt.
    boolean ret = super.isSameDefinition(obj);
    if (!ret)
      return ret;
    if (!(obj instanceof CtrlGantt))
      return ret;
    return false;
  }
  
  @Override
  public String getColumnEdgeName() {
    // No edge names are defined for a gantt, so edge lookups by name get null.
    return null;
  }
  @Override
  public String getRowEdgeName() {
    return null;
  }
  
  public void setGanttType(boolean isProjectGantt) {
      this.projectGantt = isProjectGantt;

  }
  
  public boolean isProjGantt() {
      return this.projectGantt;
  }
  
  public void setGanttType(String type){
      // The checks are independent and exact. An unknown string leaves ganttType unchanged, and a
      // null type throws NullPointerException.
      if(type.equals("projectGantt"))
          this.ganttType = PROJECT;
      if(type.equals("schedulingGantt"))
          this.ganttType = SCHEDULING;
      if(type.equals("resourceUtilizationGantt"))
          this.ganttType = RESOURCE_UTILIZATION;
  }
  
  public int getGanttType(){
      return ganttType;
  }
  
  @Override
  public String getDataSourceLabel(){
      // Unknown codes fall back to the project label, like the title switch does.
      switch (ganttType){
          case PROJECT:             return ResourceUtils.getResource("PROJECT_GANTT_DATA_SOURCE_LABEL");
          case SCHEDULING:          return ResourceUtils.getResource("SCHEDULING_GANTT_DATA_SOURCE_LABEL");
          case RESOURCE_UTILIZATION:return ResourceUtils.getResource("SCHEDULING_GANTT_DATA_SOURCE_LABEL");
          default:                  return ResourceUtils.getResource("PROJECT_GANTT_DATA_SOURCE_LABEL");
      }
  }
}
