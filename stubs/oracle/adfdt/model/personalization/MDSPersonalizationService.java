// Stand-in for the design-time host's personalization store: the page definition document a
// binding container was loaded from, and the control binding elements in it.
package oracle.adfdt.model.personalization;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.mds.MDSModelDesignTimeContext;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MDSPersonalizationService {
  /** The page definition the binding container was loaded from. */
  public static PageDefinition findOrCreatePDefDocument(MDSModelDesignTimeContext ctx, Object container) {
    PageDefinition pageDef = new PageDefinition();
    pageDef.initializeFromElement(ctx.getTransactionManager(),
                                  ((DCBindingContainer) container).getPageDefinitionDocument().getDocumentElement());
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
