/* Stand-in for the binding framework's binding container: a loaded page definition's iterator and control
 * bindings by name, and the page-definition document they were loaded from. Faults reported to it are kept in
 * order (getExceptionsList()) and logged, not rethrown. */
package oracle.adf.model.binding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;

public class DCBindingContainer
{
  private final DCBindingContext mContext;
  private final String mName;
  private final Document mPageDefDoc;
  private final Map<String, DCIteratorBinding> mIterators = new LinkedHashMap<String, DCIteratorBinding>();
  private final Map<String, DCControlBinding> mControls = new LinkedHashMap<String, DCControlBinding>();
  private final List<Throwable> mExceptions = new ArrayList<Throwable>();

  public DCBindingContainer(DCBindingContext context, String name, Document pageDefDoc)
  {
    mContext = context;
    mName = name;
    mPageDefDoc = pageDefDoc;
  }

  /**
   * Loads a page definition over CSV files: one data control named "csv" holding the files' collections.
   * @see DCBindingContext#loadPageDefinition(File)
   * @see CsvDataControl
   */
  public static DCBindingContainer load(File pageDef, File... csvFiles) throws Exception
  {
    DCBindingContext context = new DCBindingContext();
    context.addDataControl(new CsvDataControl("csv", csvFiles));
    return context.loadPageDefinition(pageDef);
  }

  public String getName()
  {
    return mName;
  }

  /** The page definition (namespace-aware DOM) this container was loaded from. */
  public Document getPageDefinitionDocument()
  {
    return mPageDefDoc;
  }

  public DCBindingContext getBindingContext()
  {
    return mContext;
  }

  public void addIteratorBinding(DCIteratorBinding iter)
  {
    mIterators.put(iter.getName(), iter);
  }

  public void addControlBinding(DCControlBinding binding)
  {
    mControls.put(binding.getName(), binding);
  }

  public DCIteratorBinding findIteratorBinding(String name)
  {
    return mIterators.get(name);
  }

  public DCControlBinding findCtrlBinding(String name)
  {
    return mControls.get(name);
  }

  public List<DCControlBinding> getCtrlBindingList()
  {
    return new ArrayList<DCControlBinding>(mControls.values());
  }

  public void reportException(Throwable t)
  {
    mExceptions.add(t);
    Logger.getLogger(DCBindingContainer.class.getName()).log(Level.FINE, "reported on " + mName, t);
  }

  /** The faults reported so far, oldest first. */
  public List<Throwable> getExceptionsList()
  {
    return mExceptions;
  }
}
