/* Stand-in for the binding framework's "name already taken" exception. */
package oracle.jbo;

public class NameClashException extends RuntimeException
{
  public NameClashException(String name)
  {
    super("Name already defined: " + name);
  }
}
