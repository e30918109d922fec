/*
 * Hierarchy node between a RootNode and its EdgeNode children that holds the data (measure) layer
 * name. The layer starts as null. EdgeNode.getDataLayer checks it first and stores the layer it
 * finds, so later edges reuse it.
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
public class QueryNode extends JUCtrlHierNodeBinding
{

  public QueryNode (JUCtrlHierBinding hierBinding, RootNode parent, JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row, boolean expandable)
  {
    super(hierBinding, parent, iterBinding, typeBinding, row, expandable);
    m_parent = parent;
    
  }

  protected void setDataLayer(String dataLayer)
  {
    m_dataLayer = dataLayer;
  }

  protected String getDataLayer()
  {
    return m_dataLayer;
  }


  protected RootNode m_parent = null;
  protected String m_dataLayer = null;

}
