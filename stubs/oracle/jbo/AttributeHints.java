/* Stand-in for the binding framework's attribute UI hints: label and format of an attribute. */
package oracle.jbo;

import oracle.jbo.format.Formatter;

public interface AttributeHints
{
  String getLabel(LocaleContext locale);

  boolean hasFormatInformation(LocaleContext locale);

  Formatter getFormatter(LocaleContext locale);

  String getFormat(LocaleContext locale);
}
