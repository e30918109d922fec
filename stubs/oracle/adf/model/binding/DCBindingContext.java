/* Stand-in for the binding framework's binding context: the registered data controls and the loader of page
 * definitions.
 *
 * Page-definition layout (the element and attribute names the loader reads):
 *   <pageDefinition id="salesPage">                              (id optional: else the file name without extension)
 *     <executables>
 *       <iterator id="SalesIter" Binds="Sales" DataControl="csv" RangeSize="-1"/>
 *     </executables>                                             (DataControl optional: else the first registered;
 *     <bindings>                                                  RangeSize optional: -1, all rows)
 *       <graph xmlns="http://xmlns.oracle.com/adfm/dvt" id="g1" IterBinding="SalesIter"> ... </graph>
 *     </bindings>
 *   </pageDefinition>
 * Each element under <bindings> becomes a control binding through the DCDefinitionFactory registered for its
 * namespace: the factory's definition is loaded from the element (id, IterBinding, ChangeEventPolicy, then
 * loadChildrenFromXML) and makes the binding (DCControlBindingDef.createControlBinding). A failure is reported to
 * the container (DCBindingContainer.getExceptionsList()), naming the binding, and that binding is left out. An
 * iterator is reported when its data control is missing (and left out) or does not serve its collection. The
 * container keeps the document it was loaded from (getPageDefinitionDocument()); loadPageDefinition(Document)
 * loads one again from it. */
package oracle.adf.model.binding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.binding.DataControl;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DCBindingContext
{
  private static int sFrames = 0;

  private final Map<String, DCDataControl> mDataControls = new LinkedHashMap<String, DCDataControl>();
  private final String mFrame;

  public DCBindingContext()
  {
    synchronized (DCBindingContext.class)
    {
      mFrame = "frame" + (++sFrames);
    }
  }

  public void addDataControl(DataControl dc)
  {
    mDataControls.put(dc.getName(), new DCDataControl(dc));
  }

  /** The data control of that name; with a null name the first one registered. */
  public DCDataControl findDataControl(String name)
  {
    if (name == null)
      return mDataControls.isEmpty() ? null : mDataControls.values().iterator().next();
    return mDataControls.get(name);
  }

  /** The data control frame the bindings run in: one per context, so view-scope state keys differ by context. */
  public String getCurrentDataControlFrame()
  {
    return mFrame;
  }

  public DCBindingContainer loadPageDefinition(File file) throws Exception
  {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    return loadPageDefinition(dbf.newDocumentBuilder().parse(file));
  }

  /** Loads a page definition from its namespace-aware document; the container keeps that document. */
  public DCBindingContainer loadPageDefinition(Document doc)
  {
    Element root = doc.getDocumentElement();
    String uri = doc.getDocumentURI() == null ? "" : doc.getDocumentURI();
    String id = root.hasAttribute("id") ? root.getAttribute("id") :
                uri.replaceFirst(".*/", "").replaceFirst("\\.[^.]*$", "");
    DCBindingContainer container = new DCBindingContainer(this, id, doc);
    for (Element iter : children(children(root, "executables"), "iterator"))
    {
      String dcName = iter.hasAttribute("DataControl") ? iter.getAttribute("DataControl") : null;
      DCDataControl dc = findDataControl(dcName);
      if (dc == null)
      {
        container.reportException(new IllegalArgumentException("Iterator " + iter.getAttribute("id") +
                                                               ": no data control " + dcName));
        continue;
      }
      try
      {
        if (dc.getAdaptedDC().getCollection(iter.getAttribute("Binds")) == null)
          throw new IllegalArgumentException("Iterator " + iter.getAttribute("id") + ": data control " +
                                             dc.getAdaptedDC().getName() + " has no collection " +
                                             iter.getAttribute("Binds"));
      }
      catch (RuntimeException e)
      {
        container.reportException(e);
      }
      int rangeSize = iter.hasAttribute("RangeSize") ? Integer.parseInt(iter.getAttribute("RangeSize").trim()) : -1;
      container.addIteratorBinding(new JUIteratorBinding(iter.getAttribute("id"), dc,
                                                         iter.getAttribute("Binds"), rangeSize));
    }
    for (Element el : children(children(root, "bindings"), null))
    {
      try
      {
        DCDefinitionFactory factory = DCDefinitionFactory.find(el.getNamespaceURI());
        if (factory == null)
          throw new IllegalStateException("No definition factory for namespace " + el.getNamespaceURI() +
                                          " (element " + el.getLocalName() + ")");
        DefElement defElem = new DefElement(el);
        DCControlBindingDef def = factory.createControlDef(defElem);
        if (def == null)
          throw new IllegalStateException("No definition for element " + el.getLocalName());
        def.loadFromXML(defElem);
        def.createControlBinding(container);
      }
      catch (RuntimeException e)
      {
        container.reportException(new IllegalStateException("Binding " + el.getAttribute("id") + ": " +
                                                            e.getMessage(), e));
      }
    }
    return container;
  }

  private static List<Element> children(List<Element> parents, String name)
  {
    List<Element> list = new ArrayList<Element>();
    for (Element parent : parents)
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element && (name == null || name.equals(n.getLocalName())))
          list.add((Element)n);
    return list;
  }

  private static List<Element> children(Element parent, String name)
  {
    List<Element> one = new ArrayList<Element>();
    one.add(parent);
    return children(one, name);
  }
}
