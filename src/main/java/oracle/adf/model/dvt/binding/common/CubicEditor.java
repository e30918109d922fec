package oracle.adf.model.dvt.binding.common;

/**
 * Edits the layout of a cubic binding's definition: adds and removes layers
 * on an edge and data items on the data layer. A position of -1 appends.
 */
public interface CubicEditor
{
  public boolean addLayer(int edge, LayerDefinition layerDef);

  /**
   * pos indexes the edge's layers; -1 appends.
   */
  public boolean addLayer(int edge, int pos, LayerDefinition layerDef);

  public boolean removeLayer(int edge, int pos);

  public boolean addDataItem(DataItemDefinition dataItemDef);

  /**
   * pos indexes the data layer's items; -1 appends.
   */
  public boolean addDataItem(int pos, DataItemDefinition dataItemDef);

  public boolean removeDataItem(int pos);
}
