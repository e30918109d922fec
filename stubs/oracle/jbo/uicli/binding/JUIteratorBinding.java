/* Stand-in for the binding framework's iterator binding of the client layer (see DCIteratorBinding). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.common.ViewObjectImpl;

public class JUIteratorBinding extends DCIteratorBinding
{
  public JUIteratorBinding(String name, DCDataControl dataControl, String defName, int rangeSize)
  {
    super(name, dataControl, defName, rangeSize);
  }

  public JUIteratorBinding(String name, DCDataControl dataControl, ViewObjectImpl rows)
  {
    super(name, dataControl, rows);
  }
}
