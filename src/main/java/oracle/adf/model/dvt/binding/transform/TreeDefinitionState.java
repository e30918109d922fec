package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.common.CubicDefinitionState;
import oracle.adf.model.dvt.binding.common.TreeDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.TreeEdgeDefinition;
import oracle.adf.model.dvt.binding.common.TreeLayerDefinition;
import oracle.dss.util.QDR;
import oracle.dss.util.transform.MemberInterface;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Container for saving/restoring persisted user model state at runtime.  Persisted state is a snapshot of user model structure.
 * The runtime definition is created as a TreeDefinition.
 * TreeDefinitionState(Tree) handles tree specific stuff
 */
@Deprecated
public class TreeDefinitionState extends CubicDefinitionState
{
  private static final long serialVersionUID = 1L;
  protected boolean m_leafOnly = false;
  protected boolean m_queryNode = false;

  protected TreeDataLayerDefinition m_dataLayer = null;
  protected TreeLayerDefinition m_queryLayer;

  protected ArrayList<TreeEdgeDefinition> m_edges = new ArrayList<TreeEdgeDefinition>();
  protected HashMap<QDR, MemberInterface.AggregatePosition> m_drills = new HashMap<QDR, MemberInterface.AggregatePosition>();
  protected Stack<QDR> m_drillParents = new Stack<QDR>();
  protected String [][] m_originalLayout;
  protected int m_treeTopEdge = -1;

  /**
   * @param leafOnly sets the tree definition to leaf only (no aggregates shown)
   */
  public void setLeafOnly(boolean leafOnly)
  {
    m_leafOnly = leafOnly;
  }

  /**
   * @return returns if tree is leaf only
   */
  public boolean isLeafOnly()
  {
    return m_leafOnly;
  }

  @Override
  protected JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding)
  {
    ArrayList<JUCtrlHierTypeBinding> typeBindings = new ArrayList<JUCtrlHierTypeBinding>();

    if(m_queryLayer != null)
    {
      // The query layer's type binding, when present, comes before all edge type bindings.
      typeBindings.add(m_queryLayer.generateTypeBinding());
    }

    // Generate type bindings for each edge
    for(TreeEdgeDefinition edgeDef : m_edges)
    {
      typeBindings.addAll(edgeDef.generateTypeBindings());
    }

    return typeBindings.toArray(new JUCtrlHierTypeBinding[typeBindings.size()]);
  }

  /**
   * @param dataLayer sets the data layer for the tree
   */
  public void setDataLayer(TreeDataLayerDefinition dataLayer)
  {
    m_dataLayer = dataLayer;
  }

  /**
   * @return retrieves the data layer used in the tree
   */
  public TreeDataLayerDefinition getDataLayer()
  {
    return m_dataLayer;
  }

  /**
   * @param queryNode set if the tree represents a query node
   */
  public void setQueryNode(boolean queryNode)
  {
    m_queryNode = queryNode;
  }

  /**
   * @return returns if this tree is a query node
   */
  public boolean isQueryNode()
  {
    return m_queryNode;
  }

  public TreeLayerDefinition getQueryLayer()
  {
    return m_queryLayer;
  }

  public void setQueryLayer(TreeLayerDefinition queryLayer)
  {
    m_queryLayer = queryLayer;
  }

  /**
   * Adds a layer at the end of the specified edge
   * @param edge Edge index to add layer to
   * @param layer Layer definition
   * @return always true
   */
  public boolean addLayer(int edge, TreeLayerDefinition layer)
  {
    return addLayer(edge, -1, layer);
  }

  /**
   * Adds a layer to the specified edge index at the specified index
   * @param edge Edge index to add to
   * @param pos position in edge to add to, -1 to append
   * @param layer Layer definition
   * @return always true
   */
  public boolean addLayer(int edge, int pos, TreeLayerDefinition layer)
  {
    TreeEdgeDefinition edgeDef = getEdge(edge);
    // Unlike the rowset version, no duplicate or position check is made, and a position past the
    // edge throws from the list.
    if (pos == -1)
      edgeDef.add(layer);
    else
      edgeDef.add(pos, layer);

    return true;
  }

  /**
   * Gets an edge (by id) if exists, creates one otherwise
   * @param edge Id of the edge
   * @return TreeEdgeDefinition of the edge.
   */
  public TreeEdgeDefinition getEdge(int edge)
  {
    // Indexes past the end pad the list with empty edges up to and including that index.
    if(edge >= m_edges.size())
    {
      for(int i=m_edges.size();i<=edge;i++)
        m_edges.add(new TreeEdgeDefinition());
    }

    return m_edges.get(edge);
  }

  /**
   * Generates an instance of a CubicDefinition object, which is then
   * passed to the runtime engine.
   *
   * @return An instance of a CubicDefinition object
   */
  @Override
  protected CubicDefinition createCubicDefinition()
  {
    return new TreeDefinition(this);
  }

  //////// Drill support

  /**
   * Method to add a drill into our setup.
   * If replace is true, the drill is also pushed onto the drill parent stack.
   */
  public void addDrill(QDR qdr, MemberInterface.AggregatePosition position, boolean replace)
  {
    if (replace)
    {
      QDR parent = getDrillParent();
      if (parent != null)
      {
        // A replace drill merges the new QDR over a clone of the current parent, so it carries the
        // full path from the top and the stored parent is not changed.
        QDR fullQDR = (QDR)parent.clone();
        for(String key : qdr.keySet())
        {
          fullQDR.put(key, qdr.get(key));
        }
        qdr = fullQDR;
      }
      // if replacing, add to drill stack
      m_drillParents.push(qdr);
    }
    m_drills.put(qdr, position);
  }

  /**
   * Method to remove a drill from our setup.
   * If drilling back, the drill will be undone, otherwise, the given QDR will be removed from the table directly.
   */
  public void removeDrill(QDR qdr, boolean drillBack)
  {
    if (drillBack)
    {
      // yield the last pushed QDR and remove its drill.  Set null if the drill stack is empty.
      qdr = m_drillParents.isEmpty() ? null : m_drillParents.pop();
      m_drills.remove(qdr);
    }
    else
      m_drills.remove(qdr);
  }

  /**
   * Method to determine if a path is drilled
   */
  public boolean isDrilled(QDR qdr)
  {
    return (m_drills.get(qdr) != null);
  }

  /**
   * Method to get the active drill parent.  This is the value pushed if on a replace drill
   */
  public QDR getDrillParent()
  {
    return m_drillParents.isEmpty() ? null : m_drillParents.peek();
  }

  /**
   * Method to get the aggregate position for the drilled path.
   */
  public MemberInterface.AggregatePosition getAggregatePosition(QDR qdr)
  {
    return m_drills.get(qdr);
  }

  public TreeLayerDefinition getFirstLayerDefinition()
  {
    for(TreeEdgeDefinition edgeDef : m_edges)
    {
      // Returns the first layer of the first edge that has one, skipping empty edges.
      Iterator it = edgeDef.iterator();
      if(it.hasNext())
      {
        return (TreeLayerDefinition)it.next();
      }
    }
    return null;
  }

  /**
   * Returns Layer Definition by providing layer name
   * @param layerName Name of the layer, null for the first layer
   * @return TreeLayerDefinition of the layer with a specific layerName
   */
  public TreeLayerDefinition getLayerDefinitionByLayerName(String layerName)
  {
    for(TreeEdgeDefinition edgeDef : m_edges)
    {
      for(TreeLayerDefinition layerDef : edgeDef)
      {
        if (layerName == null)
          return layerDef;
        if (layerName.equals(layerDef.getLayerName()))
          return layerDef;
      }
    }

    return null;
  }

  /**
   * Returns Layer Definition by providing layer definition name
   * @param defName Def name of the layer, null for the first layer
   * @return TreeLayerDefinition of the layer with a specific Definition Name
   */
  public TreeLayerDefinition getLayerDefinitionByDefName(String defName)
  {
    for(TreeEdgeDefinition edgeDef : m_edges)
    {
      for(TreeLayerDefinition layerDef : edgeDef)
      {
        if (defName == null)
          return layerDef;
        if (defName.equals(layerDef.getDefName()))
          return layerDef;
      }
    }

    return null;
  }

  public int[] getEdgeAndLayer(TreeLayerDefinition layerDef)
  {
    for(int i=0;i<m_edges.size();i++)
    {
      TreeEdgeDefinition edgeDef = m_edges.get(i);
      int index = edgeDef.indexOf(layerDef);
      if(index != -1)
      {
        return new int[] {i, index};
      }
    }

    return new int[] {-1, -1};
  }

  public String[][] getLayout(boolean defName)
  {
    String [][] layout = new String[m_edges.size()][];
    QDR qdr = getDrillParent();

    // Layers contained in the active drill parent are left out
    for (int i=0; i<m_edges.size(); i++)
    {
      ArrayList<String> layers = new ArrayList<String>();
      for (int j=0; j<m_edges.get(i).size(); j++)
      {
        // Layers whose names are keys of the active drill parent are already fixed by a replace
        // drill, so they are left out of the layout.
        if (qdr == null || !qdr.containsKey(m_edges.get(i).get(j).getLayerName()))
          layers.add(defName?m_edges.get(i).get(j).getDefName():m_edges.get(i).get(j).getLayerName());
      }
      layout[i] = layers.toArray(new String[layers.size()]);
    }

    return layout;
  }

  void setEdges(ArrayList<TreeEdgeDefinition> edges)
  {
    m_edges = edges;
  }

  ArrayList<TreeEdgeDefinition> getEdges()
  {
    return m_edges;
  }

  /**
   * Sets layout - this is needed when model bindings are re-built and temp layout is stored in the definition state
   * so that re-build is possible
   * @param layout
   */
  public void setOriginalLayout(String [][] layout)
  {
    m_originalLayout = layout;
  }

  /**
   * Returns original layout - this can be used to create layout for re-build of bindings
   * It may not match with current layout
   */
  public String [][] getOriginalLayout()
  {
    return m_originalLayout;
  }

  public int getTreeTopEdge()
  {
    return m_treeTopEdge;
  }

  public void setTreeTopEdge(int treeTopEdge)
  {
    // -1 is ignored, so once a top edge is set it cannot be reset to -1 through this method.
    if(treeTopEdge != -1)
    {
      m_treeTopEdge = treeTopEdge;
    }
  }
}
