package oracle.adf.model.dvt.binding.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Implementation of LayerDefinition used for Tree components.
 */

@Deprecated
public class TreeLayerDefinition extends LayerDefinition {
  private static final long serialVersionUID = 1L;

  protected String m_layerName;
  protected List<String> m_dataAttrs;
  protected String m_defName;
  protected String m_childAccessor;

  /**
   * Create a TreeLayerDefinition object with the given value. The value
   * specifies what will be shown for each node in the layer.
   *
   * @param valueAttr
   *          The attribute for the value in the layer.
   */
  public TreeLayerDefinition(String valueAttr) {
    super(valueAttr);
  }

  /**
   * Sets the definition name for the layer.
   *
   * @param defName
   *          The definition name for the layer.
   */
  public void setDefName(String defName) {
    m_defName = defName;
  }

  public String getDefName() {
    return m_defName;
  }

  /**
   * Return the name of this layer.
   *
   * @return String name of this layer.
   */
  @Override
  public String getLayerName() {
    return m_layerName;
  }

  /**
   * Set the name of the layer.
   *
   * @param layerName
   *          String representing the name of this layer.
   */
  public void setLayerName(String layerName) {
    m_layerName = layerName;
  }

  /**
   * Returns a List containing the metric attribute names that were added to
   * this data layer definition.
   *
   * @return List containing the metric attribute names.
   */
  public List<String> getDataAttributes() {
    return m_dataAttrs;
  }

  /**
   * Sets the List of metric attribute name for the data layer.
   *
   * @param dataAttrs List of metric attribute name for the data layer
   */
  public void setDataAttributes(List<String> dataAttrs) {
    m_dataAttrs = dataAttrs;
  }

  /**
   * Set the child accessor to use for this layer. This accessor should be
   * available from the previous layer in this edge (or, if this is the first
   * layer, then from the current value of the view accessor).
   *
   * @param childAccessor
   *          The child accessor to use for this layer.
   */
  public void setChildAccessor(String childAccessor) {
    m_childAccessor = childAccessor;
  }

  /**
   * Get the child accessor used for this layer. This accessor should be
   * available from the previous layer in this edge (or, if this is the first
   * layer, then from the current value of the view accessor).
   *
   * @return The child accessor being used for this layer.
   */
  public String getChildAccessor() {
    return m_childAccessor;
  }

  /**
   * Creates a JUCtrlHierTypeBinding object using the information defined by
   * this TreeLayerDefinition.
   *
   * @return JUCtrlHierTypeBinding defined by the TreeLayerDefinition.
   */
  public JUCtrlHierTypeBinding generateTypeBinding() {
    // Copies the attribute set into a list because the binding generator takes an ArrayList; order
    // follows set iteration.
    ArrayList<String> attrs = new ArrayList<String>();
    attrs.addAll(getAttributes());

    // Child accessor and definition name may still be null if their setters were never called.
    return Utils.generateTypeBinding(m_childAccessor, attrs, m_defName);
  }

  @Override
  public Set<String> getAttributes() {
    // Starts from the superclass attributes, then adds the data attributes.
    Set<String> attributes = super.getAttributes();

    // add in the attributes used in the data layer
    attributes.addAll(m_dataAttrs);

    // m_dataAttrs must be set first; addAll throws NullPointerException while it is still null.
    return attributes;
  }
}
