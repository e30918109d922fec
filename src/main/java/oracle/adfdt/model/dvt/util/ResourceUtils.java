/*
 * Looks up localized DVT dialog titles in the DvtSchemaBundle resource bundle. Each title method
 * maps its arguments to a fixed resource key and passes it to getResource, which resolves the
 * bundle for the current ADF locale. getMapThemeTitle first splits on create versus edit mode,
 * then on the map theme component name, with a generic map key as the fallback in each mode.
 */
package oracle.adfdt.model.dvt.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.adfdt.model.dvt.resource.DvtSchemaBundle;

/**
 * The Developer Tools ModelLayer DVT Resource Utils
 */
@Deprecated
public class ResourceUtils
{

  /** Map Theme Component Name constants */
  private static final String MAP_THEME_COMPONENT_POINT = "mapPointTheme";
  /**
   * Component names that getMapThemeTitle compares against; matching uses String.equals, so case
   * and spelling must agree exactly.
   */
  private static final String MAP_THEME_COMPONENT_PIE_GRAPH = "mapPieGraphTheme";
  private static final String MAP_THEME_COMPONENT_BAR_GRAPH = "mapBarGraphTheme";
  private static final String MAP_THEME_COMPONENT_COLOR = "mapColorTheme";
  private static final String MAP_THEME_COMPONENT_PREDEFINED = "predefinedTheme";
  
  protected ResourceUtils()
  {
  }  
  
  public static String getResource(String strResourceKey)
  {
    // The locale is read from the current ADFContext on every call, so each lookup follows that
    // context's locale.
    Locale locale = ADFContext.getCurrent().getLocale();
    // A context without a locale falls back to the JVM default so that a bundle can still be
    // resolved.
    if( locale == null )
      locale = Locale.getDefault();
  
    ResourceBundle bundle = DvtSchemaBundle.getBundle(DvtSchemaBundle.class.getName(), locale);
    // ResourceBundle.getString throws MissingResourceException for an unknown key instead of
    // returning null.
    return bundle.getString(strResourceKey);
  }
    
  
  /**
   * Returns Graph Mixed Frequency title
   */
  static public String getGraphMixedFrequencyTitle(boolean bEditBinding)
  {
    // false selects the create-binding title, true the edit-binding title.
    if(!bEditBinding)
    {
      return ResourceUtils.getResource( "GRAPH_MF_CREATE_BINDING_TITLE" );
    }
    else
    {
      return ResourceUtils.getResource( "GRAPH_MF_EDIT_BINDING_TITLE" );
    }
  }


  /**
   * Returns Map Theme title
   */
  static public String getMapThemeTitle(boolean bIsEditBinding,
                                      String strComponentName)
  {
    // Create-mode branch. For example, false with "mapColorTheme" returns the
    // MAP_COLOR_THEME_CREATE_BINDING_TITLE text.
    if(!bIsEditBinding)
    {
      if( MAP_THEME_COMPONENT_BAR_GRAPH.equals( strComponentName ) )
      {
        return ResourceUtils.getResource( "MAP_BAR_THEME_CREATE_BINDING_TITLE" );
      }
      else  if( MAP_THEME_COMPONENT_COLOR.equals( strComponentName ) )
      {
        return ResourceUtils.getResource( "MAP_COLOR_THEME_CREATE_BINDING_TITLE" );
      }
      else if( MAP_THEME_COMPONENT_PIE_GRAPH.equals( strComponentName ) )
      {
        return ResourceUtils.getResource( "MAP_PIE_THEME_CREATE_BINDING_TITLE" );
      }
      else if( MAP_THEME_COMPONENT_POINT.equals( strComponentName ) )
      {
        return ResourceUtils.getResource( "MAP_POINT_THEME_CREATE_BINDING_TITLE" );
      }
      else if( MAP_THEME_COMPONENT_PREDEFINED.equals( strComponentName ) )
      {
        return ResourceUtils.getResource( "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE" );
      }
      else
      {
        // A null or unrecognized component name lands here, since each check calls equals on the
        // constant.
        return ResourceUtils.getResource( "MAP_CREATE_BINDING_TITLE" );
      }
    }
    // Reached only in edit mode; these checks mirror the create branch with EDIT keys.
    if( MAP_THEME_COMPONENT_BAR_GRAPH.equals( strComponentName ) )
    {
      return ResourceUtils.getResource( "MAP_BAR_THEME_EDIT_BINDING_TITLE" );
    }
    else if( MAP_THEME_COMPONENT_COLOR.equals( strComponentName ) )
    {
      return ResourceUtils.getResource( "MAP_COLOR_THEME_EDIT_BINDING_TITLE" );
    }
    else if( MAP_THEME_COMPONENT_PIE_GRAPH.equals( strComponentName ) )
    {
      return ResourceUtils.getResource( "MAP_PIE_THEME_EDIT_BINDING_TITLE" );
    }
    else if( MAP_THEME_COMPONENT_POINT.equals( strComponentName ) )
    {
      return ResourceUtils.getResource( "MAP_POINT_THEME_EDIT_BINDING_TITLE" );
    }
    else if( MAP_THEME_COMPONENT_PREDEFINED.equals( strComponentName ) )
    {
      return ResourceUtils.getResource( "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE" );
    }
    else
    {
      return ResourceUtils.getResource( "MAP_EDIT_BINDING_TITLE" );
    }
  }


  /**
   * Returns the graph binding title for the given resource key
   * @param resourceKey String. The resource string key
   *
   * @see oracle.adfdt.model.dvt.resource.DvtSchemaBundle
   */
  static public String getGraphBindingTitle(String resourceKey)
  { 
    // Any bundle key passes straight through; nothing restricts it to graph titles.
    return getResource( resourceKey );
  }
}
