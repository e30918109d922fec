package oracle.adf.model.dvt.binding.common;

import oracle.adf.model.DataControl;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.uicli.binding.JUCtrlHierDef;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Base binding definition object.
 */
@Deprecated
public abstract class BaseBindingDef extends JUCtrlHierDef
{

  /**
   * The XML definition element.
   */
  protected DefElement                  m_xmlElement   = null;

  /**
   * The type bindings.
   */
  protected JUCtrlHierTypeBinding[]     m_typeBindings = null;

  /**
   * The form binding associated with this definition.
   */
  protected DCBindingContainer          m_formBnd      = null;

  /**
   * Preview mode flag.
   */
  protected boolean                     m_preview      = false;

  /**
   * Cancels changes notification from the data control. This is called to disable
   * live updates from the data control.
   * 
   * @param preview true to disable change notification.
   */
  public void setPreview(boolean preview)
  {
    // Only affects the policy reported by getChangeEventPolicy; nothing else in this class reads
    // the flag.
    this.m_preview = preview;
  }

  /**
   * Returns the mechanism for providing change event notification. In preview
   * mode no change events are delivered.
   * @return the change event policy to use.
   */
  @Override
  public DataControl.DataChangeEventPolicy getChangeEventPolicy()
  {
    // Preview overrides whatever policy the definition declares, so a previewed binding never
    // receives data control change events.
    if (m_preview)
    {
      return DataControl.DataChangeEventPolicy.NONE;
    }

    return super.getChangeEventPolicy();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void loadChildrenFromXML(DefElement defelem)
  {
    super.loadChildrenFromXML(defelem);
    // Kept after the superclass has loaded children, so readDefinitionState and getDefElement see
    // the same element; until XML is loaded it stays null.
    m_xmlElement = defelem;
  }

  public DefElement getDefElement()
  {
    return m_xmlElement;
  }

  /**
   * Creates the control binding instance.
   * @param key the binding instance key.
   * @param formBnd the form binding instance.
   * @return the new control binding.
   */
  protected abstract DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void initializeControlBinding(DCBindingContainer formBnd, DCControlBinding controlBnd)
  {
    // Stored before the superclass runs so getTypeBindings can resolve the iterator from this
    // container. Each call replaces the container, so the last initialized binding wins.
    m_formBnd = formBnd;

    super.initializeControlBinding(formBnd, controlBnd);

    // Only CubicBinding instances learn their customization definition; other control bindings get
    // the base initialization alone.
    if (controlBnd instanceof CubicBinding)
    {
      ((CubicBinding)controlBnd).setCustomizationDef(this);
    }
  }

  public JUCtrlHierTypeBinding[] getTypeBindings()
  {
    // Computed once and cached. A null definition state leaves the field null, so the lookup is
    // retried on every later call.
    if (m_typeBindings == null)
    {
      CommonDefinitionState cdef = getDefinitionState();

      if (cdef != null)
      {
        // Uses the container saved by initializeControlBinding, so calling this before any binding
        // is initialized passes a null container.
        DCIteratorBinding iterBind = super.getIterBinding(m_formBnd);
        m_typeBindings = cdef.getTypeBindings(iterBind);
      }
    }

    return m_typeBindings;
  }

  public CommonDefinitionState getDefinitionState()
  {
    // Parses the stored element again on every call; nothing is cached here.
    return readDefinitionState(m_xmlElement);
  }

  /**
   * Returns the common definition state object. 
   * @param defelem the xml definition.
   * @return the common definition state object.
   */
  protected abstract CommonDefinitionState readDefinitionState(DefElement defelem);
}
