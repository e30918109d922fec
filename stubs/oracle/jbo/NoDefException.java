/* Stand-in for the binding framework's "no such definition" exception. */
package oracle.jbo;

public class NoDefException extends RuntimeException
{
  public NoDefException(String name)
  {
    super("No definition: " + name);
  }
}
