package oracle.adf.model.dvt.binding.gantt;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.uicli.binding.JUCtrlHierDef;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Gantt control binding definition.
 *
 * Handles loading the definition specified in the XML file.
 */

@Deprecated
public abstract class GanttBindingDef extends JUCtrlHierDef {
  private GanttDataMapHandler m_handler;

  /**
   * Loads the configuration information for the bindings from the XML file into
   * the runtime binding objects.
   *
   * @param xmlDef
   *          the xml definition element passed in at runtime.
   */
  @Override
  protected void loadChildrenFromXML(DefElement xmlDef) {
    // The superclass loads the standard children before the Gantt data map is read from the same
    // element.
    super.loadChildrenFromXML(xmlDef);
    // Fills the handler's node map and type bindings, which getTypeBindings and
    // initializeControlBinding later read.
    getDataMapHandler().getDefinition(xmlDef);
  }

  /**
   * Returns the type bindings that where added to the Gantt control binding.
   *
   * @return JUCtrlHierTypeBinding[] type bindings for the Gantt control binding.
   */
  public JUCtrlHierTypeBinding[] getTypeBindings() {
    return getDataMapHandler().getTypeBindings();
  }

  /**
   * Initializes the GanttBinding with the type/node definition information for the control view.
   * @param formBnd The binding container.
   * @param controlBnd The DCControlBinding.
   */
  @Override
  protected void initializeControlBinding(DCBindingContainer formBnd,
                                          DCControlBinding controlBnd) {
    super.initializeControlBinding(formBnd, controlBnd);
    // Node definitions are passed on only when the control binding is a GanttBinding; other
    // binding types are left untouched.
    if (GanttBinding.class.isAssignableFrom(controlBnd.getClass())) {
      ((GanttBinding)controlBnd).setNodeDefinitions(getDataMapHandler().getNodeDefinitions());
    }
  }

  /**
   * Lazy method to obtain the reference specifying the created Gantt data map handler.
   * @return the handler that the control binding uses to obtain the bindings to extract its information from.
   */
  protected GanttDataMapHandler getDataMapHandler() {
    // Created on first use so subclasses can supply their own handler by overriding
    // createDataMapHandler.
    if (m_handler == null) {
      m_handler = this.createDataMapHandler();
    }
    return m_handler;
  }
  
  /**
   * Factory method used to create the appropriate data map handler.
   * @return GanttDataMapHandler an object of the handler that may be a subclass of GanttDataMapHandler.
   */
  protected GanttDataMapHandler createDataMapHandler() {
    // Subclasses override this to return a specialized handler.
    return new GanttDataMapHandler();
  }
}
