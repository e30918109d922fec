/* Stand-in for the binding framework's locale context. */
package oracle.jbo;

import java.util.Locale;

public interface LocaleContext
{
  Locale getLocale();
}
