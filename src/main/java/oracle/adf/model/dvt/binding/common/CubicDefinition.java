package oracle.adf.model.dvt.binding.common;

import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/*
 * CubicDefinition -- a projection definition providing the type bindings
 * used to build its node hierarchy.
 */
 @Deprecated
public interface CubicDefinition
{
  /**
   * Called from reset() to refresh the binding's type bindings.
   */
  JUCtrlHierTypeBinding[] getTypeBindings();

  /*
   * Accepts 'true' / 'false' value. 'true' indicates this CubicDefinition
   * should be used in caching mode.
   */
  void setCaching(boolean fCaching);

  /*
   * Returns true if this CubicDefinition instance is being used in caching
   * mode.
   */
  boolean isCaching();

}
