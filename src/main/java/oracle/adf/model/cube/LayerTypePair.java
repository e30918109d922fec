package oracle.adf.model.cube;

/**
 * The layer and the layer metadata type that a target attribute name stands for.
 */
public class LayerTypePair
{
  public String m_layer;
  public String m_metadataType;

  /**
   * Fields are public and unchecked; either may be null.
   */
  public LayerTypePair(String layer, String metadataType)
  {
    m_layer = layer;
    m_metadataType = metadataType;
  }
}
