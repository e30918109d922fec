/* Replacement of the cube library's tree node: one member of a tree projection with its layer, links and cell. */
package oracle.dss.util.transform;

import java.util.Map;

public interface TreeNode {
    LayerInterface getLayer();

    MemberInterface getMember();

    TreeNode getParent();

    TreeNode getFirstChild();

    TreeNode getNextSibling();

    DataCellInterface getDataCell(Map<String, Object> qdr);

    boolean isLeaf();
}
