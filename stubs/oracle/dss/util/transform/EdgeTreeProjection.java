/* Replacement of the cube library's edge tree projection: one edge given as a tree of members, its levels
   being the edge's layers (read by the edge-tree data access of the data-control side). */
package oracle.dss.util.transform;

public interface EdgeTreeProjection {
    /** The edge's layer names, outermost first. */
    String[] getLayers();

    /** Root node; its children are the members of the first layer. */
    TreeNode getNodeTree();
}
