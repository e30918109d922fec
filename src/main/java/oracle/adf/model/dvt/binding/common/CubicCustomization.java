package oracle.adf.model.dvt.binding.common;

/*
 * Marker interface for customizations which may be applied to a
 * CommonDefinition.
 */
 @Deprecated
public interface CubicCustomization
{ 
}
