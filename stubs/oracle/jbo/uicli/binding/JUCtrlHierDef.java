/* Stand-in for the binding framework's hierarchy binding definition: its type bindings (none at this level) are
 * handed to the binding in initializeControlBinding. */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;

public abstract class JUCtrlHierDef extends JUCtrlValueDef
{
  public JUCtrlHierTypeBinding[] getTypeBindings()
  {
    // Always null in this stub; the framework's definition returns the type bindings its node
    // definitions declare.
    return null;
  }

  @Override
  protected void initializeControlBinding(DCBindingContainer formBnd, DCControlBinding controlBnd)
  {
    super.initializeControlBinding(formBnd, controlBnd);
    if (controlBnd instanceof JUCtrlHierBinding)
      ((JUCtrlHierBinding)controlBnd).setTypeBindings(getTypeBindings());
  }
}
