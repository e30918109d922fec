/* Stand-in for the binding framework's variable manager owner (a type only here). */
package oracle.jbo;

public interface VariableManagerOwnerBase
{
}
