/* Stand-in for the binding framework's value binding: attribute values of a current row (the iterator's current
 * row here; a node's own row in a node binding) and a key/value store reached through get/put, which route to
 * internalGet/internalPut. An attribute name shown by the binding that the iterator's rows do not define (when they
 * define any) raises NoDefException; an EL text (#{...}, ${...}) in its place gets a plain Object definition. */
package oracle.jbo.uicli.binding;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.jbo.AttributeDef;
import oracle.jbo.LocaleContext;
import oracle.jbo.NoDefException;
import oracle.jbo.Row;
import oracle.jbo.common.AttributeDefImpl;
import oracle.jbo.common.LocaleContextImpl;

public class JUCtrlValueBinding extends DCControlBinding
{
  private final Map<String, Object> mValues = new HashMap<String, Object>();

  public JUIteratorBinding getIteratorBinding()
  {
    return (JUIteratorBinding)getDCIteratorBinding();
  }

  public void setIteratorBinding(JUIteratorBinding iterBinding)
  {
    setDCIteratorBinding(iterBinding);
  }

  /** The row whose attributes this binding shows. */
  protected Row getCurrentRow()
  {
    DCIteratorBinding iter = getDCIteratorBinding();
    return iter == null ? null : iter.getCurrentRow();
  }

  /** The names of the attributes shown; null for all of the iterator's. */
  protected String[] getAttributeNames()
  {
    return null;
  }

  public AttributeDef[] getAttributeDefs()
  {
    DCIteratorBinding iter = getDCIteratorBinding();
    String[] names = getAttributeNames();
    if (names == null)
      return iter == null ? new AttributeDef[0] : iter.getAttributeDefs();
    AttributeDef[] defs = new AttributeDef[names.length];
    for (int i = 0; i < names.length; i++)
    {
      defs[i] = iter == null ? null : iter.findAttributeDef(names[i]);
      if (defs[i] == null && iter != null && iter.getAttributeDefs().length > 0 && !names[i].contains("#{") &&
          !names[i].contains("${"))
        throw new NoDefException("attribute " + names[i] + " of " + iter.getStructureDefName());
      if (defs[i] == null)
        defs[i] = new AttributeDefImpl(names[i], Object.class, false);
    }
    return defs;
  }

  public AttributeDef lookupAttributeDef(String name)
  {
    for (AttributeDef def : getAttributeDefs())
      if (def != null && def.getName().equals(name))
        return def;
    DCIteratorBinding iter = getDCIteratorBinding();
    return iter == null ? null : iter.findAttributeDef(name);
  }

  public int getAttributeIndexOf(String name)
  {
    AttributeDef[] defs = getAttributeDefs();
    for (int i = 0; i < defs.length; i++)
      if (defs[i] != null && defs[i].getName().equals(name))
        return i;
    return -1;
  }

  public Object getAttribute(String name)
  {
    Row row = getCurrentRow();
    return row == null ? null : row.getAttribute(name);
  }

  /** The value of the attribute at that index of getAttributeDefs(); null for an index out of range. */
  public Object getAttributeValue(int index)
  {
    AttributeDef[] defs = getAttributeDefs();
    return index < 0 || index >= defs.length ? null : getAttribute(defs[index].getName());
  }

  public LocaleContext getLocaleContext()
  {
    Locale locale = ADFContext.getCurrent().getLocale();
    return new LocaleContextImpl(locale != null ? locale : Locale.getDefault());
  }

  public Object get(String key)
  {
    return internalGet(key);
  }

  public void put(String key, Object value)
  {
    internalPut(key, value);
  }

  /** The value put under the key, else the attribute of that name. */
  protected Object internalGet(String key)
  {
    return mValues.containsKey(key) ? mValues.get(key) : getAttribute(key);
  }

  protected void internalPut(String key, Object value)
  {
    mValues.put(key, value);
  }
}
