/*
 * Describes a fixed layer whose name and label are both the layer value, and also carries the
 * member value that LiteralMember reads and evaluates. Two instances are equal when their layer
 * values match.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.transform.LayerInterface;

/**
 * Transformation interface implementation used to access Metadata for literal definitions.
 */
@Deprecated
@SuppressWarnings("oracle.jdeveloper.java.deprecated-element")
public class LiteralLayer implements LayerInterface{
    private String m_layerValue;
    private String m_memberValue;

    public LiteralLayer(String layerValue, String memberValue){
        m_layerValue = layerValue;
        m_memberValue = memberValue;
    }

    public String getValue() {
        return getLayerValue();
    }

    public String getLayerValue(){
        return m_layerValue;
    }

    public String getMemberValue(){
        return m_memberValue;
    }

    /**
     * Every literal layer is reported as not a measure, and only the name and label types get an
     * answer; any other type, such as a display name, gives null.
     */
    public Object getMetadata(String type) {
        if ("dimIsMeasure".equals(type)) {
            return false;
        }  else if ("layerName".equals(type) ||
                   "layerLabel".equals(type)) {
            return m_layerValue;
        }
        else {
          //all other types are ignored, null expected
          return null;
        }
    }


    public boolean equals(Object o) {
        if(super.equals(o)){
            return true;
        } else if(o instanceof LiteralLayer){
            // Only layer values are compared, so two layers with the same layer value but
            // different member values count as equal.
            return m_layerValue.equals(((LiteralLayer) o).m_layerValue);
        } else {
            return false;
        }
    }
}
