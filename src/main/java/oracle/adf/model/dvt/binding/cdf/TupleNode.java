/*
 * Child of an EdgeNode that stands for one slice of the edge and answers per-layer lookups.
 * getValue maps a layer name and value type to an attribute name through the definition's
 * attribute map and reads that attribute of this node. It returns null when nothing is mapped, and
 * getKeyValue asks for the type "value".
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
public class TupleNode extends JUCtrlHierNodeBinding
{
  

  public TupleNode(CDFDefinition def, JUCtrlHierBinding hierBinding, EdgeNode parent, JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row, boolean expandable)
  {
    super(hierBinding, parent, iterBinding, typeBinding, row, expandable);
    m_parent = parent;
    m_def = def;
    
  }

  protected Object getKeyValue(String layer)
  {
    return getValue(layer, "value");
  }

  protected Object getValue(String layer, String type)
  {
    String attrName = m_def.getAttributeMap().getAttribute(layer, type);
    if(attrName != null)
      return getAttribute(attrName);
    return null;
  }

  protected CDFDefinition m_def = null;  
  protected EdgeNode m_parent = null;

}
