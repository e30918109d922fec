/* Replacement of the cube library's tree projection: a node tree whose levels are layers, read into a cube
   by the tree-based data access. */
package oracle.dss.util.transform;

import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;

public interface TreeProjection extends BaseProjection {
    /** Top node (its children are the first layer's members), null when there is none. */
    TreeNode getNodeTree();

    /** Only leaf members shown: no aggregate (parent) members. */
    boolean isLeafOnly();

    /** Whether parent members repeat on every slice of the edge. */
    boolean repeats(int edge);

    boolean placeDataItemsAlone();

    boolean isNoCollapseLeaves(int edge);

    /** Where a drilled member's aggregate goes, null when the member (layer:member path) is not drilled. */
    MemberInterface.AggregatePosition getAggregatePosition(QDR qdr);

    Object[] createKeyPath(QDRInterface qdr, Object qdrSkip, Object qdrAppend, Object pathSkip, Object pathAppend);
}
