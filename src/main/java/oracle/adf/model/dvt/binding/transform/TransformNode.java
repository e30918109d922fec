/*
 * Presents a row-backed hierarchical binding node as a transform tree node that has a layer, a
 * member, a QDR and data cells. A node finds its layer from its type binding's structure
 * definition name and looks that name up in the TreeDefinition shared by the tree. Its member
 * comes either from a node attribute whose value already implements MemberInterface or from the
 * layer's value and label attributes. Construction registers the layer interface and this node's
 * QDRs with the tree definition. Children are also chained as a doubly linked sibling list, kept
 * in step with the superclass child list by addChild and removeChild.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.TreeLayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TreeNode;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

@Deprecated 
public class TransformNode extends JUCtrlHierNodeBinding 
  implements TreeNode, DataTypeValidation {
  // direct sibling links, maintained by addChild/removeChild
  protected TransformNode m_nextSibling = null;
  protected TransformNode m_previousSibling = null; 
  
  /**
   * Shared with the other nodes of the tree; holds the layer definitions, the data layer and the
   * QDR map, and is read by most methods below.
   */
  protected TreeDefinition m_treeDefinition = null;
  /**
   * Lazily filled caches, cleared in release; a null search result is not kept, so a node without
   * such an attribute searches again on every call.
   */
  protected LayerInterface m_layerInterface = null;
  protected MemberInterface m_memberInterface = null;
  
  private static ADFLogger m_logger = ADFLogger.createADFLogger(TransformNode.class);
  
  /**
   * Built on the first getQDR call and reused after that; nothing in this class resets it.
   */
  private QDR m_qdr = null;

  public TransformNode(CubicBinding cubicBinding, 
                       TreeDefinition treeDefinition,
                       TransformNode parent, 
                       JUIteratorBinding iterBinding, 
                       JUCtrlHierTypeBinding typeBinding, 
                       Row row, 
                       boolean expandable) {
    // Dynamic attributes are discovered from the parent's child iterator when there is a parent; a
    // root node uses the iterator it was given.
    super(cubicBinding, parent, iterBinding, 
          Utils.discoverDynamicAttributes(typeBinding, 
                                  (parent != null) 
                                  ? parent.getChildIteratorBinding() 
                                  : iterBinding), 
          row, expandable);
    // Must be assigned before the two calls below, since both dereference the tree definition.
    m_treeDefinition = treeDefinition;

    setLayerInterface();
    
    // Through getQDR this also computes and caches the QDR of every ancestor that has not built
    // one yet.
    mapQDRs();
  }
  
  /**
   * Clears this node's references before the superclass release runs.
   */
  public void release(int flags) {
    // clear the sibling reference
    m_nextSibling = null;
    // Only remove the root node's tree definition if the
    // tree binding is released in full (flags == -1).
    JUCtrlHierBinding tree = getHierBinding();
    boolean itsMyRootNode = 
      (tree != null && tree.getRootNodeBinding() == this);
    // A non-root node always drops the tree definition; the root keeps it unless the whole tree
    // binding is released with flags -1.
    if (!itsMyRootNode || (flags == -1)) {
      m_treeDefinition = null;
    }
    m_layerInterface = null;
    m_memberInterface = null;
    super.release(flags);
  }
  
  /**
   * Registers a layer interface under the layer's definition name only when some node attribute
   * supplies one; getLayer then returns that same cached object.
   */
  protected void setLayerInterface() {
    String layer = getLayerString();
    if (layer != null) {
      LayerInterface layerInt = getLayerInterfaceProperty();
      if (layerInt != null) {
          m_treeDefinition.setLayerInterface(getLayerString(),
                                             getLayer());
      }
    }
  }
  
  /**
   * Returns null for a layerless root or when the tree definition has no definition by that name.
   */
  protected TreeLayerDefinition getLayerDefinition() {
    String layer = getLayerString();
    if (layer != null) {
      return m_treeDefinition.m_defState.
        getLayerDefinitionByDefName(layer);
    }
    return null;
  }
  
  /**
   * Falls back to the raw structure definition name when no layer definition matches.
   */
  protected String getLayerName() {
    TreeLayerDefinition layerDef = getLayerDefinition();
    if (layerDef != null) {
      return layerDef.getLayerName(); 
    }
    return getLayerString();
  }
  
  /**
   * Builds a TreeMember from an expression map; with value attribute "Region" and no label
   * attribute both "value" and "label" map to "Region". Returns null when there is no layer
   * definition or no value attribute.
   */
  private MemberInterface _getMember() {
    TreeLayerDefinition layerDef = getLayerDefinition();
    String valueAttr = null;
    if ((layerDef != null) &&
        ((valueAttr = layerDef.getValueAttribute()) != null)) {
      HashMap<String, String> expressionMap = new HashMap<String, String>();
      //set the value binding
      expressionMap.put("value", valueAttr);
      //use the label attribute, if not set use the value binding
      String labelAttr = layerDef.getLabelAttribute();
      String smartLabel = (labelAttr == null) ? valueAttr : labelAttr;
        
      //set the label
      expressionMap.put("label", smartLabel);
      return new TreeMember(expressionMap, getCubicBinding(), 
                            m_treeDefinition, getKeyPath(), this);
    }
    //null valueattribute, return null
    return null;
  }
  
  /**
   * Without a custom layer interface, a new MemberLayer is built on every call, using the layer
   * name as both names; the name is null for a layerless root.
   */
  public LayerInterface getLayer() {
    //check custom layer interface attributes
    String layer = getLayerString();
    if (layer != null) {
      LayerInterface layerInt = getLayerInterfaceProperty();
      if (layerInt != null) {
        return layerInt;
      }
    }
    //build a default member layer
    return new MemberLayer(layer, layer, null, m_treeDefinition, 
                           getLayerDefinition());
  }
  
  /**
   * A custom member is wrapped so its labels read as empty when the layer's label attribute is
   * "__NO_LABEL"; with no custom member, one is built from the layer definition.
   */
  public MemberInterface getMember() {
    //check custom member interface attributes
    String layer = getLayerString();
    if (layer != null) {
      MemberInterface memberInt = getMemberInterfaceProperty(layer);
      if (memberInt != null) {
        TreeLayerDefinition layerDef = getLayerDefinition();
        if (layerDef != null && //eval label support
            "__NO_LABEL".equals(layerDef.getLabelAttribute())) {
          return new NoLabelMemberWrapper(memberInt);          
        }
        return memberInt;
      }
    }      
    //return the member
    return _getMember();
  }
  
  /**
   * Scans attribute definitions in order, skipping null entries, and returns the first attribute
   * value that is a MemberInterface.
   */
  private MemberInterface findMemberInterface() {
    AttributeDef[] attrDefs = getAttributeDefs();
    if (attrDefs == null) {
      return null;
    }
    Object obj = null;
    for (int i = 0; i < attrDefs.length; i++) {
      if (attrDefs[i] != null) {
        obj = getAttribute(attrDefs[i].getName());
        if (obj instanceof MemberInterface) {
          return (MemberInterface)obj;
        }
      }
    }
    return null;
  }
  
  /**
   * Same scan as findMemberInterface, matching values that implement LayerInterface.
   */
  private LayerInterface findLayerInterface() {
    AttributeDef[] attrDefs = getAttributeDefs();
    if (attrDefs == null) {
      return null;
    }
    Object obj = null;
    for (int i = 0; i < attrDefs.length; i++) {
      if (attrDefs[i] != null) {
        obj = getAttribute(attrDefs[i].getName());
        if (obj instanceof LayerInterface) {
          return (LayerInterface)obj;
        }
      }
    }
    return null;
  }
  
  private MemberInterface getMemberInterfaceProperty(String defName) {
    if (m_memberInterface == null) {
      m_memberInterface = findMemberInterface();
    }
    return m_memberInterface;
  }
  
  private LayerInterface getLayerInterfaceProperty() {
    if (m_layerInterface == null) {
      m_layerInterface = findLayerInterface();
    }
    return m_layerInterface;
  }
  
  /**
   * Passes value and other metadata through but answers "shortName", "mediumName" and "label" with
   * an empty string.
   */
  private class NoLabelMemberWrapper implements MemberInterface  {
    MemberInterface m_baseMember;
    NoLabelMemberWrapper(MemberInterface baseMember) {
      m_baseMember = baseMember;
    }
    
    public java.lang.String getValue() throws TransformException {
      return m_baseMember.getValue();
    }
    
    public java.lang.Object getMetadata(java.lang.String type) throws TransformException {
      if ("shortName".equals(type) ||
          "mediumName".equals(type) ||
          "label".equals(type)) {
          return "";
      }
      return m_baseMember.getMetadata(type);
    }
    
  }
  
  /**
   * With no data members, the node's own QDR is mapped only when the layer has exactly one data
   * attribute, so two attributes map nothing. With data members, one QDR is mapped per data
   * attribute: attributes [Sales, Cost] give two QDRs, each adding data layer to attribute.
   * Exceptions are reported, not thrown, so construction still completes.
   */
  protected void mapQDRs() {
    try {
      TreeLayerDefinition layerDef = getLayerDefinition();
      if ((layerDef != null) &&
          (layerDef.getDataAttributes() != null)) {
        ArrayList dataItems = m_treeDefinition.getDataLayerObject().getDataMembers();
        if (dataItems.size() == 0) {
          if (layerDef.getDataAttributes().size() == 1) {
            m_treeDefinition.mapQDR(new QDRLite(getQDR()), getKeyPath());
          }
        }
        else {
          String dataLayer = m_treeDefinition.getDataLayer().getValue().
            toString();
          Iterator iter = layerDef.getDataAttributes().iterator();
          while (iter.hasNext()) {
            String item = (String)iter.next();
            // Cloned so the cached node QDR does not gain the data layer pair.
            QDR baseQDR = (QDR)getQDR().clone();
            baseQDR.addDimMemberPair(dataLayer,item);
            m_treeDefinition.mapQDR(new QDRLite(baseQDR), getKeyPath());
          }
        }
      }
    }
    catch (Exception e) {
      Utils.reportException(this, e, m_logger);
    }
  }
  
  /**
   * Uses the attribute named by the qdr entry for the data layer when it is one of the layer's
   * data attributes, otherwise the first: with [Sales, Cost], "Cost" picks Cost and "Units" picks
   * Sales. An empty list makes get(0) throw, which is reported and gives null.
   */
  public DataCellInterface getDataCell(Map<String, Object> qdr) {
    try {
      TreeLayerDefinition layerDef = getLayerDefinition();
      if ((layerDef == null) ||
          (layerDef.getDataAttributes() == null)) {
        return null;
      }
      String dataAttr = null;
      String dataLayer = m_treeDefinition.getDataLayer().getValue().
        toString();
      Object data = qdr.get(dataLayer);
      String value = (data != null) 
                    ? data.toString() 
                     : null;
      if (isValueAnAttr(value, layerDef.getDataAttributes())) {
        dataAttr = value;
      }
      else {
        dataAttr = layerDef.getDataAttributes().get(0);      
      }

      HashMap<String, String> expressionMap = new HashMap<String, String>();
      //set the value binding
      expressionMap.put("dataValue", dataAttr);
      return new DataCell(null, expressionMap, getCubicBinding(), 
                          getKeyPath());
    }
    catch (Exception e) {
      Utils.reportException(this, e, m_logger);
    }
    return null;
  }
  
          
  /**
   * Exact, case-sensitive match; a null value never matches.
   */
  private boolean isValueAnAttr(String value,
                                List<String> dataAttrs) {
    if (value == null) {
      return false;      
    }
    if (dataAttrs != null) {
      Iterator<String> iter = dataAttrs.iterator();
      while (iter.hasNext()) {
        if (value.equals(iter.next())) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Runs only when the cubic binding supports validation, checking the attribute against the
   * binding and then against this node.
   */
  protected void validateDataType(String attribute, AttributeDef  attrDef) {
    if (getCubicBinding() instanceof DataTypeValidation) {
      DataTypeValidation dataTypeValidation = 
        (DataTypeValidation)getCubicBinding();
      Utils.validateDataType(dataTypeValidation, attribute, attrDef);
      Utils.validateDataType(this, attribute, attrDef);
    }
  }

  /**
   * Numeric data is required exactly for the layer's data attributes; a missing layer definition
   * or attribute list gives false.
   */
  public boolean isNumericDataTypeRequired(String attribute) {
    try {
      TreeLayerDefinition layerDef = getLayerDefinition();
      if ((layerDef == null) ||
          (layerDef.getDataAttributes() == null)) {
        return false;
      }
      List dataAttrs = layerDef.getDataAttributes();
      return dataAttrs.contains(attribute);
    }
    catch (Exception e) {
      Utils.reportException(this, e, m_logger);
    }
    return false;
  }
  
  //TreeNode implementation
  public TransformNode getFirstChild() {
    ArrayList children = getChildren();
    if (children != null && children.size() > 0) {
      return (TransformNode)children.get(0);
    }
    return null;
  }
  
  //TreeNode implementation
  public TransformNode getNextSibling() {
    return this.m_nextSibling;
  }
  
  public void setNextSibling(TransformNode nextSibling) {
    this.m_nextSibling = nextSibling;
  }
  
  public TransformNode getPreviousSibling() {
    return this.m_previousSibling;
  }
  
  public void setPreviousSibling(TransformNode previousSibling) {
    this.m_previousSibling = previousSibling;
  }  
  
  //TreeNode implementation
  public TransformNode getParent() {
    return (TransformNode)super.getParent();
  }
  
  // the root node of a non-query tree has no layer
  protected String getLayerString() {
    if (!m_treeDefinition.isQueryNode() &&  (getParent() == null)) {
      return null;
    }
    return getHierTypeBinding().getStructureDefName();
  }
  
  protected CubicBinding getCubicBinding() {
    return (CubicBinding)getHierBinding();
  }
  
    /**
     * Links the new child after the current last child before the superclass appends it, so the
     * size check sees the list without the new child.
     */
    public void addChild(JUCtrlHierNodeBinding child) {
      TransformNode toAdd = (TransformNode)child;
      if (mChildren != null && mChildren.size() > 0) {
        TransformNode previous = (TransformNode)mChildren.get(mChildren.size()-1);
        previous.setNextSibling(toAdd);
        toAdd.setPreviousSibling(previous);
      }
      super.addChild(child);
    }
  
    /**
     * Joins the removed child's neighbours to each other; the removed child's own links are left
     * as they are.
     */
    public boolean removeChild(JUCtrlHierNodeBinding child) {
      TransformNode toRemove = (TransformNode)child;
      if (toRemove.getPreviousSibling() != null) {
        toRemove.getPreviousSibling().setNextSibling(toRemove.getNextSibling());
      }
      if (toRemove.getNextSibling() != null) {
        toRemove.getNextSibling().setPreviousSibling(toRemove.getPreviousSibling());
      }
      return super.removeChild(child);
    }
  
  /**
   * Finds the child whose row key matches the child iterator's current row; null when there is no
   * child iterator or no current row.
   */
  public TransformNode getCurrentChild() {
    if (getChildIteratorBinding() != null) {
      Row row = getChildIteratorBinding().getCurrentRow();
      if (row != null) {
        return (TransformNode)findChildNode(row.getKey());
      }
    }
    return null;
  }
  
  /**
   * Recurses to the root: the root starts a new QDR named by the data layer value, and every other
   * node clones its parent's so the parent's cached QDR stays unchanged. A pair of layer name and
   * member value is added only when the node has both a member and a layer definition.
   */
  public QDR getQDR() {
    if (m_qdr == null) {
      QDR qdr = null;
      //recursive steps up the root
      TransformNode parent = getParent();
      if (parent != null) {
        qdr = parent.getQDR();
      }
      if (qdr == null) {
        try {
          qdr = new QDR(m_treeDefinition.getDataLayer().
                                         getValue().
                                         toString());
        }
        catch (Exception e) {
          Utils.reportException(this, e, m_logger);
        }
      }            
      else {
        qdr = (QDR)qdr.clone();
      }
  
      MemberInterface member = getMember();
      if (member != null) {
        try {
          if (getLayerDefinition() != null) {
            qdr.addDimMemberPair(getLayerName(),
                                  new QDRMember(0, member.getValue()));
          }
        }
        catch (Exception e) {
          Utils.reportException(this, e, m_logger);
        }      
      }
      m_qdr = qdr;
    }
    return m_qdr;
  }
  
  /**
   * True when this node's layer definition name equals the tree's leaf layer; a layerless root
   * compares against null and is not a leaf.
   */
  public boolean isLeaf() {
    return m_treeDefinition.getAttributeDefInfos().getLeafLayer().
      equals(getLayerString());
  }
}
