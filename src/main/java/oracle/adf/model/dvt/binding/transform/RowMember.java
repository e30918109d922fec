/*
 * Member for a group row that finds its node through Utils.getNode, using the projection's
 * transform definition, the key path and a row index. The index defaults to -1 when the
 * three-argument constructor is used. Collapsed state, aggregate position and drill state have
 * fixed answers, and all other metadata goes through Member's expression lookup.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * TransformInterface Member implementation used to access data for
 * group members.
 */
@Deprecated
public class RowMember extends Member{
    private long m_index = -1;
    private String m_layer = null;

    public RowMember(String layer, HashMap hAttrDefsMap, JUCtrlHierBinding hierBinding, ArrayList keyPath, long index){
        this(layer, hAttrDefsMap, hierBinding, keyPath);
        m_index = index;
    }

    public RowMember(String layer, HashMap hAttrDefsMap, JUCtrlHierBinding hierBinding, ArrayList keyPath){
        super(hAttrDefsMap, hierBinding, keyPath);
        m_layer = layer;
    }

    @Override
    protected JUCtrlHierNodeBinding getNode(){
      return Utils.getNode(getTransformDefinition(), m_keyPath, m_hierBinding, (int)m_index);
    }

    @Override
    public Object getMetadata(String type) throws TransformException {
        // These answers ignore the expression map, so a row member always reports itself as not
        // collapsed, with no aggregate position and drill state 0.
        if("memberMetadataIsCollapsed".equals(type)) {
            return false;
        } else if("memberMetadataAggPosition".equals(type)) {
            return MemberInterface.AggregatePosition.NONE;
        } else if("drillState".equals(type)) {
            return 0;
        }
        return super.getMetadata(type);
    }

    /**
     * Returns null when the binding is not a CubicBinding or its projection is not a
     * TransformDefinition; that null is then passed on to Utils.getNode.
     */
    private TransformDefinition getTransformDefinition(){
        if(m_hierBinding instanceof CubicBinding){
            CubicBinding binding = (CubicBinding)m_hierBinding;
            CubicDefinition def = binding.getProjection();
            if(def instanceof TransformDefinition){
                return (TransformDefinition)def;
            }
        }
        return null;
    }
}
