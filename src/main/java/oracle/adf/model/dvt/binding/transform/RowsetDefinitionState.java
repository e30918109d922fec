package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.common.CubicDefinitionState;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.QDRSliceSortDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetEdgeDefinition;
import oracle.adf.model.dvt.binding.common.SortDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Container for saving/restoring persisted user model state at runtime.  Persisted state is a snapshot of user model structure.
 * The runtime definition is created as a TransformDefinition.  RowsetDefinitionState(Transform) handles
 * row set specific stuff.
 */
@Deprecated
public class RowsetDefinitionState extends CubicDefinitionState
{
  private static final long  serialVersionUID  = 1L;

  /**
   * List of edges for this definition.
   */
  protected ArrayList<RowsetEdgeDefinition> m_edges = new ArrayList<RowsetEdgeDefinition>();

  protected HierarchyTable   m_hiers;
  protected DrillTable       m_drills;

  protected Drill.DrillType  m_drillType = Drill.DrillType.NONE; // See Drill.DrillType for description
  protected ArrayList<SortDefinition> m_sorts = new ArrayList<SortDefinition>();

  protected RowsetDataLayerDefinition m_dataLayer;

  protected HashMap<String, TotalDefinition> m_aggregatedItems = new HashMap<String, TotalDefinition>();

  protected String[][]       m_originalLayout;
  protected Set<String>      m_attributes;
  protected HashMap<String, LayerDefinition> m_replaceDrillLayers = new HashMap<String, LayerDefinition>();

  /**
   * Override to return a single type binding, matching any view object type
   * @param iterBinding
   * @return type binding array
   */
  @Override
  protected JUCtrlHierTypeBinding[] generateTypeBindings(DCIteratorBinding iterBinding)
  {
    // A single type binding whose match always succeeds serves every view object type in the
    // rowset.
    JUCtrlHierTypeBinding typeBindings[] = new JUCtrlHierTypeBinding[1];
    Set<String> attributes = getAttributes();
    JUCtrlHierTypeBinding type = new JUCtrlHierTypeBinding()
    {
      public boolean matchViewObjectType(String viewObjectType)
      {
        return true;
      }
    };
    HashMap mappings = new HashMap();
    // Attribute order comes from a set, so it is not fixed; with no attributes the array is empty.
    mappings.put("AttrNames", attributes.toArray(new String[attributes.size()]));
    type.init(mappings);
    typeBindings[0] = type;
    return typeBindings;
  }

  protected Set<String> getAttributes()
  {
    // An explicitly set attribute set overrides everything collected below and is returned as is,
    // not copied.
    if(m_attributes != null)
    {
      return m_attributes;
    }
    // The collected set is built fresh on each call and is not cached in m_attributes.
    Set<String> attrs = new HashSet<String>();
    // aggregated items
    attrs.addAll(m_aggregatedItems.keySet());
    // edges
    for (RowsetEdgeDefinition edgeDef : m_edges)
      attrs.addAll(edgeDef.getAttributes());
    // sorts
    for (SortDefinition sortDef : m_sorts)
      attrs.addAll(sortDef.getAttributes());
    // hierarchies
    if(m_hiers != null)
      attrs.addAll(m_hiers.getAttributes());
    // drill
    if(m_drills != null)
    {
      for(Drill drill : m_drills)
        attrs.add(drill.getColumn());
    }
    return attrs;
  }

  public void setAttributes(Set<String> attributes)
  {
    m_attributes = attributes;
  }
  public RowsetEdgeDefinition getEdge(int edge)
  {
    // Asking for an edge past the end pads the list with empty edges, so getEdge(2) on an empty
    // list leaves three edges; a negative index is not handled here.
    if(edge >= m_edges.size())
    {
      for(int i=m_edges.size();i<=edge;i++)
        m_edges.add(new RowsetEdgeDefinition());
    }
    return m_edges.get(edge);
  }

  /**
   * Adds a layer at the end of the specified edge
   * @param edge Edge index to add layer to
   * @param layer Layer definition for new layer
   * @return true if the layer was added
   */
  public boolean addLayer(int edge, LayerDefinition layer)
  {
    return addLayer(edge, -1, layer);
  }

  /**
   * Adds a layer at the index position to specified edge. If the position is <= to the size of the
   * edge, then the subsequent layers are shifted up.
   * @param edge Edge index to add layer to
   * @param pos Position to insert member, -1 to append
   * @param layer Layer definition for new layer
   * @return true if the layer was added
   */
  public boolean addLayer(int edge, int pos, LayerDefinition layer)
  {
    // canAddLayer calls getEdge, so even a rejected add can create the missing empty edges.
    if (canAddLayer(edge, pos, layer))
    {
      RowsetEdgeDefinition edgeDef = getEdge(edge);
      if (pos == -1)
        edgeDef.add(layer);
      else
        edgeDef.add(pos, layer);

      // The most recently added data layer becomes the rowset's data layer; an earlier one stays
      // on its edge.
      if (layer instanceof RowsetDataLayerDefinition)
        m_dataLayer = (RowsetDataLayerDefinition)layer;

      return true;
    }

    return false;
  }

  /**
   * Remove a layer from the specified edge at index position.  Data, dynamic and artificial layers
   * are not removed.
   * @param edge Edge index to remove layer from
   * @param pos Position of layer
   * @return true if removed
   */
  public boolean removeLayer(int edge, int pos)
  {
    RowsetEdgeDefinition edgeDef = getEdge(edge);
    // Only the upper bound is checked; a negative position is not handled here.
    if ((pos < edgeDef.size()) )
    {
      LayerDefinition layerDef = edgeDef.get(pos);
      // Data layers, the dynamic layer and the artificial layer are never removed by this method.
      if (layerDef instanceof RowsetDataLayerDefinition || "DynamicLayer".equals(layerDef.getLayerName()) || "__ArtificialLayer".equals(layerDef.getLayerName()))
        return false; // Don't remove data layer

      edgeDef.remove(pos);
      return true;
    }
    else
    {
      return false; // User layout may be out of sync with model, that is why we need to handle this case gracefully
    }
  }

  /**
   * Query if the layer can be added to the specified edge at specified position. The operation fails if the
   * layer by this name already exists on the edge, the position is beyond the edge, or the layer would be
   * inserted before an artificial layer
   * @param edge Edge index to add layer to
   * @param pos Position of layer
   * @param layer Layer definition for new layer
   * @return true if the layer can be added
   */
  private boolean canAddLayer(int edge, int pos, LayerDefinition layer)
  {
    RowsetEdgeDefinition edgeDef = getEdge(edge);

    // check edge
    if ((null != edgeDef) && (pos <= edgeDef.size()))
    {
      // Now check potential conflict with other layers
      for (LayerDefinition def : edgeDef)
      {
        // Layer names must be unique within an edge; a null name on the new layer would throw
        // here.
        if (layer.getLayerName().equals(def.getLayerName()))
          return false;
      }

      // An artificial layer at the front must stay first, so inserting at 0 before it is refused.
      if (pos == 0 && edgeDef.size() > 0 && edgeDef.get(0).getLayerName().equals("__ArtificialLayer"))
        return false;

      return true;
    }

    // unknown edge or illegal insertion position
    return false;
  }

  /**
   * Returns the hierarchy table (rulesets) associated with this rowset.
   */
  public HierarchyTable getHierarchies()
  {
    return m_hiers;
  }

  /**
   * Sets hierarchy table (rulesets) for this rowset.
   */
  public void setHierarchies(HierarchyTable hiers)
  {
    m_hiers = hiers;
  }

  /**
   * Drill type
   */
  public Drill.DrillType getDrillType()
  {
    return m_drillType;
  }

  /**
   * See above for drill type
   * @param drillType
   */
  public void setDrillType(Drill.DrillType drillType)
  {
    m_drillType = drillType;
  }

  /**
   * Returns the drill table (drill rulesets) for this node.
   */
  public DrillTable getDrills()
  {
    return m_drills;
  }

  /**
   * Sets the drill table (drill rulesets) for this node.
   */
  public void setDrills(DrillTable drills)
  {
    m_drills = drills;
  }

  /**
   * Returns sort definition for this table. Sort definition contains a list of SortDefinition
   * @return Sort definition for this table
   */
  public ArrayList<SortDefinition> getSorts()
  {
    return m_sorts;
  }

  /**
   * Overwrites current sort definitions for this table
   * @param sorts SortDefinition to use for this table
   */
  public void setSorts(ArrayList<SortDefinition> sorts)
  {
    m_sorts = sorts;
  }

  /**
   * Returns LayerDefinition for a layerName from edge definition
   * @param layerName
   * @return LayerDefinition
   */
  public LayerDefinition getLayerDefinitionByLayerName(String layerName)
  {
    for (RowsetEdgeDefinition edgeDef : m_edges)
    {
      for (LayerDefinition layerDef : edgeDef)
      {
        // A null name returns the first layer found, skipping empty edges.
        if (layerName == null)
          return layerDef; // if layerName is null, return first layer in layout
        if (layerName.equals(layerDef.getLayerName()))
          return layerDef;
      }
    }

    return null;
  }

  /**
   * Generate a CubicDefinition object to be used at runtime.
   * @return CubicDefinition object to be used at runtime
   */
  @Override
  protected CubicDefinition createCubicDefinition()
  {
    CubicDefinition def = new TransformDefinition(this);
    def.setCaching(isCaching());
    return def;
  }

  /**
   * Used internally, should not be used externally
   */
  ArrayList<RowsetEdgeDefinition> getEdges()
  {
    return m_edges;
  }

  void setEdges(ArrayList<RowsetEdgeDefinition> edges)
  {
    m_edges = edges;
  }

  public void clearEdges()
  {
      // The data layer reference is dropped with the edges so it cannot point at a layer no longer
      // in the layout.
      m_edges.clear();
      m_dataLayer = null;
  }

  /**
   * Returns data layer definition for this row set
   * @return Returns data layer definition for this row set
   */
  public RowsetDataLayerDefinition getDataLayer()
  {
    return m_dataLayer;
  }

  /**
   * Clears all sorts, including category sorts
   */
  public void clearSorts()
  {
    clearSorts(true);
  }

  /**
   * Clears current sort information (from previous sort calls)
   * @param clearCategorySorts If true clears category sort, otherwise - keeps category sort
   */
  public void clearSorts(boolean clearCategorySorts)
  {
    if(clearCategorySorts)
    {
      m_sorts.clear();
    }
    else
    {
      // The loop runs backwards so that removing index i leaves the indexes still to visit
      // unchanged.
      for(int i=m_sorts.size()-1;i>=0;i--)
      {
        SortDefinition sortDef = m_sorts.get(i);

        if(sortDef instanceof QDRSliceSortDefinition && ((QDRSliceSortDefinition) sortDef).isCategorySort())
        {
          // keep category sort, skip removal
        }
        else
        {
          m_sorts.remove(i);
        }
      }
    }
  }

  /**
   * Returns the edge index and the position within the edge of a layer definition
   * @param layerDef
   * @return Returns {edge, position}, or {-1, -1} if not found
   */
  public int[] getEdgeAndLayer(LayerDefinition layerDef)
  {
    for (int i = 0; i < m_edges.size(); i++)
    {
      RowsetEdgeDefinition edgeDef = m_edges.get(i);
      int index = edgeDef.indexOf(layerDef);
      if (index != -1)
      {
        return new int[] { i, index };
      }
    }
    return new int[] { -1, -1 };
  }

  public void addAggregatedItem(String layer, TotalDefinition def)
  {
    m_aggregatedItems.put(layer, def);
  }

  public HashMap<String, TotalDefinition> getAggregatedItems()
  {
    return m_aggregatedItems;
  }

  /**
   * Returns the layout of edges and layers
   * @return Returns the layout of edges and layers
   */
  public String[][] getLayout()
  {
    // One row per edge holding that edge's layer names in order; an empty edge gives an empty row.
    String[][] layout = new String[m_edges.size()][];

    for (int i = 0; i < m_edges.size(); i++)
    {
      RowsetEdgeDefinition edgeDef = m_edges.get(i);
      layout[i] = new String[edgeDef.size()];

      for (int j = 0; j < edgeDef.size(); j++)
      {
        layout[i][j] = edgeDef.get(j).getLayerName();
      }
    }
    return layout;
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
   * @return Returns original layout
   */
  public String[][] getOriginalLayout()
  {
    return m_originalLayout;
  }

  /**
   * Returns a map of layers for replace drill (layerName -> new replacement layer)
   * @return Returns a map of layers for replace drill
   */
  public HashMap<String, LayerDefinition> getReplaceDrillLayers()
  {
    return m_replaceDrillLayers;
  }

  /**
   * Persists internal state to CtrlCubicHier object.
   * @param ctrl The CtrlCubicHier object.  This is the root node for the data map
   * @param binding Cubic binding for this row set
   */
  void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    DataMap dataMap = ctrl.createDefaultDatamap();
    ctrl.appendChild(dataMap);
    Edge aggItems = dataMap.createDefaultEdge("aggregatedItems");
    dataMap.appendChild(aggItems);

    for (int i = 0; i < m_edges.size(); i++)
    {
      // Each edge persists itself under the binding's name for that index.
      String edgeName = binding.getEdgeName(i);
      m_edges.get(i).persistState(ctrl, binding, this, edgeName);
    }

    // The aggregated items node is appended first so edges can add children to it, and removed
    // again if it stays empty.
    if (!aggItems.hasChildNodes())
      aggItems.removeFromParent();

    Edge sorts = dataMap.createDefaultEdge("sorts");
    dataMap.appendChild(sorts);
    for (SortDefinition sort : m_sorts)
    {
      sort.persistState(ctrl, binding);
    }

    // The sorts node is removed when no sort wrote a child to it, so an empty node is not
    // persisted.
    if (!sorts.hasChildNodes())
      sorts.removeFromParent();

    // Only an explicitly set attribute set is persisted; attributes collected from edges and sorts
    // are left out.
    if (m_attributes != null)
    {
      // Persist the attribute names
      Edge nodeDef = dataMap.createDefaultEdge("nodeDefinition");
      // The node definition goes under the control itself, not under the data map.
      ctrl.appendChild(nodeDef);
      Edge attrNames = dataMap.createDefaultEdge("AttrNames");
      nodeDef.appendChild(attrNames);
      for(String attribute : m_attributes)
      {
        Edge attr = dataMap.createDefaultEdge("Item");
        attr.setAttribute("Value", attribute);
        attrNames.appendChild(attr);
      }
    }

    if (m_hiers != null)
    {
      m_hiers.persistState(ctrl, binding);
    }

    // Drill information, the drill table included, is written only for a drill type other than
    // NONE.
    if (m_drillType != null && !m_drillType.equals(Drill.DrillType.NONE))
    {
      Edge drills = dataMap.createDefaultEdge("drills");
      dataMap.appendChild(drills);
      drills.setAttribute("type", m_drillType.toString());

      if (m_drills != null)
      {
        m_drills.persistState(ctrl, binding);
      }
    }
  }
}
