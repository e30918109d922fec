/*
 * Reads member metadata from the model by mapping each metadata type to an expression, either an
 * EL expression or an attribute name, and evaluating it against the node found by this member's
 * key path. getMetadata converts the type through TransformUtils and then passes it to
 * getValue(String). That method caches each non-null result per type and calls getValue(String,
 * boolean), which picks the expression. _getValue then finds the node and evaluates the
 * expression. Subclasses can change how the node is located by overriding getNode.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;
import oracle.jbo.AttributeDef;
import oracle.jbo.format.FormatErrorException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Base class for transformation interface implementation to get Metadata
 * from attributes in the underlying model.
 */
@Deprecated
public abstract class Member extends BaseMember {

    /**
     * Maps metadata types such as "label" and "value" to either an EL expression or an attribute
     * name of the row.
     */
    protected HashMap<String, String> m_expressionMap;
    protected JUCtrlHierBinding m_hierBinding;
    protected ArrayList m_keyPath;
    /**
     * Per-type results of getValue(String); null results are never stored, so a type that resolves
     * to null is looked up again on every call.
     */
    protected HashMap<String, Object> m_cache = new HashMap<String, Object>();
    protected String m_value = null;

    private static ADFLogger m_logger =
        ADFLogger.createADFLogger(Member.class);
    
    public Member (HashMap<String, String> expressionMap, JUCtrlHierBinding hierBinding, ArrayList keyPath)
    {
        m_expressionMap = expressionMap;
        m_hierBinding = hierBinding;
        m_keyPath = keyPath;
    }

    /**
     * Return display label for member.
     */
    public String getValue() throws TransformException
    {
        // "value" goes through the generic branch with no formatting, so the cached string is the
        // toString of the plain Java value, not a formatted label.
        if ( m_value == null )
        {
            Object retVal = getValue ( "value" );
            if ( retVal != null )
                m_value = retVal.toString();
        }
        return m_value;
    }
      
    public Object getMetadata(String type) throws TransformException
    {
        return getValue ( TransformUtils.convertMemberMetadata ( type ) );
    }
      
    protected Object getValue ( String strType )
    {
        Object retVal = m_cache.get ( strType );
        if ( retVal == null )
        {
            // makeLabelString is true here, so label types return strings and an empty string
            // rather than null when their expression exists, which means they get cached.
            retVal = getValue ( strType, true );
            if ( retVal != null )
                m_cache.put ( strType, retVal );
        }
        return retVal;
    }

    /**
     * Looks up the expression mapped to the metadata type and evaluates it
     * against the current node.
     * @param strType
     * @param makeLabelString
     * @return
     */
    protected Object getValue ( String strType, boolean makeLabelString )
    {
        // A date is taken from the value when that is a Date, else from the label read with
        // makeLabelString false, so the label's raw object is tested rather than its string form.
        if ( "date".equals ( strType ) )
        {
            Object value = getValue ( "value" );
            if ( value != null && Date.class.isAssignableFrom ( value.getClass() ) )
                return value;
            value =
 getValue ( "label", false );
            if ( value != null && Date.class.isAssignableFrom ( value.getClass() ) )
                return value;
            return null;
        }
        else
        {
            String expression = null;
            boolean isLabel = false;
            boolean passThrough = false;
            // The three label types share the label expression and fall back to the value
            // expression when no label is mapped.
            if ( "shortName".equals ( strType ) ||
                 "mediumName".equals ( strType ) ||
                 "label".equals ( strType ) )
            {
                isLabel = true;
                expression = m_expressionMap.get ( "label" );
                if ( null == expression )
                    expression = m_expressionMap.get ( "value" );
            }
            else if ( "valueRaw".equals ( strType ) ||
                      "dataValue".equals ( strType ) ) {
                expression = m_expressionMap.get ( "value" );
                // valueRaw and dataValue read the value expression and skip both formatting and
                // Java conversion in _getValue.
                passThrough = true;
            }
            else
            {
                expression = m_expressionMap.get ( strType );
            }
    
            // A type with no mapped expression gives null, which getValue(String) leaves out of
            // the cache.
            if ( null == expression ) 
                return null;
            Object value =
 _getValue ( expression, isLabel && makeLabelString, passThrough );
            if ( isLabel && makeLabelString )
            {
                    return value == null ? new String() : value.toString();
            }
            else
            {
                return value;
            }
        }
    }

    /**
     * 
     * @param expression
     * @param formatted
     * @param passThrough
     * @return
     */
    private Object _getValue ( String expression, boolean formatted, boolean passThrough )
    {
        JUCtrlHierNodeBinding node = getNode();
        if ( node == null ) {
            return null;
        }
        AttributeDef attrDef = null;
        // The node is put on the hierarchy binding as "row" before evaluation, so EL expressions
        // can refer to the current row.
        m_hierBinding.put ( "row", node );
        Object value = null;
        // An EL expression is evaluated against the binding container and leaves attrDef null.
        // Otherwise the expression is treated as an attribute name, and both its value and its
        // definition are read from the node.
        if ( Utils.isElExpr (expression)) {
            // does the value contain an EL expression?
            value = 
              Utils.evaluateExpression(m_hierBinding.getBindingContainer(),
                                       expression);
        } else {
            value =
 node.getAttributeValue ( node.getAttributeIndexOf ( expression ) );
            attrDef = node.lookupAttributeDef ( expression );
        }

        if (passThrough)
          return value;

        if ( formatted )
        {
            try
            {
                return Utils.getFormattedJavaValue ( value, attrDef, m_hierBinding.getLocaleContext() );
            }
            catch ( FormatErrorException e )
            {
                // When formatting fails, the exception is reported and the code falls through to
                // return the unformatted Java value.
                Utils.reportException ( m_hierBinding, e, m_logger );
            }
        }
        return Utils.getJavaValue ( value );
    }

    /**
     * @return the node for this member's key path
     */
    protected JUCtrlHierNodeBinding getNode()
    {
        // Looks the node up by key path alone; RowMember overrides this to pass a row index as
        // well.
        return m_hierBinding.findNodeByKeyPath ( m_keyPath );
    }

}
