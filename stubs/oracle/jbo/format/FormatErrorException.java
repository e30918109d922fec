/* Stand-in for the binding framework's formatting failure. */
package oracle.jbo.format;

public class FormatErrorException extends RuntimeException
{
  public FormatErrorException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
