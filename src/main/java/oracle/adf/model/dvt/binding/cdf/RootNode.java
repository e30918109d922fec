/*
 * Typed hierarchy node that QueryNode takes as its parent. It adds no state or behavior and passes
 * all constructor arguments straight to JUCtrlHierNodeBinding.
 */
package oracle.adf.model.dvt.binding.cdf;

import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * @deprecated
 */
@Deprecated
public class RootNode extends JUCtrlHierNodeBinding
{
  

  public RootNode(JUCtrlHierBinding hierBinding, JUCtrlHierNodeBinding parent, JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row, boolean expandable)
  {
    super(hierBinding, parent, iterBinding, typeBinding, row, expandable);
  }

}
