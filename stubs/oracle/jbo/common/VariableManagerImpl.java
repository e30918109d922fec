/* Stand-in helper of the binding framework: a variable value manager holding named variables in memory;
 * a variable's value is its default value. */
package oracle.jbo.common;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.NameClashException;
import oracle.jbo.NoDefException;
import oracle.jbo.Variable;
import oracle.jbo.VariableValueManager;

public class VariableManagerImpl implements VariableValueManager
{
  private final Map<String, Variable> mVars = new HashMap<String, Variable>();

  public void addVariable(Variable var)
  {
    if (mVars.containsKey(var.getName()))
      throw new NameClashException(var.getName());
    replaceVariable(var);
  }

  public void replaceVariable(Variable var)
  {
    mVars.put(var.getName(), var);
    var.setVariableManager(this);
  }

  public void removeVariable(String name)
  {
    Variable var = mVars.remove(name);
    if (var != null)
      var.setVariableManager(null);
  }

  public Object getVariableValue(String name)
  {
    Variable var = mVars.get(name);
    if (var == null)
      throw new NoDefException(name);
    // Always the default value; unlike the framework, this stub keeps no values set apart from it.
    return var.getDefaultValue();
  }
}
