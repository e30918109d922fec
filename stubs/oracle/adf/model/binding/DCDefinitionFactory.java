/* Stand-in for the binding framework's definition factory: the view layer registers one per XML namespace;
 * the page-definition loader asks the factory of a binding element's namespace for its definition. */
package oracle.adf.model.binding;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jbo.mom.xml.DefElement;

public interface DCDefinitionFactory
{
  Map<String, DCDefinitionFactory> REGISTRY = new ConcurrentHashMap<String, DCDefinitionFactory>();

  /** A new, not yet loaded, definition for the element; null when the factory does not know the element. */
  DCControlBindingDef createControlDef(DefElement element);

  static void register(String namespace, DCDefinitionFactory factory)
  {
    REGISTRY.put(namespace, factory);
  }

  static DCDefinitionFactory find(String namespace)
  {
    return namespace == null ? null : REGISTRY.get(namespace);
  }
}
