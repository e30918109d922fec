/* Stand-in for the binding framework's list binding definition (a type only here). */
package oracle.jbo.common;

public interface ListBindingDef
{
}
