/*
 * A layer whose name is fixed to "__ArtificialLayer" and whose label is always empty; everything
 * else comes from BaseLayer.
 */
package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.dss.util.transform.TransformException;

@Deprecated
public class ArtificialLayer extends BaseLayer
{
    private static final long   serialVersionUID = 1L;

    public ArtificialLayer(CommonDefinition def, LayerDefinition layerDef)
    {
        super(def, layerDef);

        // BaseLayer.getValue reads this key, so this literal is the layer name; it is not an EL
        // expression, so it is returned as is.
        put("layerName", "__ArtificialLayer");
    }

    @Override
    public Object getMetadata(String type) throws TransformException
    {
        // suppress return of layer label for the artificial layer
        if ("layerLabel".equals(type))
        {
            // Returning an empty string skips BaseLayer's label lookup through dimDisplayName, the
            // layer name and the UI helper label.
            return "";
        }

        // default otherwise
        return super.getMetadata(type);
    }
}
