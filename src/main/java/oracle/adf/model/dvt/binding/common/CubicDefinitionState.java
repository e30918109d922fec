package oracle.adf.model.dvt.binding.common;

 @Deprecated
public abstract class CubicDefinitionState extends CommonDefinitionState
{
 /*
  * As a subclass of Serializable, this class needs a serial version UID.
  */
 private static final long serialVersionUID = 1L;
 
  public CubicDefinitionState()
  {
  }

  /**
   * Called lazily by CubicBinding.getProjection() after it sets the type bindings. The result may
   * not be a CommonDefinition.
   */
  protected abstract CubicDefinition createCubicDefinition();
}
