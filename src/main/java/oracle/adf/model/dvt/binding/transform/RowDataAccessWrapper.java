package oracle.adf.model.dvt.binding.transform;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.TransformException;

/**
 * RowBasedDataAccess implementation that handles adf drill metadata.
 */
@Deprecated
@SuppressWarnings("oracle.jdeveloper.java.deprecated-element")
public class RowDataAccessWrapper extends RowBasedCubicDataAccess{

    protected TransformDefinition m_def = null;

    /**
     * @param def
     * @param rt
     * @param qdrCaching
     * @throws TransformException
     */
    public RowDataAccessWrapper(TransformDefinition def, ResultTable rt, boolean qdrCaching) throws TransformException {
        // Initialization runs only after m_def is set, so drill metadata lookups during init can
        // see the definition.
        super(rt, qdrCaching, true);
        m_def = def;
        init(rt);
    }

    /**
     * Returns whether the given layer is the artificial layer.
     * @param edge
     * @param layer
     * @return
     * @throws EdgeOutOfRangeException
     * @throws LayerOutOfRangeException
     */
    private boolean isArtificialLayer(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException {
        // Looks the layer up by name on the wrapped data, so this costs a metadata call each time
        // it is used.
        return "__ArtificialLayer".equals(getLayerMetadata(edge, layer, "layerName"));
    }

    /**
     * Returns whether metadata of the given type is read from the next layer
     * when the requested layer is the artificial layer.
     *
     * @param type
     * @return
     */
    private boolean isMetadataInNextLayer(String type){
        if(type == null){
            return false;
        } else {
            // Drill state and drill parent labels belong to the real layer after the artificial
            // one.
            return type.equals("drillState") ||
                    type.equals("drillParentDate") ||
                    type.equals("drillParentDateSpan") ||
                    type.equals("drillParentLongName") ||
                    type.equals("drillParentMediumName") ||
                    type.equals("drillParentShortName");
        }
    }

    // drill metadata is computed from the current hPos and layer
    @Override
    public synchronized Object getMemberMetadata(int edge,
                                                 int[] hPos,
                                                 int memberLayer,
                                                 int hIndex,
                                                 String type)
            throws EdgeOutOfRangeException,
            LayerOutOfRangeException,
            SliceOutOfRangeException {
       // Drill state is computed whenever any drill type is set; parent labels are computed only
       // for REPLACE drilling. Everything else comes from the base data.
       Drill.DrillType drillType = m_def.getDrillType();
       if (drillType != null && drillType != Drill.DrillType.NONE &&
            "drillState".equals(type)) {
            return m_def.getDrillState(this, edge, hPos, memberLayer, hIndex);
        } else if (drillType != null && drillType == Drill.DrillType.REPLACE &&
                   ("drillParentLongName".equals(type) ||
                    "drillParentMediumName".equals(type) ||
                    "drillParentShortName".equals(type))) {
            return m_def.getDrillParentLabel(this, edge, hPos, memberLayer, hIndex);
        } else {
            return super.getMemberMetadata(edge, hPos, memberLayer, hIndex, type);
        }
    }

    @Override
    public synchronized Object getMemberMetadata(int edge,
                                                 int layer,
                                                 long slice,
                                                 String type) throws EdgeOutOfRangeException,
                                                                     LayerOutOfRangeException,
                                                                     SliceOutOfRangeException {
        Drill.DrillType drillType = m_def.getDrillType();
        if (drillType != null && drillType != Drill.DrillType.NONE && "drillState".equals(type)) {
            // The isMetadataInNextLayer check is always true here because the type is
            // "drillState", so an artificial layer defers to layer + 1 when one exists.
            if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type)){
                // skip 1 layers for these types of metadata
                int layerCount = super.getLayerCount(edge);
                // With 3 layers on the edge, an artificial layer 1 reads layer 2, while an
                // artificial layer 2 has no next layer and stays on 2.
                if(layer + 1 < layerCount){
                    // The slice is cast to int, so slices beyond the int range wrap.
                    return m_def.getDrillState(this, edge, layer + 1, (int)slice);
                }
                // no next layer, use the current one
            }
            return m_def.getDrillState(this, edge, layer, (int)slice);
        } else if (drillType != null && drillType == Drill.DrillType.REPLACE &&
                   ("drillParentLongName".equals(type) ||
                    "drillParentMediumName".equals(type) ||
                    "drillParentShortName".equals(type))) {
            if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type)){
                // skip 1 layers for these types of metadata
                int layerCount = super.getLayerCount(edge);
                if(layer + 1 < layerCount){
                    return m_def.getDrillParentLabel(this, edge, layer + 1, (int)slice);
                }
                // no next layer, use the current one
            }
            return m_def.getDrillParentLabel(this, edge, layer, (int)slice);
        } else {
            // On this branch only drillState and drill parent types move to the next layer; other
            // types stay on the requested layer.
            if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type)){
                // skip 1 layers for these types of metadata
                int layerCount = super.getLayerCount(edge);
                if(layer + 1 < layerCount){
                    return super.getMemberMetadata(edge, layer + 1, slice, type);
                }
                // no next layer, use the current one
            }
            return super.getMemberMetadata(edge, layer, slice, type);
        }
    }
}
