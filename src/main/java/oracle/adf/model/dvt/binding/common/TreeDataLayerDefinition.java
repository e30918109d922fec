package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.transform.TreeDataLayer;
import oracle.adf.model.dvt.binding.transform.TreeDefinition;
import oracle.dss.util.transform.LayerInterface;

/**
 * Implementation of LayerDefinition used for Tree components.
 */

@Deprecated
public class TreeDataLayerDefinition extends LayerDefinition {
  private static final long serialVersionUID = 1L;

  protected ArrayList<DataItemDefinition> m_dataItems = new ArrayList<DataItemDefinition>();
  protected String m_layerName;

  /**
   * Create a TreeDataLayerDefinition.
   *
   * @param layerName
   *          The name of the layer.
   */
  public TreeDataLayerDefinition(String layerName) {
    // Tree data layers have no value attribute, so the superclass receives null.
    super(null);

    m_layerName = layerName;
  }

  /**
   * Set the name of this layer.
   *
   * @param layerName
   *          The name of the layer.
   */
  public void setLayerName(String layerName) {
    m_layerName = layerName;
  }

  /**
   * Get the name of this layer.
   *
   * @return The name of this layer.
   */
  @Override
  public String getLayerName() {
    return m_layerName;
  }

  /**
   * Adds the given DataItemDefinition to the end of the list.
   *
   * @param dataItemDef
   *          DataItemDefinition to add.
   */
  public boolean addDataItem(DataItemDefinition dataItemDef) {
    // Position -1 means append at the end.
    return addDataItem(-1, dataItemDef);
  }

  /**
   * Adds the given DataItemDefinition at the specified index.
   *
   * @param pos
   *          Index at which the DataItemDefinition will be added. A 0-based
   *          index i.e. the first DataItemDefinition will be index 0.
   * @param dataItemDef
   *          DataItemDefinition to be added.
   */
  public boolean addDataItem(int pos, DataItemDefinition dataItemDef) {
    // Validate the pos
    if (m_dataItems.contains(dataItemDef) || (pos > m_dataItems.size())) {
      // Rejects duplicates and positions past the end; a position equal to the size appends.
      // Negative positions other than -1 are not caught here and reach ArrayList.add, which
      // throws.
      return false;
    }

    if (pos == -1) // Append
    {
      m_dataItems.add(dataItemDef);
    } else {
      m_dataItems.add(pos, dataItemDef);
    }

    return true;
  }

  /**
   * Returns the data item definitions that were added to this data layer
   * definition.
   *
   * @return List of data item definitions.
   */
  public ArrayList<DataItemDefinition> getDataItems() {
    // Returns the live list, so callers can bypass the duplicate and position checks.
    return m_dataItems;
  }

  /**
   * Creates a TreeDataLayer that graphs the information represented by this
   * TreeDataLayerDefinition.
   *
   * @return New TreeDataLayer.
   */
  @Override
  public LayerInterface toLayerInterface(CommonDefinition cubeDef) {
    // Assumes cubeDef is a TreeDefinition; any other type throws ClassCastException.
    return new TreeDataLayer(this, (TreeDefinition) cubeDef);
  }
}
