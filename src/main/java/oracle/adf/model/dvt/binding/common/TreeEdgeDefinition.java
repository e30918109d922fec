package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.ArrayList;

import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Holds a list of hierarchy layers that represents an edge in the model.
 * Provides a method to generate the list of JUCtrlHierTypeBinding objects used
 * to configure ADF model.
 */

@Deprecated
public class TreeEdgeDefinition extends ArrayList<TreeLayerDefinition> implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Generate an ArrayList of JUCtrlHierTypeBindings from the layers added to
   * this object.
   *
   * @return ArrayList<JUCtrlHierTypeBinding> containing the generated bindings.
   */
  public ArrayList<JUCtrlHierTypeBinding> generateTypeBindings() {
    // One type binding per layer, in the same order as the layers in this edge.
    ArrayList<JUCtrlHierTypeBinding> typeBindings = new ArrayList<JUCtrlHierTypeBinding>();
    for (TreeLayerDefinition layerDef : this) {
      // Each layer must have its data attributes set before this runs.
      typeBindings.add(layerDef.generateTypeBinding());
    }

    return typeBindings;
  }
}
