package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.TransformException;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * The ArtificialMember class is a member built on top of an existing node as an
 * alternative to DataCell. The metadata and value is the index of the
 * collision set the input node is a part of.
 *
 */
@Deprecated
public class ArtificialMember extends BaseMember
{
  protected JUCtrlHierBinding m_hierBinding;
  protected TransformDefinition m_td;
  protected ArrayList m_keyPath;
  private long m_index = -1;
  // collision index contributes to the value and metadata of this member
  protected Integer m_collisionIndex;

  /**
   * Construct an ArtificialMember from the specified HierBinding. The td is
   * needed to get the Collision attributes and index. The index is used to
   * identify the hierBinding uniquely.
   * 
   * @param hierBinding
   *          in the dc
   * @param td
   *          used for collision index and attributes
   * @param keyPath
   *          key path of the node
   * @param index
   *          for this node under the parent
   */
  public ArtificialMember(JUCtrlHierBinding hierBinding,
                          TransformDefinition td, ArrayList keyPath, long index)
  {
    m_hierBinding = hierBinding;
    m_td = td;
    m_keyPath = keyPath;
    m_index = index;
  }

  /**
   * Override this function to get the string value of the object for the
   * ArtificialMember.
   *
   * @see ArtificialMember#getMetadata(String)
   */
  @Override
  public String getValue() throws TransformException
  {
    // The string value is the collision index from getMetadata, so an index of 2 gives "2". The
    // result is null only when getCollisionIndex returns null.
    Object rawValue = getMetadata("value");

    return (rawValue == null) ? null : rawValue.toString();
  }

  @Override
  public Object getMetadata(String type) throws TransformException
  {
    // if this is the value then change from null to get collision value
    if ("value".equals(type)
        || "valueRaw".equals(type))
    {
      // The index is computed once and kept for the life of this member. Later "value" or
      // "valueRaw" calls return the stored Integer without looking up the node again.
      if (m_collisionIndex == null)
      {

        JUCtrlHierNodeBinding node =
          Utils.getNode(m_td, m_keyPath, m_hierBinding, (int)m_index);
        // The td decides which attributes identify a collision. This member only reads their
        // values from the node.
        ArrayList<String> collisionAttributes = m_td.getCollisionAttributes();
        // build the hash with collision dims and values
        QDRLite collisionQDR = getCollisionQDR(node, collisionAttributes);
        //get index and store locally
        m_collisionIndex = m_td.getCollisionIndex(collisionQDR);
      }
      return m_collisionIndex;
    }
    else if ("label".equals(type))
    {
      // returns empty string because the display value is based off value
      return "";
    }
    // default otherwise
    return super.getMetadata(type);
  }

  /**
   * Return a QDR of collision dim member pairs built from the specified node
   * and collision attributes.
   * 
   * @param node
   * @param attributes
   *          collision attributes
   * @return
   */
  private QDRLite getCollisionQDR(JUCtrlHierNodeBinding node,
                                  ArrayList<String> attributes)
  {
    QDRLite qdr = new QDRLite();
    Object obj = null;
    // Each collision attribute becomes one dimension-member pair, added in list order with the
    // attribute name as the dimension. An empty list gives an empty QDR.
    for (String attr : attributes)
    {
      obj = Utils.getJavaValue(node.getAttribute(attr));
      qdr.addDimMemberPair(attr, obj);
    }
    return qdr;
  }
}
