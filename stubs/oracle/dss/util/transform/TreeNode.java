/* Replacement of the cube library's tree node: one member of a tree projection with its layer, links and cell. */
package oracle.dss.util.transform;

import java.util.Map;

import oracle.dss.util.QDR;

public interface TreeNode {
    LayerInterface getLayer();

    MemberInterface getMember();

    TreeNode getParent();

    TreeNode getFirstChild();

    TreeNode getNextSibling();

    /** Layer to member pairs from the top down to this node. */
    QDR getQDR();

    DataCellInterface getDataCell(Map<String, Object> qdr);

    boolean isLeaf();
}
