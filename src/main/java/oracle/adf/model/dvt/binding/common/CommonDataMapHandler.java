package oracle.adf.model.dvt.binding.common;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.mom.xml.DefElement;

/**
 * Base handler class for processing data map metadata and returning
 * the resulting object.
 */
@Deprecated
public abstract class CommonDataMapHandler implements BindingConstants
{
  /**
  * Returns the value of the given attribute of the definition element.
  * 
  * @return the attribute value, or <code>null</code> if the element is
  * <code>null</code> or the attribute is missing or empty
  */
  static protected String _resolveAttribute(DefElement xmlElement, String key)
  {
    // return
    if (xmlElement == null)
    {
      return null;
    }

    // An empty attribute is treated the same as a missing one.
    String found = xmlElement.getAttribute(key);
    if (found != null && found.length() > 0)
    {
      return found;
    }
    
    // Logged at finer level because a missing attribute is normal and the caller falls back to a
    // default.
    m_logger.finer(CommonDataMapHandler.class.getName(), "_resolveAttribute", "Unable to resolve "+key);
    
    return null;
  }
  
  /**
  * Resolves a boolean attribute:<br>
  * -defaultBooleanValue=true: the value is true unless the attribute equals "false" ignoring case<br> 
  * -defaultBooleanValue=false: the value is true only if the attribute equals "true" ignoring case<br> 
  * 
  */
  static protected boolean _resolveBooleanAttribute(DefElement xmlElement, String key, boolean defaultBooleanValue)
  {
    String result = _resolveAttribute(xmlElement, key);
    if (defaultBooleanValue)
    {
      // A missing or empty attribute resolves to null, which is not "false", so the default of
      // true holds.
      return !"false".equalsIgnoreCase(result);
    }
    
    // A missing attribute yields false, and so does any text other than "true".
    return "true".equalsIgnoreCase(result);
  }
  
  /**
   * Shared by all handlers through the static helpers above; it must be initialized before any
   * subclass calls them.
   */
  private static ADFLogger m_logger             = ADFLogger.createADFLogger(CommonDataMapHandler.class);


}
