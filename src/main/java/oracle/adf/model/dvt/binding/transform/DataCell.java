package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.TransformUtils;
import oracle.jbo.AttributeDef;
import oracle.jbo.format.FormatErrorException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Data Value Access.
 *
 */
@Deprecated
public class DataCell extends BaseDataCell
{
    protected HashMap<String, String>  m_expressionMap;
    protected JUCtrlHierBinding        m_hierBinding;
    protected ArrayList                m_keyPath;
    private TransformDefinition m_td = null;
    /**
     * Stays -1 when the four-argument constructor is used. The value is passed as-is to
     * Utils.getNode.
     */
    protected long             m_index   =  -1;
    //logger for this class
    private static ADFLogger m_logger = ADFLogger.createADFLogger(DataCell.class);

    /**
     * Construct a DataCell from the specified HashMap, HierBinding, key, and index.
     */
    public DataCell(TransformDefinition td,
                    HashMap<String, String> expressionMap,
                    JUCtrlHierBinding  hierBinding,
                    ArrayList          keyPath,
                    //this index for this node under the parent
                    long               index)
    {
      this(td, expressionMap, hierBinding, keyPath);
      m_index = index;
    }
  
    /**
     * Construct a DataCell from the specified HashMap and HierBinding.
     */
    public DataCell(TransformDefinition td,
                    HashMap<String, String> expressionMap,
                    JUCtrlHierBinding  hierBinding,
                    ArrayList          keyPath)
    {
      m_expressionMap = expressionMap;
      m_hierBinding = hierBinding;
      m_keyPath = keyPath;
      m_td = td;
    }
    
    /**
     * Method that gets the data value associated with the passed
     * string.
     *
     * @param  type     the type of data value as defined in the base
     *                  package oracle.dss.util.transform.TransformUtils
     * @return the data value associated with type
     *
     * @see oracle.dss.util.transform.TransformUtils
     */
    @Override
    protected Object getValue(String type)
    {
      //method to get the key path was called
      if ("dataKeyPath".equals(type))
      {
        // Returned without resolving a node, so this type works even when the key path no longer
        // matches a node.
        return m_keyPath;
      }
      // obtain the value from the node of the key path
      else
      {
        // obtain current node
        JUCtrlHierNodeBinding node =  Utils.getNode(m_td, m_keyPath, m_hierBinding, (int)m_index);
        
        // With no node at the key path, every type except dataKeyPath gives null. The "row" entry
        // set below stays on the hier binding after this call.
        if (node != null)
        {
          // set the row property to the current node so that the
          // attributes of interest below can be obtained
          m_hierBinding.put("row", node);
          
          //obtain each data value from this node.
          if ("dataRowKey".equals(type))
          { 
            return node.getRowKey();
          }
          else
          {
            //obtain unformatted value
            String expression;
            // A formatted value uses the "dataValue" expression and then formats its result, so
            // both types read the same attribute.
            if ("dataFormattedValue".equals(type))
            {
              expression = m_expressionMap.get("dataValue");
            }
            else
            {
              expression = m_expressionMap.get(TransformUtils.convertDataType(type));
            }
            
            if (null == expression)
            {
              // A type with no mapped expression gives null, which BaseDataCell caches as a miss.
              return null;
            }
            
            Object value = null;
            AttributeDef attrDef = null;
            // An EL expression has no attribute definition, so formatting gets a null attrDef.
            if (Utils.isElExpr(expression))
            {
              value = Utils.evaluateExpression(m_hierBinding.getBindingContainer(), expression);
            }
            else
            {
              value = node.getAttributeValue(node.getAttributeIndexOf(expression));
              //save the attribute def
              attrDef = node.lookupAttributeDef(expression);
            }

            if ("dataFormattedValue".equals(type))
            {
              //return formatted value
              try
              {
                return Utils.getFormattedJavaValue(value, attrDef, m_hierBinding.getLocaleContext(), false);
              }
              catch (FormatErrorException e)
              {
                // If formatting fails, the error is reported and the unformatted Java value below
                // is returned.
                Utils.reportException(m_hierBinding, e, m_logger);
              }
            }
            // return unformatted value
            return Utils.getJavaValue(value);
          }
        }
      }

      //default behavior
      return null;
    }
}
