package oracle.adf.model.cube;

import java.util.HashMap;

/**
 * Maps target attribute names to the layer and metadata type they stand for.
 */
public class AttributeMap extends HashMap<String, LayerTypePair>
{
  /**
   * Keys are made in build as layer_type: Year_label maps to (Year, label).
   */
  private static final long serialVersionUID = 1L;
}
