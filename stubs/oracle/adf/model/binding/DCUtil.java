/* Stand-in for the binding framework's EL helper, in the plainest form: #{a.b.c} (or ${...}) is a dotted path.
 * Its first name is "bindings" (the container), a binding or iterator of the container, or else a key that some
 * control binding of the container answers through get() (e.g. "row"). Each next name is read from the object
 * reached so far: a container gives its binding or iterator of that name, a binding its get(name) (a node
 * binding: the row's attribute), an iterator its current row's attribute, a row its attribute, a map its value.
 * A text holding exactly one expression gives the object; a text mixing expressions and plain text gives the
 * text with each expression replaced by its value. */
package oracle.adf.model.binding;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;

public class DCUtil
{
  private static final Pattern EL = Pattern.compile("[#$]\\{([^}]*)\\}");

  public static Object elEvaluate(DCBindingContext context, Object bindingContainer, String expression)
  {
    DCBindingContainer container = (DCBindingContainer)bindingContainer;
    Matcher m = EL.matcher(expression);
    if (m.matches())
      return evaluatePath(container, m.group(1).trim());
    StringBuffer sb = new StringBuffer();
    while (m.find())
    {
      Object value = evaluatePath(container, m.group(1).trim());
      m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value.toString()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  private static Object evaluatePath(DCBindingContainer container, String path)
  {
    // Only dotted names are followed here. Bracket access, operators and function calls, which EL
    // evaluates, are not, and a path using them mostly gives null.
    String[] names = path.split("\\s*\\.\\s*");
    Object obj;
    if ("bindings".equals(names[0]))
      obj = container;
    else
    {
      obj = step(container, names[0]);
      if (obj == null && container != null)
      {
        for (DCControlBinding binding : container.getCtrlBindingList())
        {
          if (binding instanceof JUCtrlValueBinding && (obj = ((JUCtrlValueBinding)binding).get(names[0])) != null)
            break;
        }
      }
    }
    for (int i = 1; i < names.length && obj != null; i++)
      obj = step(obj, names[i]);
    return obj;
  }

  private static Object step(Object obj, String name)
  {
    if (obj instanceof DCBindingContainer)
    {
      DCBindingContainer bc = (DCBindingContainer)obj;
      Object found = bc.findCtrlBinding(name);
      return found != null ? found : bc.findIteratorBinding(name);
    }
    if (obj instanceof JUCtrlValueBinding)
      return ((JUCtrlValueBinding)obj).get(name);
    if (obj instanceof DCIteratorBinding)
    {
      Row row = ((DCIteratorBinding)obj).getCurrentRow();
      return row == null ? null : row.getAttribute(name);
    }
    if (obj instanceof Row)
      return ((Row)obj).getAttribute(name);
    if (obj instanceof Map)
      return ((Map)obj).get(name);
    return null;
  }
}
