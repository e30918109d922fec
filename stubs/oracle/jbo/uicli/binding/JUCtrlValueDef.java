/* Stand-in for the binding framework's value binding definition: reads "ChangeEventPolicy" (none, ppr, push;
 * NONE when absent). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.DataControl;
import oracle.adf.model.binding.DCControlBindingDef;
import oracle.jbo.mom.xml.DefElement;

public abstract class JUCtrlValueDef extends DCControlBindingDef
{
  private DataControl.DataChangeEventPolicy mChangeEventPolicy = DataControl.DataChangeEventPolicy.NONE;

  @Override
  protected void loadAttributesFromXML(DefElement elem)
  {
    super.loadAttributesFromXML(elem);
    String policy = elem.getAttribute("ChangeEventPolicy");
    if (policy != null && policy.length() > 0)
      mChangeEventPolicy = DataControl.DataChangeEventPolicy.valueOf(policy.trim().toUpperCase());
  }

  public DataControl.DataChangeEventPolicy getChangeEventPolicy()
  {
    return mChangeEventPolicy;
  }
}
