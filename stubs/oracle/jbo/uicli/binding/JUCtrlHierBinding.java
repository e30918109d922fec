/* Stand-in for the binding framework's hierarchy binding: a tree of node bindings over the iterator's rows.
 * The root is built on first getRootNodeBinding() through the virtual createNodeBinding(null, iterator, type,
 * null, false), type being the type binding matching the iterator's structure name; nodes build their children
 * when first asked (see JUCtrlHierNodeBinding). A row's type binding is the first whose
 * matchViewObjectType(structure name) is true. setTypeBindings, setIteratorBinding, release, and a re-query, row
 * insert or delete or range scroll of the iterator release the tree (its nodes answer isReleased() true) and the
 * next getRootNodeBinding() builds a new one. */
package oracle.jbo.uicli.binding;

import java.util.ArrayList;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Key;
import oracle.jbo.Row;

public class JUCtrlHierBinding extends JUCtrlValueBinding
{
  protected JUCtrlHierNodeBinding mRootBinding;
  private JUCtrlHierTypeBinding[] mTypeBindings;

  public void setTypeBindings(JUCtrlHierTypeBinding[] typeBindings)
  {
    mTypeBindings = typeBindings;
    releaseTree(0);
  }

  /** The first type binding matching the structure name, else null. */
  public JUCtrlHierTypeBinding findTypeBinding(String structureName)
  {
    if (mTypeBindings != null)
      for (JUCtrlHierTypeBinding type : mTypeBindings)
        if (type != null && type.matchViewObjectType(structureName))
          return type;
    return null;
  }

  public JUCtrlHierNodeBinding getRootNodeBinding()
  {
    JUIteratorBinding iter = getIteratorBinding();
    if (mRootBinding == null && iter != null)
      mRootBinding = createNodeBinding(null, iter, findTypeBinding(iter.getStructureDefName()), null, false);
    return mRootBinding;
  }

  protected JUCtrlHierNodeBinding createNodeBinding(JUCtrlHierNodeBinding parent, JUIteratorBinding iterBinding,
                                                    JUCtrlHierTypeBinding typeBinding, Row row, boolean isRowDCLink)
  {
    return new JUCtrlHierNodeBinding(this, parent, iterBinding, typeBinding, row, isRowDCLink);
  }

  /** The node reached from the root through children with these row keys in turn (the root for an empty path). */
  public JUCtrlHierNodeBinding findNodeByKeyPath(ArrayList keyPath)
  {
    JUCtrlHierNodeBinding node = getRootNodeBinding();
    if (keyPath != null)
      for (int i = 0; i < keyPath.size() && node != null; i++)
        node = node.findChildNode((Key)keyPath.get(i));
    return node;
  }

  /** Like findNodeByKeyPath; each element a Key, or the key values (an Object[]) or the one key value. */
  public JUCtrlHierNodeBinding findNodeByDCEPath(Object[] rowKeys)
  {
    ArrayList<Key> path = new ArrayList<Key>();
    if (rowKeys != null)
      for (Object k : rowKeys)
        path.add(k instanceof Key ? (Key)k : new Key(k instanceof Object[] ? (Object[])k : new Object[] { k }));
    return findNodeByKeyPath(path);
  }

  public int getRangeSize()
  {
    DCIteratorBinding iter = getDCIteratorBinding();
    return iter == null ? -1 : iter.getRangeSize();
  }

  /** The id of the last event of the iterator's row set. */
  public int getLastEventId()
  {
    DCIteratorBinding iter = getDCIteratorBinding();
    return iter == null ? 0 : iter.getLastEventId();
  }

  @Override
  public void setIteratorBinding(JUIteratorBinding iterBinding)
  {
    super.setIteratorBinding(iterBinding);
    releaseTree(0);
  }

  @Override
  protected void rowsChanged()
  {
    releaseTree(0);
  }

  @Override
  public void release(int flags)
  {
    releaseTree(flags);
    super.release(flags);
  }

  private void releaseTree(int flags)
  {
    JUCtrlHierNodeBinding root = mRootBinding;
    if (root != null)
      root.release(flags);
    mRootBinding = null;
  }
}
