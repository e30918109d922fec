// Stand-in for the design-time host's personalization store: one page definition document per
// binding container, and the control binding elements in it.
package oracle.adfdt.model.personalization;

import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.mds.MDSModelDesignTimeContext;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MDSPersonalizationService {
  private static final Map<Object, Document> s_docs = new WeakHashMap<>();

  /** The page definition kept for the container (a fresh document the first time). */
  public static PageDefinition findOrCreatePDefDocument(MDSModelDesignTimeContext ctx, Object container) {
    Document doc;
    synchronized (s_docs) {
      doc = s_docs.get(container);
      if (doc == null) {
        try {
          DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
          dbf.setNamespaceAware(true);
          doc = dbf.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
          throw new IllegalStateException(e);
        }
        doc.appendChild(doc.createElementNS(null, "pageDefinition"));
        s_docs.put(container, doc);
      }
    }
    PageDefinition pageDef = new PageDefinition();
    pageDef.initializeFromElement(ctx.getTransactionManager(), doc.getDocumentElement());
    return pageDef;
  }

  /**
   * The control binding of that id under the page definition's bindings (created there as an
   * element of the binding kind when missing), made by the factory registered for its namespace.
   */
  public static BaseElementObject findOrCreatePersonalizationControlBinding(MDSModelDesignTimeContext ctx,
      PageDefinition pageDef, BindingInfo info, String name) {
    Element bindings = pageDef.findOrCreateElement(pageDef.getNameSpaceUrl(), "bindings");
    Element ctrl = null;
    for (Node n = bindings.getFirstChild(); n != null && ctrl == null; n = n.getNextSibling())
      if (n instanceof Element && name.equals(((Element) n).getAttribute("id")))
        ctrl = (Element) n;
    if (ctrl == null) {
      ctrl = (Element) bindings.appendChild(pageDef.getDocument().createElementNS(info.getNameSpace(), info.getLocalName()));
      ctrl.setAttribute("id", name);
    }
    return FactoryManager.getInstance().createElementObject(ctx.getTransactionManager(), ctrl);
  }
}
