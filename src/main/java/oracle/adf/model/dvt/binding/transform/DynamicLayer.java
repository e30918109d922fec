/*
 * A layer built only from a name and an optional display label. The label is stored as
 * dimDisplayName only when it is non-null, and the key is left absent otherwise.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;

@Deprecated
public class DynamicLayer extends BaseLayer
{
    private static final long serialVersionUID = 1L;

    public DynamicLayer(String strLayerName, String itemLabel, CommonDefinition def, LayerDefinition layerDef)
    {
        super(def, layerDef);

        this.put("layerName", strLayerName);
        if (itemLabel != null)
        {
            this.put("dimDisplayName", itemLabel);
        }
    }
}
