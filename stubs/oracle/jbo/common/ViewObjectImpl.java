/* Stand-in helper of the binding framework: a named row set held in memory (it is its own default row set
 * and row set iterator). Rows are read from a source collection (items are Rows or Maps) on first use and
 * again after executeQuery(); rows inserted or removed here are also added to or removed from the source
 * list when it is modifiable. It keeps a range (start, size; size -1 = all rows), a current row, a variable
 * value manager, and fires insert, delete, update, scroll and reset-refresh events to its listeners; every
 * event raises its event id. */
package oracle.jbo.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.jbo.AttributeDef;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.Key;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;

public class ViewObjectImpl implements ViewObject, RowSetIterator
{
  private final String mName;
  private final StructureDefinition mDef;
  private final AttributeDef[] mAttrDefs;
  private final Supplier<Collection<?>> mSource;
  private ArrayList<Row> mRows;
  private final IdentityHashMap<Object, RowImpl> mRowOf = new IdentityHashMap<Object, RowImpl>();
  private final List<RowSetListener> mListeners = new CopyOnWriteArrayList<RowSetListener>();
  private VariableManagerImpl mVars;
  private int mRangeSize = -1;
  private int mRangeStart = 0;
  private int mCurrent = 0;
  private int mEventId = 0;
  private long mNextKey = 1;

  /**
   * @param name the row set's name, also the structure name its rows are matched by
   * @param def the rows' structure (attributes, accessors), may be null
   * @param source gives the rows (Row or Map items), may be null for none
   */
  public ViewObjectImpl(String name, StructureDefinition def, Supplier<Collection<?>> source)
  {
    mName = name;
    mDef = def;
    mSource = source;
    ArrayList<AttributeDef> defs = new ArrayList<AttributeDef>();
    if (def != null && def.getAttributeDefinitions() != null)
    {
      for (Iterator it = def.getAttributeDefinitions().iterator(); it.hasNext(); )
      {
        AttributeDefinition ad = (AttributeDefinition)it.next();
        defs.add(ad instanceof AttributeDef ? (AttributeDef)ad : new AttributeDefImpl(ad.getName(), Object.class, ad.isKey()));
      }
    }
    mAttrDefs = defs.toArray(new AttributeDef[defs.size()]);
  }

  public String getName()
  {
    return mName;
  }

  public AttributeDef[] getAttributeDefs()
  {
    return mAttrDefs;
  }

  public AttributeDef findAttributeDef(String name)
  {
    for (AttributeDef ad : mAttrDefs)
      if (ad.getName().equals(name))
        return ad;
    return null;
  }

  /** The detail row set of a row's accessor, its structure taken from this row set's accessor definition. */
  ViewObjectImpl createDetail(final String accessor, final RowImpl master)
  {
    StructureDefinition sd = null;
    if (mDef != null && mDef.getAccessorDefinitions() != null)
    {
      for (Iterator it = mDef.getAccessorDefinitions().iterator(); it.hasNext(); )
      {
        AccessorDefinition ad = (AccessorDefinition)it.next();
        if (ad != null && accessor.equals(ad.getName()))
          sd = ad.getStructure();
      }
    }
    return new ViewObjectImpl(sd != null ? sd.getFullName() : accessor, sd,
                              () -> (Collection<?>)master.getData().get(accessor));
  }

  private ArrayList<Row> rows()
  {
    if (mRows == null)
    {
      mRows = new ArrayList<Row>();
      Collection<?> source = mSource == null ? null : mSource.get();
      if (source != null)
        for (Object item : source)
          mRows.add(wrap(item));
    }
    return mRows;
  }

  private Row wrap(Object item)
  {
    if (item instanceof Row)
      return (Row)item;
    RowImpl row = mRowOf.get(item);
    if (row == null)
    {
      row = new RowImpl(this, (Map<String, Object>)item, new Key(new Object[] { mNextKey++ }));
      mRowOf.put(item, row);
    }
    return row;
  }

  public int getRowCount()
  {
    return rows().size();
  }

  public Row[] getAllRowsInRange()
  {
    ArrayList<Row> rows = rows();
    int start = Math.min(Math.max(mRangeStart, 0), rows.size());
    int end = mRangeSize < 0 ? rows.size() : Math.min(rows.size(), start + mRangeSize);
    return rows.subList(start, end).toArray(new Row[end - start]);
  }

  public Row getCurrentRow()
  {
    ArrayList<Row> rows = rows();
    return mCurrent >= 0 && mCurrent < rows.size() ? rows.get(mCurrent) : null;
  }

  public int getRangeSize()
  {
    return mRangeSize;
  }

  public void setRangeSize(int size)
  {
    mRangeSize = size;
  }

  public int getRangeStart()
  {
    return mRangeStart;
  }

  public void setRangeStart(int start)
  {
    mRangeStart = Math.max(start, 0);
    mCurrent = mRangeStart;
    mEventId++;
    for (RowSetListener l : mListeners)
      l.rangeScrolled(new ScrollEvent(this));
  }

  public Row createRow()
  {
    return new RowImpl(this, new LinkedHashMap<String, Object>(), new Key(new Object[] { mNextKey++ }));
  }

  /** Appends the row and fires rowInserted. */
  public void insertRow(Row row)
  {
    // Appended at the end, unlike the framework's insertRow, which puts the row at the current
    // row's slot.
    rows().add(row);
    Collection<?> source = mSource == null ? null : mSource.get();
    if (row instanceof RowImpl && source instanceof List)
    {
      try
      {
        ((List<Object>)source).add(((RowImpl)row).getData());
        mRowOf.put(((RowImpl)row).getData(), (RowImpl)row);
      }
      catch (UnsupportedOperationException e)
      {
        // an unmodifiable source keeps the row in this row set only
      }
    }
    mEventId++;
    for (RowSetListener l : mListeners)
      l.rowInserted(new InsertEvent(this, row));
  }

  /** Removes the row and fires rowDeleted. */
  public void removeRow(Row row)
  {
    if (!rows().remove(row))
      return;
    Collection<?> source = mSource == null ? null : mSource.get();
    if (row instanceof RowImpl && source != null)
    {
      try
      {
        source.remove(((RowImpl)row).getData());
      }
      catch (UnsupportedOperationException e)
      {
        // an unmodifiable source keeps the row
      }
    }
    mEventId++;
    for (RowSetListener l : mListeners)
      l.rowDeleted(new DeleteEvent(this, row));
  }

  void fireUpdated(Row row)
  {
    if (mRows == null || !mRows.contains(row))
      return;
    mEventId++;
    for (RowSetListener l : mListeners)
      l.rowUpdated(new UpdateEvent(this, row));
  }

  /** Reads the rows again from the source on next use and fires a reset range refresh. */
  public void executeQuery()
  {
    mRows = null;
    mEventId++;
    for (RowSetListener l : mListeners)
      l.rangeRefreshed(new RangeRefreshEvent(this, true));
  }

  public int getLastEventId()
  {
    return mEventId;
  }

  public void addListener(RowSetListener listener)
  {
    if (!mListeners.contains(listener))
      mListeners.add(listener);
  }

  public void removeListener(RowSetListener listener)
  {
    mListeners.remove(listener);
  }

  public VariableValueManager ensureVariableManager()
  {
    if (mVars == null)
      mVars = new VariableManagerImpl();
    return mVars;
  }

  public RowSet findRowSet(String name)
  {
    return mName.equals(name) ? this : null;
  }

  public RowSetIterator createRowSetIterator(String name)
  {
    // Gives this row set itself, ignoring the name, so every iterator shares one current row and
    // range. The framework makes a new iterator with its own currency, and closing it matters
    // there.
    return this;
  }

  public RowSet getRowSet()
  {
    return this;
  }

  public void closeRowSetIterator()
  {
  }

  public String toString()
  {
    return "RowSet " + mName;
  }
}
