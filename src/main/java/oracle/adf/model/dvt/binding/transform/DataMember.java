package oracle.adf.model.dvt.binding.transform;

import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;
import oracle.jbo.AttributeDef;

/**
 * This is a data item member whose attributes live in the map; "value" may hold an EL expression
 * that is evaluated lazily.
 */
@Deprecated
public class DataMember extends HashMap<String, String> implements MemberInterface 
{
  private static final long serialVersionUID = 1L;

  // cached value of the data member; an EL expression is cached as its evaluated value
  protected String m_value = null;

  // Binding container
  protected CubicBinding m_cubicBinding;

  protected HashMap<String, Object> m_cache;

  // Extra data payload.
  // These data properties provide more details about the data.
  protected HashMap<String, String> m_dataProperties;
  
  protected DataItemDefinition m_itemDef;

  public DataMember(String strValueAttr, String strDataMemberLabel,
        DataItemDefinition itemDef)
  {
    m_cache = new HashMap<String, Object>();
    
    // set value attribute
    put("value", strValueAttr);

    // set label attribute
    if(strDataMemberLabel != null)
      put("label", strDataMemberLabel);

    m_itemDef = itemDef;
  }

  public void setCubicBinding(CubicBinding cubicBinding)
  {
    m_cubicBinding = cubicBinding;
  }

  public String getValue()
  {
    // The value is resolved once and kept in m_value until clearCache; a null result is evaluated
    // again on every call.
    if (m_value == null)
    {
      Object retVal = get("value");

      if (retVal != null)
      {
        String stringVal = retVal.toString();
        if(Utils.isElExpr(stringVal))
        {
            // For an EL expression the cubic binding must be set, or this throws a
            // NullPointerException.
            Object eval = Utils.evaluateExpression(m_cubicBinding.getBindingContainer(), stringVal);
            m_value = eval == null ? null : eval.toString();
        }
        else
          m_value = stringVal; 
      }
    } 

    // return data member value
    // if no value is set, return null
    return m_value;
  }

  /**
   * Members are equal if the maps are equal, or if both resolved values are non-null and equal;
   * hashCode follows the resolved value.
   */
  public boolean equals(Object anObject)
  {
    if(super.equals(anObject))
      return true;

    if(!(anObject instanceof DataMember))
      return false;

    Object thisValue = this.getValue();
    Object targetLayerValue = ((DataMember)anObject).getValue();

    if(null != thisValue && null != targetLayerValue && thisValue.equals(targetLayerValue))
      return true;

    return false;
  }

  public boolean equals(MemberInterface member)
  {
    return equals((Object)member);
  }

  public int hashCode()
  {
    return getValue() != null ? getValue().hashCode() : super.hashCode();
  }

  public Object getMetadata(String type) throws TransformException
  {
    // handle default metadata types here:
    if ("memberMetadataAggPosition".equals(type))
      return AggregatePosition.NONE;
    else if ("memberMetadataIsCollapsed".equals(type))
      // false always
      return Boolean.FALSE;
    else if ("drillState".equals(type))
      return 0;

    // return cached metadata if present
    Object retVal = m_cache.get(type);
    // Only non-null entries are cached, so a missing type is looked up again on every call.
    if (retVal != null)
      return retVal;

    if ("label".equals(type))
    {
      // if there is no label and type is label, check if data member attribute
      // has label in which case return the label as specified in the metadata
      // otherwise return the data member attribute's value
      Object label = get("label");

      // The "__NO_LABEL" marker always produces an empty label.
      if ("__NO_LABEL".equals(label))
      {
        m_cache.put("label", "");
        return "";
      } 
      else if (m_cubicBinding != null)
      {
        if(label != null)
        {
          Object evaluatedLabel = label;
          String strLabel = label.toString();
          if(Utils.isElExpr(strLabel))
            evaluatedLabel = Utils.evaluateExpression(m_cubicBinding.getBindingContainer(), strLabel);

          // A null evaluation is cached as an empty string, so the member does not fall back to
          // its value.
          evaluatedLabel = evaluatedLabel == null ? new String() : evaluatedLabel;
          m_cache.put("label", evaluatedLabel);
          return evaluatedLabel;
        } 
        else
        {
          // With no explicit label, the data attribute's UI label is tried; if there is none, the
          // value is used below.
          AttributeDef attrDef = 
          m_cubicBinding.findDataAttributeDef(this.getValue());

          if(attrDef != null && attrDef.getUIHelper() != null)
            label = attrDef.getUIHelper().getLabel(m_cubicBinding.getLocaleContext());
        }
      }

      // return label value back.
      // * If no label exists return back the value.
      retVal =  null == label ? getValue() : label;
      if (retVal != null)
        m_cache.put("label", retVal);
      return retVal;
    }

    String strType = TransformUtils.convertMemberMetadata(type);

    if (strType != null)
    {
      if ("value".equals(type))
        // return attribute original value or evaluated value  
        return getValue();
      else if("valueRaw".equals(type))
        // return attribute value, evaluated if it is an EL expression
      {
        Object val = this.get("value");
        if (val != null)
        {        
          String stringVal = val.toString();
          if(Utils.isElExpr(stringVal))
            val = Utils.evaluateExpression(m_cubicBinding.getBindingContainer(), stringVal);
        }
        
        return val;
      }
      else
      {
        // Other metadata types are read from the map under the converted key; a missing sort
        // attribute falls back to the value.
        Object val = this.get(strType);
        // If there is no sort by attribute, return the data item attribute
        // value instead.
        if (strType.equals("sortAttribute") && val == null)
          return getValue();
        else
          return val;
      }
    }

    return null;
  }

  public void setDataProperties(HashMap<String, String> properties)
  {
    m_dataProperties = properties;
  }

  public HashMap<String, String> getDataProperties()
  {
    return m_dataProperties;
  }
  
  public void clearCache()
  {
    // reset value
    m_value = null;
    
    // This clears both the resolved value and the cached metadata, so EL expressions are evaluated
    // again on the next read.
    m_cache.clear();
  }

  public DataItemDefinition getDataItemDefinition()
  {
    return m_itemDef;
  }

}
