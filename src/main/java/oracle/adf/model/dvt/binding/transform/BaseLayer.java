package oracle.adf.model.dvt.binding.transform;

import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;
import oracle.jbo.AttributeDef;

@Deprecated
public abstract class BaseLayer extends HashMap implements LayerInterface
{
    private static final long      serialVersionUID       = 1L;
    protected CommonDefinition m_def        = null;
    protected LayerDefinition m_layerDef = null;
    /**
     * The layer itself is the HashMap that holds its metadata. Keys such as "layerName",
     * "layerLabel" and "dimDisplayName" are read directly with get.
     */
    private static ADFLogger       m_logger               =
        ADFLogger.createADFLogger(BaseLayer.class);

    /**
     * Return an instance of this base layer. Set the definition needed by
     * this layer - the definition's cubicBinding is used in case a layer
     * name is an el expression.
     * 
     * @param def -
     *            common definition. May include extended classes.
     * @param layerDef - layer definition the layer maps to
     */
    public BaseLayer(CommonDefinition def, LayerDefinition layerDef)
    {
        m_def = def;
        m_layerDef = layerDef;
    }

    /**
     * Returns the layer name, evaluated if it is an el expression.
     */
    @Override
    public String getValue() throws TransformException
    {
        Object retVal =
            get("layerName");

        if (retVal != null)
        {
            //check for el - use the cubicBinding of the def for el evaluation.
            String stringVal = retVal.toString();
            // An EL layer name is evaluated against the cubic binding's container on every call,
            // and a null result gives a null name. A plain name is returned as stored.
            if (Utils.isElExpr(stringVal))
            {
                Object eval =
                    Utils.evaluateExpression(m_def.getCubicBinding()
                                                 .getBindingContainer(),
                                             stringVal);
                return (eval == null ? null : eval.toString());
            }

            return stringVal;
        }
        return null;
    }

    /**
     * Obtain layer UI metadata
     *
     * @param type the layer label, the dim is measure type or one of the
     * other layer metadata types of TransformUtils.
     * @see oracle.dss.util.transform.TransformUtils
     * @return metadata corresponding to the passed type
     */
    @Override
    public Object getMetadata(String type) throws TransformException
    {
        if ("layerLabel".equals(type))
        {
            String strLabel = null;
            Object objLabel = null;
            //try to get dim layer label first
            objLabel = get("dimDisplayName");
            // Label precedence: "dimDisplayName" (EL-evaluated, with the raw text if that gives
            // null), then "layerLabel", then the layer name. After that, a UI hint label from a
            // matching attribute definition can replace it.
            if (objLabel != null)
            {
              //set as string in
              strLabel = objLabel.toString();
              // attempt to evaluate el
              Object expressionResult = Utils.evaluateExpression(m_def.getCubicBinding().getBindingContainer(), strLabel);
              return expressionResult == null ? strLabel : expressionResult.toString();
            }
            objLabel = get("layerLabel");
            //if we did not find the layerLabel we find value
            objLabel = (objLabel != null ? objLabel : getValue());
            
            // The resolved text is also the key used to find the attribute definition that may
            // supply the hint label.
            strLabel = objLabel != null ? objLabel.toString() : null;
           
            //from layer definition get label
            //check for label from bc 
            AttributeDef attrDef = null;
            // Only TransformDefinition and TreeDefinition can resolve an attribute definition. Any
            // other definition keeps the text label.
            if (m_def instanceof TransformDefinition)
            {
              attrDef = ((TransformDefinition) m_def).findLayerLabelAttributeDef(strLabel);
            }
            else if (m_def instanceof TreeDefinition)
            {
              attrDef = ((TreeDefinition) m_def).findLayerLabelAttributeDef(strLabel);
            }
           
            // Check for UIHelper label
            if (attrDef != null 
                && attrDef.getUIHelper() != null
                && m_def.getCubicBinding() != null)
            {
              String attrLabel = attrDef.getUIHelper().getLabel(m_def.getCubicBinding().getLocaleContext());
              // A null hint label keeps the label found earlier.
              objLabel = attrLabel != null ? attrLabel : objLabel;
            }
           
            return objLabel;
        }
        else if ("dimIsMeasure".equals(type))
        {
            // Layers of this kind never report themselves as the measure dimension.
            return Boolean.valueOf(false);
        }
        else if (type != null)
        {
            String convertedType = TransformUtils.convertLayerMetadata(type);
            // The raw type is checked, so "layerName" goes through getValue and its EL is
            // evaluated. Every other type reads the map under the converted key.
            if ("layerName".equals(type))
            {
                return getValue();
            }
            return (this).get(convertedType);
        }

        // default
        return null;
    }

    /**
     * Compares the value of the layer name.
     * This method will return true if they are equal, same objects or point to
     * the same layer instance.
     * 
     * @param anObject 
     *            object to test
     * @return boolean
     */
    @Override
    public boolean equals(Object anObject)
    {

        // check for equivalence first, in case of compair to itself
        // or the same object
        if (super.equals(anObject))
        {
            // HashMap.equals is true for any Map with the same entries, so this match happens
            // before the type check and does not need a BaseLayer.
            return true;
        }
        // check for compatible java types
        if (!(anObject instanceof BaseLayer))
        {
          return false;
        }
       
        // if this layer and the parm to match are pointing to the same component
        // then return true
        Object thisValue = null;
        Object targetLayerValue = null;
        // If either name cannot be read, both are cleared and the layers compare unequal, since
        // the map comparison has already failed.
        try
        {
          thisValue = this.getValue();
          targetLayerValue = ((BaseLayer) anObject).getValue();
        }
        catch (TransformException e)
        {
          thisValue = null;
          targetLayerValue = null;
          Utils.reportException(null, e, m_logger);
        }

        //if same layer name then return true
        if ((null != thisValue && null != targetLayerValue) 
            && thisValue.equals(targetLayerValue))
        {
          // Names must be non-null and equal. Two layers that both have null names never match
          // here.
          return true;
        }

        return false;
    }

    /**
     * Compares the value of the layer name. This method will return true if
     * they are equal, same objects or point to the same layer instance.
     * @param layer
     *            object to test
     * @return boolean
     * @see   #equals(Object) 
     */
    public boolean equals(LayerInterface layer)
    {
        return this.equals((Object) layer);
    }

    /**
     * Return this class as the metadata map.  This class has the set of metadata stored 
     * in the extended hash table.
     * 
     */
    public HashMap getMetadataMap()
    {
        // return this class because it contains the metadata hash table.
        return this;
    }

    /**
     * Get the layer metadata supported map if any.
     * 
     * @return {@code LayerMetadataMap}
     */
    public LayerMetadataMap getSupportedLayerMetadataMap()
    {
      // All supported maps come from the definition, so m_def must be set before these are called.
      return m_def.getSupportedLayerMetadataMap();
    }

    public MetadataMap getSupportedMetadataMap()
    {
        return m_def.getSupportedMetadataMap();
    }

    @Override
    public DataMap getSupportedDataMap()
    {
      return m_def.getSupportedDataMap();
    }

    /**
     * Get the layer definition base
     * @return {@code LayerDefinition}
     */
    public LayerDefinition getLayerDefinition()
    {
      return m_layerDef;
    }
}
