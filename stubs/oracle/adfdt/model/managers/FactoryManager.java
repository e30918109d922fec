// Stand-in for the design-time host's registry of element object factories, one per namespace.
package oracle.adfdt.model.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ElementObjectFactory;
import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Element;

public class FactoryManager {
  private static final FactoryManager s_instance = new FactoryManager();
  private final Map<String, ElementObjectFactory> m_factories = new ConcurrentHashMap<>();

  public static FactoryManager getInstance() { return s_instance; }

  /** Registers (or replaces) the factory of its namespace. */
  public void registerFactory(ElementObjectFactory factory) {
    m_factories.put(factory.getNameSpaceUrl(), factory);
  }

  /**
   * The object the factory of the element's namespace makes for it, initialized from the element;
   * null when no factory is registered there or the factory makes nothing.
   */
  public BaseElementObject createElementObject(TransactionManager tm, Element element) {
    ElementObjectFactory f = element.getNamespaceURI() == null ? null : m_factories.get(element.getNamespaceURI());
    BaseElementObject obj = f == null ? null : f.create(element);
    if (obj != null)
      obj.initializeFromElement(tm, element);
    return obj;
  }
}
