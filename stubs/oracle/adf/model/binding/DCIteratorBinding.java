/* Stand-in for the binding framework's iterator binding: a named iterator over a row set held in memory (made
 * on first use from the data control's collection, or given for an accessor's detail rows), with range start
 * and size (-1 = all rows) and a current row. executeQuery() re-reads the rows and fires a reset refresh;
 * clearForRecreate() drops the row set so the next use makes a new one. The bindings on this iterator are told
 * (DCControlBinding.rowsChanged) of both and of every row inserted or deleted and range scrolled. */
package oracle.adf.model.binding;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ViewObjectImpl;

public class DCIteratorBinding
{
  private final String mName;
  private final DCDataControl mDataControl;
  private final String mDefName;
  private final int mInitialRangeSize;
  private ViewObjectImpl mViewObject;
  private final List<DCControlBinding> mBindings = new ArrayList<DCControlBinding>();
  private final RowSetListener mListener = new RowSetListener()
  {
    public void rangeRefreshed(RangeRefreshEvent event)
    {
    }

    public void rangeScrolled(ScrollEvent event)
    {
      notifyBindings();
    }

    public void rowInserted(InsertEvent event)
    {
      notifyBindings();
    }

    public void rowDeleted(DeleteEvent event)
    {
      notifyBindings();
    }

    public void rowUpdated(UpdateEvent event)
    {
    }

    public void navigated(NavigationEvent event)
    {
    }
  };

  /**
   * @param name the iterator's name
   * @param dataControl the data control whose collection it reads
   * @param defName the collection's name (the "Binds" attribute)
   * @param rangeSize the range size, -1 for all rows
   */
  public DCIteratorBinding(String name, DCDataControl dataControl, String defName, int rangeSize)
  {
    mName = name;
    mDataControl = dataControl;
    mDefName = defName;
    mInitialRangeSize = rangeSize;
  }

  /** An iterator over given rows (an accessor's detail rows). */
  public DCIteratorBinding(String name, DCDataControl dataControl, ViewObjectImpl rows)
  {
    this(name, dataControl, rows.getName(), rows.getRangeSize());
    mViewObject = rows;
  }

  public String getName()
  {
    return mName;
  }

  public DCDataControl getDataControl()
  {
    return mDataControl;
  }

  /** The name of the collection (its structure) this iterator reads. */
  public String getIteratorDefName()
  {
    return mDefName;
  }

  public ViewObject getViewObject()
  {
    return rows();
  }

  /** The row set, made from the data control's collection on first use. */
  protected ViewObjectImpl rows()
  {
    if (mViewObject == null)
    {
      mViewObject = mDataControl.createViewObject(mDefName);
      mViewObject.setRangeSize(mInitialRangeSize);
      if (!mBindings.isEmpty())
        mViewObject.addListener(mListener);
    }
    return mViewObject;
  }

  public RowSetIterator getRowSetIterator()
  {
    return rows();
  }

  /** The name the rows' structure goes by (type bindings are matched against it). */
  public String getStructureDefName()
  {
    return rows().getName();
  }

  public AttributeDef[] getAttributeDefs()
  {
    return rows().getAttributeDefs();
  }

  public AttributeDef findAttributeDef(String name)
  {
    return rows().findAttributeDef(name);
  }

  public Row[] getAllRowsInRange()
  {
    return rows().getAllRowsInRange();
  }

  public Row getCurrentRow()
  {
    return rows().getCurrentRow();
  }

  public int getRangeSize()
  {
    return rows().getRangeSize();
  }

  public void setRangeSize(int size)
  {
    rows().setRangeSize(size);
  }

  public int getRangeStart()
  {
    return rows().getRangeStart();
  }

  public void setRangeStart(int start)
  {
    rows().setRangeStart(start);
  }

  public int getLastEventId()
  {
    return rows().getLastEventId();
  }

  public void executeQuery()
  {
    rows().executeQuery();
    notifyBindings();
  }

  /** Reads the rows if they have not been read yet. */
  public void executeQueryIfNeeded()
  {
    rows().getRowCount();
  }

  public void clearForRecreate()
  {
    if (mViewObject != null)
      mViewObject.removeListener(mListener);
    mViewObject = null;
    notifyBindings();
  }

  private void notifyBindings()
  {
    for (DCControlBinding binding : new ArrayList<DCControlBinding>(mBindings))
      binding.rowsChanged();
  }

  /** The binding is told of this iterator's row changes from now on. */
  public void addBinding(DCControlBinding binding)
  {
    if (mBindings.isEmpty() && mViewObject != null)
      mViewObject.addListener(mListener);
    if (!mBindings.contains(binding))
      mBindings.add(binding);
  }

  public void removeBinding(DCControlBinding binding)
  {
    mBindings.remove(binding);
    if (mBindings.isEmpty() && mViewObject != null)
      mViewObject.removeListener(mListener);
  }

  public String toString()
  {
    return "Iterator " + mName + " over " + mDefName;
  }
}
