/* Stand-in for the binding framework's variable manager (a type only here). */
package oracle.jbo;

public interface VariableManager
{
}
