/* Stand-in for the binding framework's value formatter: numbers through DecimalFormat, dates through
 * SimpleDateFormat, anything else through MessageFormat. */
package oracle.jbo.format;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Formatter
{
  public String format(String fmt, Object value)
  {
    try
    {
      if (value instanceof Number)
        return new DecimalFormat(fmt).format(value);
      if (value instanceof Date)
        return new SimpleDateFormat(fmt).format((Date)value);
      return MessageFormat.format(fmt, value);
    }
    catch (RuntimeException e)
    {
      throw new FormatErrorException("Cannot format " + value + " with " + fmt, e);
    }
  }
}
