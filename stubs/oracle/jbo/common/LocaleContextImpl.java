/* Stand-in helper of the binding framework: a locale context around a Locale. */
package oracle.jbo.common;

import java.util.Locale;

import oracle.jbo.LocaleContext;

public class LocaleContextImpl implements LocaleContext
{
  private final Locale mLocale;

  public LocaleContextImpl(Locale locale)
  {
    mLocale = locale;
  }

  public Locale getLocale()
  {
    return mLocale;
  }
}
