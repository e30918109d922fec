package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.QDR;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TreeNode;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * TreeMember represents a member for a tree node.
 */
@Deprecated
public class TreeMember extends Member
{
  private static ADFLogger m_logger = ADFLogger.createADFLogger(TreeMember.class);

  protected TreeDefinition m_treeDefinition = null;

  /**
   * TreeNode reference in a tree being reported by a member.
   */
  protected TreeNode m_node;

  public TreeMember(HashMap hAttrDefsMap,
                    CubicBinding cubicBinding,
                    TreeDefinition treeDefinition,
                    ArrayList keyPath,
                    TreeNode node)
  {
    super(hAttrDefsMap, cubicBinding, keyPath);
    m_treeDefinition = treeDefinition;
    m_node = node;
  }

  public boolean isCollapsed()
  {
    // In leaf-only mode nothing is collapsed; otherwise a member is collapsed unless its path has
    // been drilled.
    return !m_treeDefinition.isLeafOnly() && !m_treeDefinition.isDrilled(getQDRWithinEdge());
  }

  @Override
  public Object getMetadata(String type) throws TransformException
  {
    if ("memberMetadataIsCollapsed".equals(type))
    {
      return isCollapsed();
    }
    else if ("memberMetadataAggPosition".equals(type))
    {
      return getAggregatePosition();
    }
    else if ("drillState".equals(type))
    {
      // No drill for leaf members
      ArrayList children = this.getTransformNode().getChildren();
      // drillState is 0 when the member cannot be drilled, 1 when collapsed and 2 when expanded.
      if (children == null || children.size() == 0)
        return 0;

      else
      {
        // Members of the last layer on an edge can't be drilled
        String layer = this.getTransformNode().getLayerName();
        String[][] layout = m_treeDefinition.getLayout();

        for (int i = 0; i < layout.length; i++)
        {
          // A member on the last layer of any edge has nothing below it to drill into, so it
          // reports 0 even when it has children.
          if (layout[i].length > 0 && layout[i][layout[i].length - 1].equals(layer))
            return 0;
        }

        return isCollapsed() ? 1 : 2;
      }
      }
    else if ("memberMetadataDrillParentLabel".equals(type))
    {
      if (m_node != null)
      {
        // Only members directly under the node tree root get the drill parent label; all others
        // fall through to the superclass.
        if (m_node.getParent() == m_treeDefinition.getNodeTree())
        {
          return m_treeDefinition.getDrillParentLabel();
        }
      }
    }

    return super.getMetadata(type);
  }

  /**
   * Return the MemberInterface.AggregatePosition associated with this member.
   */
  public MemberInterface.AggregatePosition getAggregatePosition()
  {
    // Leaf-only trees report no aggregate position; otherwise the position stored for this path is
    // used, or null if the path is not drilled.
    return m_treeDefinition.isLeafOnly() ? MemberInterface.AggregatePosition.NONE : m_treeDefinition.getAggregatePosition(getQDRWithinEdge());
  }

  /**
   * The member's own node: while a node is being built it is not yet in the tree that the
   * key path search walks.
   */
  @Override
  protected JUCtrlHierNodeBinding getNode()
  {
    return m_node instanceof TransformNode ? (TransformNode)m_node : super.getNode();
  }

  protected TransformNode getTransformNode()
  {
    return (TransformNode)m_hierBinding.findNodeByKeyPath(m_keyPath);
  }

  /**
   * Get QDR for a tree node built from the layer/member path up to the top node.
   */
  protected QDR getQDRWithinEdge()
  {
    TreeNode node = m_node;
    if (node != null)
    {
      StringBuffer sb = new StringBuffer();
      try
      {
        while (node != null)
        {
          if (node.getLayer() != null && node.getMember() != null)
            sb.append(node.getLayer().getValue() + ":" + node.getMember().getValue() + ";");
          node = node.getParent();
          // be certain to stop at top node
          if(node != null && node.getParent() == null)
          {
            node = null;
          }
        }
      }
      catch(Exception e)
      {
        // Report the failure and use the path collected so far
        Utils.reportException(m_treeDefinition.getCubicBinding(), e, m_logger);
      }

      return new QDR((String)null, sb.toString());
    }

    return null;
  }
}
