package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.transform.TransformException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;

/**
 * Transformation interface implementation used to access Metadata for members in
 * literal layers.
 * Literal members are associated with a literal layer that knows how to
 * get the data.
 */
@Deprecated
@SuppressWarnings("oracle.jdeveloper.java.deprecated-element")
public class LiteralMember extends BaseMember{
    private LiteralLayer m_layer;
    private JUCtrlHierBinding m_hierBinding;

    public LiteralMember(LiteralLayer layer, JUCtrlHierBinding hierBinding){
        m_layer = layer;
        m_hierBinding = hierBinding;
    }
                
    /**
     * Yields the EL result as a string, or the raw member value when evaluation returns null,
     * which covers both plain text and an expression that evaluates to null.
     */
    public String getValue(){
        // does the member value contain an EL expression?
        String strValue = m_layer.getMemberValue();
        Object evaluatedValue = Utils.evaluateExpression(m_hierBinding.getBindingContainer(),
                                                         strValue);
        if (evaluatedValue != null)
        {
          return evaluatedValue.toString();
        }
        return strValue; // not an expression
    }


    public Object getMetadata(String type) throws TransformException {
        // member values may be EL expressions
        if ("value".equals(type) || "label".equals(type)) {
          return getValue();
        }
        else if ("valueRaw".equals(type)) {
          String strValue = m_layer.getMemberValue();
          if (Utils.isElExpr(strValue)) {
            return Utils.evaluateExpression(m_hierBinding.getBindingContainer(),
                                            strValue);
          }
          else  // not an expression
          {
            return strValue;
          }
        }
        return super.getMetadata(type);
    }
              
}
