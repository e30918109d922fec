/* Stand-in for the binding framework's control binding definition: reads "IterBinding" and makes the control
 * binding of a container in this order: createControlBindingInstance; the binding gets this definition, its name,
 * the container and the iterator named by IterBinding; initializeControlBinding; then it is added to the container
 * (a binding whose initialization throws is not). */
package oracle.adf.model.binding;

import oracle.jbo.mom.xml.DefElement;

public abstract class DCControlBindingDef extends DCDefBase
{
  private String mIterBindingName;

  @Override
  protected void loadAttributesFromXML(DefElement elem)
  {
    super.loadAttributesFromXML(elem);
    mIterBindingName = elem.getAttribute("IterBinding");
  }

  /** The container's iterator named by IterBinding; null without a container. */
  public DCIteratorBinding getIterBinding(DCBindingContainer formBnd)
  {
    return formBnd == null || mIterBindingName == null ? null : formBnd.findIteratorBinding(mIterBindingName);
  }

  protected abstract DCControlBinding createControlBindingInstance(Object key, DCBindingContainer formBnd);

  protected void initializeControlBinding(DCBindingContainer formBnd, DCControlBinding controlBnd)
  {
  }

  public DCControlBinding createControlBinding(DCBindingContainer formBnd)
  {
    DCControlBinding binding = createControlBindingInstance(getName(), formBnd);
    if (binding == null)
      return null;
    binding.setDef(this);
    binding.setName(getName());
    binding.setBindingContainer(formBnd);
    binding.setDCIteratorBinding(getIterBinding(formBnd));
    initializeControlBinding(formBnd, binding);
    formBnd.addControlBinding(binding);
    return binding;
  }
}
