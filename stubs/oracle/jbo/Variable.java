/* Stand-in for the binding framework's variable. */
package oracle.jbo;

public interface Variable
{
  String getName();

  Object getDefaultValue();

  void setVariableManager(VariableManager vm);
}
