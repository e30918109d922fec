package oracle.adf.model.dvt.binding.common;

/**
 * Base implementation of the customization interface.
 */
@Deprecated
public abstract class CommonCustomization implements CubicCustomization
{
}
