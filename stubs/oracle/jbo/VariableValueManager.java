/* Stand-in for the binding framework's variable value manager: named variables and their values. */
package oracle.jbo;

public interface VariableValueManager extends VariableManager
{
  /** @throws NameClashException when the name is taken */
  void addVariable(Variable var);

  void replaceVariable(Variable var);

  void removeVariable(String name);

  /** The variable's value, else its default value. @throws NoDefException when undefined */
  Object getVariableValue(String name);
}
