/*
 * Node binding for one row under a CubicBinding. Its dynamic attributes are discovered from the
 * type binding and the parent's child iterator, or from the given iterator for a node with no
 * parent. The key path is computed once and then reused.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * HierBinding node that contains the specified ViewObject row (node binding).
 */
@Deprecated
public class RowNode extends JUCtrlHierNodeBinding{

    protected ArrayList m_keyPath = null;

    public RowNode(TransformDefinition def, CubicBinding cubicBinding, JUCtrlHierNodeBinding parent, JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row, boolean expandable) {
        super(cubicBinding,
              parent,
              iterBinding,
              Utils.discoverDynamicAttributes(typeBinding,
                                              (parent != null ? parent.getChildIteratorBinding() : iterBinding)),
              row,
              expandable);
    }

    @Override
    public ArrayList getKeyPath() {
        // The key path is computed by the superclass on the first call, and the same list is
        // returned on each later call.
        if(m_keyPath == null){
            m_keyPath = super.getKeyPath();
        }
        return m_keyPath;
    }
}
