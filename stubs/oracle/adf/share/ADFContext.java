/* Stand-in for the framework's context: one current context (never null) with a settable locale and named
 * scope maps ("viewScope" and any other name) living as long as the context. */
package oracle.adf.share;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ADFContext
{
  /**
   * One context is shared by all threads here, unlike the framework's ADFContext, which is bound
   * to the current thread.
   */
  private static final ADFContext sCurrent = new ADFContext();

  private final Map<String, Map> mScopes = new HashMap<String, Map>();
  private Locale mLocale;

  public static ADFContext getCurrent()
  {
    return sCurrent;
  }

  /** The locale set here, else null (callers fall back to the default locale). */
  public Locale getLocale()
  {
    return mLocale;
  }

  public void setLocale(Locale locale)
  {
    mLocale = locale;
  }

  public synchronized Map getScope(String name)
  {
    Map scope = mScopes.get(name);
    if (scope == null)
    {
      scope = new HashMap();
      mScopes.put(name, scope);
    }
    return scope;
  }
}
