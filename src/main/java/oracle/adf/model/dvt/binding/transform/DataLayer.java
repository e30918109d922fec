/*
 * Base for layers that hold data (measure) members. It stores the layer name, reports itself as a
 * measure dimension and resolves a display label. It also finds members by value in whatever list
 * a subclass returns from getDataMembers. The binding set through setCubicBinding is used here
 * only to report exceptions during that search.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;
import oracle.jbo.AttributeDef;

@Deprecated
public abstract class DataLayer extends BaseLayer
{
  private static final long serialVersionUID = 1L;
  protected CubicBinding m_cubicBinding;

  private final static ADFLogger m_logger = ADFLogger.createADFLogger(DataLayer.class);

  public DataLayer(String strLayerName, CommonDefinition def, LayerDefinition layerDef)
  {
    super(def, layerDef);

    // set layer name
    put("layerName", strLayerName);
  }

  public Object getMetadata(String type) throws TransformException
  {
    if ("dimIsMeasure".equals(type))
    {
      return true;
    }
    else if ("layerLabel".equals(type))
    {
      // The label is chosen in this order: an explicit dimDisplayName, evaluated against the
      // binding container and kept as raw text if evaluation gives null; then the UI hint label of
      // the data item ID attribute in the binding's locale; then the "defMeasLabel" resource.
      Object label = get("dimDisplayName");          
      if(label != null)
      {
        Object evaluatedLabel = Utils.evaluateExpression(m_def.getCubicBinding().getBindingContainer(), 
                        label.toString());
        return evaluatedLabel != null ? evaluatedLabel.toString() : label.toString();
      } 
      else
      {
        if(m_def instanceof DataColumnTransformDefinition)
        {
          String name = ((DataColumnTransformDefinition)m_def).getDataItemIDColumn();               
          AttributeDef attr = ((TransformDefinition)m_def).findLayerLabelAttributeDef(name);
          if(attr != null && attr.getUIHelper() != null && m_def.getCubicBinding() != null)
            return attr.getUIHelper().getLabel(m_def.getCubicBinding().getLocaleContext());
        }          
      }

      return Utils.getResource("defMeasLabel");
    }

    return super.getMetadata(type);
  }


    
     /**
      * returns all data members within this layer
      * 
      * @return data members of this layer
      */
  abstract public ArrayList<MemberInterface> getDataMembers();


    
    /**
     * returns data attribute names
     * 
     * @return data attribute names
     */
    abstract public ArrayList<String> getDataAttributes();    


    
    /**
     * returns MemberInterface with specific attribute value
     * 
     * @param value the value of the Member
     * 
     * @return MemberInterface with specific attribute value. null if no exists
     */
    public MemberInterface getDataMember(String value)
    {
        // Linear scan over a fresh call to getDataMembers; the first member whose value equals the
        // argument is returned, so later duplicates are never reached.
        ArrayList<MemberInterface> members = this.getDataMembers();
        
        for(MemberInterface member : members)
        {
            try
            {
                if(!member.getValue().equals(value))
                    continue;
            }
            catch (TransformException te)
            {
                // A member whose value cannot be read is reported and skipped instead of ending
                // the search.
                Utils.reportException(m_cubicBinding, te, m_logger);
                continue;
            }
            
            return member;
        }
        
        return null;
    }


    
    /**
     * set cubicBinding
     * 
     */
    public void setCubicBinding(CubicBinding cubicBinding)
    {
        // This binding is used only for exception reporting in getDataMember.
        m_cubicBinding = cubicBinding;
    }



  public void clearCaches()
  {

  }

}
