/* Stand-in for the binding framework's value serializer (a type only here). */
package oracle.jbo.domain;

public interface ValueSerializer
{
}
