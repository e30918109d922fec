/* Stand-in for the binding framework's hierarchy node binding: one node of a hierarchy binding's tree, over one
 * row (none for the root and for an accessor node). Attributes shown: the type binding's AttrNames, or all of the
 * row set's when it names none.
 * Children, built on first getChildren() through the hierarchy binding's createNodeBinding and added with
 * addChild:
 *  - a node without a row (the root; an accessor node) has the iterator it was made with as child iterator, and
 *    one child per row in that iterator's range;
 *  - a node whose type binding names one accessor has a child iterator over that accessor's rows of its row, and
 *    one child per row in its range;
 *  - a node whose type binding names several accessors has one accessor node per accessor (no row, made with an
 *    iterator over that accessor's rows and the type binding matching their structure name), in accessor order.
 * Rows whose structure name no type binding matches get no node. A row inserted or deleted, or a range scroll, in
 * a node's child iterator (below the root), and myUpdateValuesFromRows(rows, true) (and updateValuesFromRows),
 * drop the children so the next getChildren() builds them again; release() releases the node and its children. */
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.common.ViewObjectImpl;

public class JUCtrlHierNodeBinding extends JUCtrlValueBinding
{
  protected ArrayList mChildren;

  private final JUCtrlHierBinding mHierBinding;
  private final JUCtrlHierNodeBinding mParent;
  private final JUCtrlHierTypeBinding mTypeBinding;
  private Row mRow;
  private JUIteratorBinding mChildIterator;
  private Map<String, JUIteratorBinding> mAccessorIterators;
  private boolean mReleased;

  public JUCtrlHierNodeBinding(JUCtrlHierBinding hierBinding, JUCtrlHierNodeBinding parent,
                               JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row,
                               boolean expandable)
  {
    mHierBinding = hierBinding;
    mParent = parent;
    mTypeBinding = typeBinding;
    mRow = row;
    setName(row == null ? null : String.valueOf(row.getKey()));
    setBindingContainer(hierBinding.getBindingContainer());
    bindIterator(iterBinding, false);
    String[] accessors = accessors();
    if (row == null)
      mChildIterator = iterBinding;
    else if (accessors.length == 1)
      mChildIterator = accessorIterator(accessors[0]);
    if (parent != null && mChildIterator != null)
      mChildIterator.addBinding(this);
  }

  @Override
  protected void rowsChanged()
  {
    myUpdateValuesFromRows(null, true);
  }

  private String[] accessors()
  {
    ArrayList<String> list = new ArrayList<String>();
    String[] names = mTypeBinding == null ? null : mTypeBinding.getAccessorNames();
    if (names != null)
      for (String name : names)
        if (name != null)
          list.add(name);
    return list.toArray(new String[list.size()]);
  }

  /** An iterator over the rows the accessor gives for this node's row; null when it gives none. */
  private JUIteratorBinding accessorIterator(String accessor)
  {
    if (mAccessorIterators == null)
      mAccessorIterators = new LinkedHashMap<String, JUIteratorBinding>();
    JUIteratorBinding iter = mAccessorIterators.get(accessor);
    if (iter == null && mRow != null)
    {
      Object value = mRow.getAttribute(accessor);
      ViewObjectImpl rows = null;
      if (value instanceof ViewObjectImpl)
        rows = (ViewObjectImpl)value;
      else if (value instanceof Collection)
      {
        final Collection<?> items = (Collection<?>)value;
        rows = new ViewObjectImpl(accessor, null, () -> items);
      }
      if (rows != null)
      {
        JUIteratorBinding parentIter = getIteratorBinding();
        iter = new JUIteratorBinding((parentIter == null ? "" : parentIter.getName() + ".") + accessor,
                                     parentIter == null ? null : parentIter.getDataControl(), rows);
        mAccessorIterators.put(accessor, iter);
      }
    }
    return iter;
  }

  public JUCtrlHierBinding getHierBinding()
  {
    return mHierBinding;
  }

  public JUCtrlHierTypeBinding getHierTypeBinding()
  {
    return mTypeBinding;
  }

  public JUCtrlHierNodeBinding getParent()
  {
    return mParent;
  }

  public Row getRow()
  {
    return mRow;
  }

  public Key getRowKey()
  {
    return mRow == null ? null : mRow.getKey();
  }

  public JUIteratorBinding getChildIteratorBinding()
  {
    return mChildIterator;
  }

  /** The row keys from the top of the tree down to this node (nodes without a row left out). */
  public ArrayList getKeyPath()
  {
    ArrayList path = mParent == null ? new ArrayList() : new ArrayList(mParent.getKeyPath());
    if (mRow != null)
      path.add(mRow.getKey());
    return path;
  }

  @Override
  protected Row getCurrentRow()
  {
    return mRow;
  }

  @Override
  protected String[] getAttributeNames()
  {
    String[] names = mTypeBinding == null ? null : mTypeBinding.getAttrNames();
    return names == null || names.length == 0 ? null : names;
  }

  public ArrayList getChildren()
  {
    if (mChildren == null)
    {
      mChildren = new ArrayList();
      if (!mReleased)
        buildChildren();
    }
    return mChildren;
  }

  private void buildChildren()
  {
    String[] accessors = accessors();
    if (mRow != null && accessors.length > 1)
    {
      for (String accessor : accessors)
      {
        JUIteratorBinding iter = accessorIterator(accessor);
        JUCtrlHierTypeBinding type = iter == null ? null : mHierBinding.findTypeBinding(iter.getStructureDefName());
        JUCtrlHierNodeBinding child = type == null ? null : mHierBinding.createNodeBinding(this, iter, type, null, true);
        if (child != null)
          addChild(child);
      }
    }
    else if (mChildIterator != null)
    {
      JUCtrlHierTypeBinding type = mHierBinding.findTypeBinding(mChildIterator.getStructureDefName());
      if (type != null)
      {
        for (Row row : mChildIterator.getAllRowsInRange())
        {
          JUCtrlHierNodeBinding child = mHierBinding.createNodeBinding(this, mChildIterator, type, row, false);
          if (child != null)
            addChild(child);
        }
      }
    }
  }

  public void addChild(JUCtrlHierNodeBinding child)
  {
    if (mChildren == null)
      mChildren = new ArrayList();
    mChildren.add(child);
  }

  public boolean removeChild(JUCtrlHierNodeBinding child)
  {
    return mChildren != null && mChildren.remove(child);
  }

  /** The child with that row key; children of accessor nodes (no row) are searched too. */
  public JUCtrlHierNodeBinding findChildNode(Key key)
  {
    for (Object o : getChildren())
    {
      JUCtrlHierNodeBinding child = (JUCtrlHierNodeBinding)o;
      if (child.getRow() == null)
      {
        JUCtrlHierNodeBinding found = child.findChildNode(key);
        if (found != null)
          return found;
      }
      else if (child.getRowKey().equals(key))
        return child;
    }
    return null;
  }

  public void updateValuesFromRows(Object[] rows, boolean clearChildren)
  {
    myUpdateValuesFromRows(rows, clearChildren);
  }

  /** Takes the first of the rows (if any) as this node's row; with clearChildren drops (releases) the children. */
  protected void myUpdateValuesFromRows(Object[] rows, boolean clearChildren)
  {
    if (rows != null && rows.length > 0 && rows[0] instanceof Row)
      mRow = (Row)rows[0];
    if (clearChildren)
    {
      ArrayList children = mChildren;
      mChildren = null;
      if (children != null)
        for (Object child : children)
          ((JUCtrlHierNodeBinding)child).release(0);
    }
  }

  public boolean isReleased()
  {
    return mReleased;
  }

  public void release()
  {
    release(0);
  }

  @Override
  public void release(int flags)
  {
    if (mReleased)
      return;
    mReleased = true;
    ArrayList children = mChildren;
    mChildren = null;
    if (children != null)
      for (Object child : children)
        ((JUCtrlHierNodeBinding)child).release(flags);
    mAccessorIterators = null;
    if (mParent != null && mChildIterator != null)
      mChildIterator.removeBinding(this);
    super.release(flags);
  }

  public String toString()
  {
    return "Node " + (mTypeBinding == null ? null : mTypeBinding.getStructureDefName()) + " " + getRowKey();
  }
}
