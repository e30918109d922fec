// Stand-in for the design-time host's helpers over data control structure definitions.
package oracle.adfdt.model.util;

import oracle.binding.meta.StructureDefinition;

public class JSR227Util {
  /** Whether the structure is a view object's: the structures here carry no such mark. */
  public static boolean isViewObject(StructureDefinition sd) { return false; }

  public static String getObjectFullNameProperty(StructureDefinition sd) { return sd.getFullName(); }

  /** The model object (bean structure) behind the structure: none behind the structures here. */
  public static Object getModelObjectProperty(StructureDefinition sd) { return null; }
}
