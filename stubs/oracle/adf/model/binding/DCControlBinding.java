/* Stand-in for the binding framework's control binding: name, definition, container and iterator. */
package oracle.adf.model.binding;

public abstract class DCControlBinding
{
  private String mName;
  private DCControlBindingDef mDef;
  private DCBindingContainer mBindingContainer;
  private DCIteratorBinding mIterBinding;

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  /** The container's name and this binding's name, joined by '.'. */
  public String getFullName()
  {
    return mBindingContainer == null ? mName : mBindingContainer.getName() + "." + mName;
  }

  public DCControlBindingDef getDef()
  {
    return mDef;
  }

  public void setDef(DCControlBindingDef def)
  {
    mDef = def;
  }

  public DCBindingContainer getBindingContainer()
  {
    return mBindingContainer;
  }

  public void setBindingContainer(DCBindingContainer container)
  {
    mBindingContainer = container;
  }

  public DCIteratorBinding getDCIteratorBinding()
  {
    return mIterBinding;
  }

  /** Binds this binding to the iterator, which tells it of its row changes (rowsChanged). */
  public void setDCIteratorBinding(DCIteratorBinding iter)
  {
    bindIterator(iter, true);
  }

  /** Sets the iterator; with listen, this binding is told of its row changes (rowsChanged). */
  protected void bindIterator(DCIteratorBinding iter, boolean listen)
  {
    if (mIterBinding != null)
      mIterBinding.removeBinding(this);
    mIterBinding = iter;
    if (iter != null && listen)
      iter.addBinding(this);
  }

  /** Called by the iterator after executeQuery(), clearForRecreate(), a row inserted or deleted, a range scroll. */
  protected void rowsChanged()
  {
  }

  public void release(int flags)
  {
    if (mIterBinding != null)
      mIterBinding.removeBinding(this);
  }
}
