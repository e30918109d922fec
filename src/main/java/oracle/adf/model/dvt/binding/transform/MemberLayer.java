package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;

/**
 * Layer interface implementation to get metadata values from member layers defined
 * using Jbo attributes in the underlying view objects or entities.
 */
@Deprecated
public class MemberLayer extends BaseLayer
{
    private static final long serialVersionUID = 1L;

    /**
   * 
   * @param strAttribute
   * @param strLayerLabel
   * @param itemLabel
   * @param definition
   * @param layerDef
   */
    public MemberLayer ( String strAttribute, String strLayerLabel, String itemLabel,
                         CommonDefinition definition, LayerDefinition layerDef )
    {
        // Only the layer name is required; label and display name are stored only when given, so
        // absent keys stay unset.
        super ( definition, layerDef );
        put ( "layerName", strAttribute );
        if (strLayerLabel != null)
            put ( "layerLabel", strLayerLabel );
        if (itemLabel != null)
            put ( "dimDisplayName", itemLabel );
    }
}
