package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.Filter;

/**
 * Helper class providing drilling support for a transform definition.
 * 
 * @deprecated
 */
@Deprecated
public class RowsetDrillHandler
{

  public RowsetDrillHandler(TransformDefinition def)
  {
    m_def = def;
  }

  /**
   * Only the first slice whose member reports a "drillState" decides the outcome, and the method
   * returns at once. It returns false when there is no data access, when the handler is not
   * drillable, or when no slice carries a drill state.
   */
  public boolean drill(
    int edge,
    int layer,
    int[] slice,
    boolean drillBack,
    DataAccess da) throws 
      EdgeOutOfRangeException,
      LayerOutOfRangeException, 
      SliceOutOfRangeException, 
      DataDirectorException
  {
    if (da != null && isDrillable())
    {
      for (int s = 0; s < slice.length; s++)
      {
        if (da != null)
        {
          Integer drillStateObj = 
            (Integer)da.getMemberMetadata(edge, layer, slice[s], "drillState");
          if (drillStateObj != null)
          {
            DrillLocStruct dls = _getDrillInfo(da, edge, layer, slice[s]);
            int drillState = drillStateObj.intValue();
            // State 1 means the member can be drilled but is not drilled yet, and state 2 means it
            // is already drilled, matching the values from _getDrillState.
            if (drillState == 1 && !drillBack)
            {
                return addDrill(dls);
            }
            else if (drillState == 2 || drillBack)
            {
              // With drillBack set, removal runs whatever the member's state is, and the drill
              // table gets a null target instead of this member.
              return removeDrill(dls, drillBack, false) != null;
            }
          }
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Hides the drills on the layers affected by a pivot and restores the
   * hidden drills that are relevant again.
   * 
   * @param fromEdge
   * @param toEdge
   * @param fromLayer
   * @param toLayer
   * @param flags
   * @param da
   */
 public boolean pivot(
   int fromEdge, 
   int toEdge,
   int fromLayer, 
   int toLayer, 
   int flags, 
   DataAccess da) throws 
     EdgeOutOfRangeException, 
     LayerOutOfRangeException
  {
    // Collects the drills hidden by this pivot so unHideRelevantDrills does not re-add them in the
    // same pass.
    java.util.List<Drill> hiddenDrills = new java.util.ArrayList<Drill>();
    // Hide the drills on the from edge and the to edge
    if (m_def.getDrillType() == Drill.DrillType.INSERT)
    {
      int layerCount = da.getLayerCount(fromEdge);
      // On the from edge the moved layer itself is included (<= fromLayer), while on the to edge
      // only the layers above toLayer are (< toLayer).
      for (int l = 0; l <= fromLayer && l < layerCount; l++)
      {
        try
        {
          // Slice -1 means no member, so the location has a null target and no member values for
          // the layers above.
          DrillLocStruct dls = _getDrillInfo(da, fromEdge, l, -1);
          // allTargets is true, so hiding INSERT drills drops their total filters but keeps their
          // layers.
          Drill[] drills = hideDrill(dls, false, true);
          if (drills != null)
          {
            for (int i = 0; i < drills.length; i++)
            {
              hiddenDrills.add(drills[i]);
            }
          }
        }
        catch (SliceOutOfRangeException e)
        {
        }
      }
      layerCount = da.getLayerCount(toEdge);
      for (int l = 0; l < toLayer && l < layerCount; l++)
      {
        try
        {
          DrillLocStruct dls = _getDrillInfo(da, toEdge, l, -1);
          Drill[] drills = hideDrill(dls, false, true);
          if (drills != null)
          {
            for (int i = 0; i < drills.length; i++)
            {
              hiddenDrills.add(drills[i]);
            }
          }
        }
        catch (SliceOutOfRangeException e)
        {
        }
      }
    }
    // This runs for every drill type, although drills are only hidden above for INSERT.
    unHideRelevantDrills(hiddenDrills);
    return true;
  }

  /**
   * Re-adds stored hidden drills whose column is relevant again, skipping those in
   * justHiddenDrills. zeroTotalRelevant is false, so a child layer without a total does not block
   * restoring.
   */
  private void unHideRelevantDrills(
    java.util.List<Drill> justHiddenDrills)
  {
    DrillTable drillTable = m_def.getDefinitionState().getDrills();
    Drill[] hiddenDrills = (drillTable == null ? null : drillTable.getHidden());
    for (int i = 0; i < (hiddenDrills == null ? 0 : hiddenDrills.length); i++)
    {
      if (_isDrillRelevant(hiddenDrills[i].getColumn(), false) &&
          !justHiddenDrills.contains(hiddenDrills[i]))
      {
        addDrill(new DrillLocStruct(hiddenDrills[i]));
      }
    }
  }

  public boolean isDrillable()
  {
    // A null drill type and NONE both count as not drillable.
    return(m_def.getDrillType() != null) &&
            (m_def.getDrillType() != Drill.DrillType.NONE);
  }

  /**
   * Adds a drill at the specified location.
   *
   * @param dls Data drilling just occurred on.
   * @return <code>false</code> if the drill layer could not be created.
   */
  private boolean addDrill(DrillLocStruct dls)
  {
    // Add the drill to the definition state
    if (m_def.getDefinitionState().getDrills().add(dls.m_id, dls.m_qdrColumns, 
      dls.m_qdrTargets, dls.m_column, dls.m_target, dls.m_childColumn))
    {    
      // Make a layer for the drill target
      String childColumn = m_def.getHierarchies().getChild(dls.m_column);
      // With no hierarchy child, the drill is only recorded in the drill table and the method
      // still returns true.
      if (childColumn != null)
      {
        // A null result means the child column is not yet a layer, so a new layer is built for it.
        int[] childInfo = m_def.findEdge(childColumn);
        if (childInfo == null)
        {
          int[] colInfo = m_def.findEdge(dls.m_column);
          // findEdge yields {edge, layer} when the column sits on an edge. A shorter array means
          // it is not on one, and no layer is added.
          if (colInfo.length > 1)
          {
            int edge = colInfo[0];
            int layer = colInfo[1];
            // For Replace drill we hide the drilled layer and note the change
            if (m_def.getDrillType() == Drill.DrillType.REPLACE)
            {
              // The definition is captured before removal so that removeDrill can put it back when
              // the drill is undone.
              LayerDefinition layerDef = m_def.getDefinitionState().getEdge(edge).get(layer);
              if (m_def.getCubicEditor().removeLayer(edge, layer))
              {
                // Keep track of the layer that was removed
                m_def.getDefinitionState().getReplaceDrillLayers().
                  put(dls.m_column, layerDef);
                // This offsets the layer + 1 below so the child lands where the replaced layer
                // was. For example, if layer 2 is removed, the child is inserted at 2.
                layer--;
              }
            }
            TotalDefinition total = null;
            if (m_def.getDrillType() == Drill.DrillType.INSERT)
            {
              Filter[] filter = dls.getFilters();
              HierarchyTable.HierInfo hierInfo = 
                m_def.getHierarchies().getHierInfo(dls.m_column);
              if (hierInfo != null)
              {
                // A hierarchy without a label gives the total an empty label.
                total = new TotalDefinition(hierInfo.m_aggType,
                  hierInfo.m_label == null ? "" : hierInfo.m_label, hierInfo.m_childLoc, true);
                // Set the total filter
                total.setFilters(filter);
              }
            }
            // Make a layer definition identical to the hierarchy child layer
            try
            {
              // The hierarchy's child definition is cloned so that the drill flag and total set
              // below do not change the shared hierarchy entry.
              LayerDefinition layerDef = 
                (LayerDefinition)m_def.getHierarchies().
                  getHierInfo(dls.m_column).m_child.clone();
              // Mark the layer as drill generated
              layerDef.setCreatedByDrilling(true);
              // total is still null for drill types other than INSERT, so the new layer has no
              // total.
              layerDef.setTotalDefinition(total);
              // Add the layer to the edge just below the drill layer
              return m_def.getCubicEditor().
                addLayer(edge, layer + 1, layerDef);
            }
            catch (CloneNotSupportedException csne)
            {
              return false;
            }
          } // else the column doesn't belong with the main edge definition                
        }
        else if (m_def.getDrillType() == Drill.DrillType.INSERT)
        {
          // Add a total filter to the existing total
          Filter[] filter = dls.getFilters();
          // The child is already a layer, so under INSERT this drill only extends the totals'
          // filters instead of adding a layer.
          LayerDefinition layerDef = m_def.getDefinitionState().
            getLayerDefinitionByLayerName(childColumn);
          if (layerDef != null && layerDef.getTotalDefinition() != null)
          {
            TotalDefinition[] totalDef = layerDef.getTotalDefinition();
            // Set the total filter
            if (totalDef != null)
            {
              for (int i = 0; i < totalDef.length; i++)
              {
                m_def.addFilterToTotal(totalDef[i], filter);
              }
            }
          }
          else
          {
            HierarchyTable.HierInfo hierInfo =
               m_def.getHierarchies().
                 getHierInfo(dls.m_column);
            if (hierInfo != null)
            {
              TotalDefinition total = new TotalDefinition(hierInfo.m_aggType,
                hierInfo.m_label == null ? "" : hierInfo.m_label, hierInfo.m_childLoc, true);
              // Set the total filter
              total.setFilters(filter);
              layerDef.setTotalDefinition(total);
            }
          }
        }
      } // else the column doesn't belong with the main edge definition
    } // else the drill info was not added.
    // True is also returned when the drill table rejected the drill or no layer was needed. False
    // comes only from a failed clone or from addLayer.
    return true;
  }

  /**
   * Hides the drill at the specified location.
   *
   * @param dls Data drilling just occurred on.
   * @param drillBack <code>true</code> if the drill back was selected.
   * @return The hidden drills.
   */
  private Drill[] hideDrill(DrillLocStruct dls, boolean drillBack, boolean allTargets)
  {
    return (removeDrill(dls, drillBack, allTargets, true));
  }

  /**
   * Removes the drill from the specified location.
   *
   * @param dls Data drilling just occurred on.
   * @param drillBack <code>true</code> if the drill back was selected.
   * @return The removed drills.
   */
  private Drill[] removeDrill(DrillLocStruct dls, boolean drillBack, 
    boolean allTargets)
  {
    return (removeDrill(dls, drillBack, allTargets, false));
  }

  /**
   * Removes the drill from the specified location.
   *
   * @param dls Data drilling just occurred on.
   * @param drillBack <code>true</code> if the drill back was selected.
   * @return The removed drills.
   */
  private Drill[] removeDrill(DrillLocStruct dls, boolean drillBack, 
    boolean allTargets, boolean hide)
  {        
    // Remove the drill from the definition state
    Drill[] removedDrills = m_def.getDefinitionState().getDrills().
      remove(dls.m_column, drillBack ? null : dls.m_target, hide);
    // Remove any of the layers created thru drilling
 
    if (removedDrills != null)
    {
      for (int i = 0; i < removedDrills.length; i++)
      {
        // The layer looked up is the child column's, which is the layer the drill produced.
        int[] info = m_def.findEdge(removedDrills[i].getChildColumn());
        if (info != null && info.length > 1)
        {
          int edge = info[0];
          int layer = info[1];
          if (m_def.getDrillType() == Drill.DrillType.INSERT)
          {
            DrillLocStruct newDls = new DrillLocStruct(removedDrills[i]);
            Filter[] filters = newDls.getFilters();
            // Under INSERT, the layer is removed only when removing the filter reports true and
            // allTargets is false. Hiding during a pivot therefore leaves the layers in place.
            if (m_def.removeFilterFromTotal(removedDrills[i].getChildColumn(), filters) &&
                !allTargets)
            {
              m_def.getCubicEditor().removeLayer(edge, layer);
            }
          }
          else
          {
            // Remove the drill layer.
            if (m_def.getCubicEditor().removeLayer(edge, layer) &&
                m_def.getDrillType() == Drill.DrillType.REPLACE)
            {
              // For Replace drills, put back the layer that was replaced.
              LayerDefinition layerDef = 
                m_def.getDefinitionState().getReplaceDrillLayers().
                  remove(removedDrills[i].getColumn());
              // The replaced layer returns at the index the drill layer held, with its totals
              // cleared.
              if (layerDef != null)
              {
                // Remove any total definition
                layerDef.setTotalDefinition((TotalDefinition[])null);
                // Add the replace layer back to the edge
                m_def.getCubicEditor().addLayer(edge, layer, layerDef);
              }
            }
          }
        }
      }
    }
    return removedDrills;
  }  
  

  /**
   * Returns the label value for the drill parent of the current drill location.
   *
   * @param da The composite frame data access interface.
   * @param edge The composite frame edge index.
   * @param hPos The cross cut location in {layer, slice} tuple format.
   * @param memberLayer The current layer.
   * @param hIndex The current member location
   * @return The drill parent label for the specified drill location.
   */
  protected String getDrillParentLabel(
    DataAccess da, 
    int edge, 
    int[] hPos, 
    int memberLayer, 
    int hIndex) throws 
      EdgeOutOfRangeException, 
      LayerOutOfRangeException, 
      SliceOutOfRangeException
  {
    // Parse the data based on the drill type
    DrillLocStruct dls = _getDrillInfo(da, edge, hPos, memberLayer, hIndex);    
    return _getDrillParentLabel(dls);
  }

  /**
   * Returns the label value for the drill parent of the current drill location.
   *
   * @param da The composite frame data access interface.
   * @param edge The composite frame edge index.
   * @param layer The current layer.
   * @param slice The current member location
   * @return The drill parent label for the specified drill location.
   */
  protected String getDrillParentLabel(DataAccess da, int edge, int layer, int slice) 
  throws EdgeOutOfRangeException, LayerOutOfRangeException, 
    SliceOutOfRangeException
  {
    // Parse the data based on the drill type
    DrillLocStruct dls = _getDrillInfo(da, edge, layer, slice);    
    return _getDrillParentLabel(dls);
  }

  /**
   * Returns the drill state value for the current drill location.
   *
   * @param da The composite frame data access interface.
   * @param edge The composite frame edge index.
   * @param hPos The cross cut location in {layer, slice} tuple format.
   * @param memberLayer The current layer.
   * @param hIndex The current member location
   * @return The drill state for the specified drill location.
   */
  protected Integer getDrillState(
    DataAccess da, 
    int edge, 
    int[] hPos, 
    int memberLayer, 
    int hIndex) throws EdgeOutOfRangeException, 
    LayerOutOfRangeException,  
    SliceOutOfRangeException
  {
    // Parse the data based on the drill type
    DrillLocStruct dls = _getDrillInfo(da, edge, hPos, memberLayer, hIndex);    
    return _getDrillState(dls);
  }

  /**
   * Returns the drill state value for the current drill location.
   *
   * @param da The composite frame data access interface.
   * @param edge The composite frame edge index.
   * @param layer The current layer.
   * @param slice The current member location
   * @return The drill state for the specified drill location.
   */
  protected Integer getDrillState(DataAccess da, int edge, int layer, int slice) 
    throws EdgeOutOfRangeException, LayerOutOfRangeException,  
      SliceOutOfRangeException
  {
    // Parse the data based on the drill type
    DrillLocStruct dls = _getDrillInfo(da, edge, layer, slice);    
    return _getDrillState(dls);
  }

  private String _getDrillParentLabel(DrillLocStruct dls)
  {
    Object obj = m_def.getDrills().getDrillParentLabel(dls.m_column);    
    return obj != null ? obj.toString() : null;
  }

  /**
   * Determines if the drill target for a drillable edge is relevant to the
   * current visualization state of the edges.
   *
   * @param column Data column for which the drill target is checked.
   * @return <code>true</code> if the drill target exists and is relevant.
   */
  private boolean _isDrillRelevant(String column, boolean zeroTotalRelevant)
  {
    // Check if the child is in the hierarchy table
    String childCol = m_def.getHierarchies().getChild(column);
    if (childCol != null)
    {
      // Continue to get the layer location if the column is not null.
      int[] edgeLayer = m_def.findEdge(column);
      if (edgeLayer != null && edgeLayer.length > 1)
      {
        // Get the location of the child layer
        int[] childEdgeLayer = (childCol != null ?
          m_def.findEdge(childCol) : null);
        if (childEdgeLayer != null && childEdgeLayer.length > 1)
        {
          // Used for INSERT state: a child layer that has no total does not count as a drill
          // target.
          if (zeroTotalRelevant)
          {
            LayerDefinition layerDef = 
              m_def.getDefinitionState().getLayerDefinitionByLayerName(childCol);
            if (layerDef != null && layerDef.getTotalDefinition() == null)
            {
              return false;
            }
          }
          // The edge and child layer must be on the same edge and adjacent
          // as the child layer must be the drill target.
          if (edgeLayer[0] == childEdgeLayer[0] &&
            (childEdgeLayer[1] - edgeLayer[1]) == 1)
          {
            // For example, a column at {0, 2} with its child at {0, 3} is relevant, while a child
            // at {0, 4} or on edge 1 is not.
            return true;
          }
          else
          {
            return false;
          }
        }
        // If the child is in the hierarchy table, but is not a layer, then
        // it is the result of dynamic drilling and is always relevant.
        else
        {
          return true;
        }
      }
    }
    // Determine if the column is not found
    return false;
  }

  /**
   * 0 means not drillable (no location or a total member), 1 means drillable but not drilled, and
   * 2 means drilled. INSERT needs a relevant child layer, while FILTER and REPLACE only need a
   * hierarchy child.
   */
  private Integer _getDrillState(DrillLocStruct dls)
  {    
    if (dls == null)
      return 0;
    // Don't drill on total values
    if (dls.m_isTotal)
      return 0;
    switch (m_def.getDrillType())
    {
      case INSERT:
        if (_isDrillRelevant(dls.m_column, true))
        {
          if (m_def.getDrills().drilled(dls.m_qdrColumns, 
            dls.m_qdrTargets, dls.m_column, dls.m_target))
            return 2;
          else
            return 1;
        }
        break;
      case FILTER:
      case REPLACE:
        if (m_def.getHierarchies().hasChild(dls.m_column))
        {
          if (m_def.getDrills().drilled(dls.m_qdrColumns, 
            dls.m_qdrTargets, dls.m_column, dls.m_target))
            return 2;
          else
            return 1;
        }
        break;
      default:
        break;
    }
    return 0;
  }

  /**
   * Returns null when the artificial-layer shift moves past the last layer. _getDrillState maps a
   * null location to 0.
   */
  private DrillLocStruct _getDrillInfo(
    DataAccess da, 
    int edge, 
    int layer, 
    int slice) 
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    String column = (String)da.getLayerMetadata(edge, layer, "layerName");
    // Filters on the artificial layer will be transformed to the layer below
    if ("__ArtificialLayer".equals(column))
    {
      // A drill on the artificial layer is treated as a drill on the real layer directly beneath
      // it.
      layer++;
      column = (String)da.getLayerMetadata(edge, layer, 
        "layerName");
    }
    // No layer to drill on past the last layer
    if (layer >= da.getLayerCount(edge))
      return null;
    String[] qdrColumns = new String[layer];
    Object[] qdrTargets = new Object[layer];
    // Collect the layer names and member values above the drill layer
    java.util.List<String> qdrColList = new ArrayList<String>();
    java.util.List<Object> qdrTargList = new ArrayList<Object>();
    for (int l = 0; l < layer; l++)
    {
      qdrColList.add((String)da.getLayerMetadata(edge, l, 
        "layerName"));
      // With slice -1, column names are collected but no member values. The two arrays then differ
      // in length, and getFilters adds only the drilled column's own condition.
      if (slice > -1)
        qdrTargList.add(da.getMemberMetadata(edge, l, slice, 
           "value"));
    }
    qdrColumns = qdrColList.toArray(new String[0]);
    qdrTargets = qdrTargList.toArray(new Object[0]);
    // Get the member with the drill handle
    Object target = slice > -1 ? da.getMemberMetadata(edge, layer, slice, 
      "value") : null;
    // Without a member, the location is never treated as a total.
    Boolean isTotal = slice > -1 ? 
      (Boolean)da.getMemberMetadata(edge, layer, slice, "isTotal") : 
      Boolean.valueOf(false);
    String childCol = m_def.getHierarchies().getChild(column);
    // The id is the column name joined with the target's string form. For example, "Year" with
    // 2004 gives "Year2004", and with no member it gives "Yearnull".
    return new DrillLocStruct(column + target, qdrColumns, qdrTargets, 
      column, target, childCol, isTotal instanceof Boolean ? isTotal.booleanValue() : false);
  }

  /**
   * Same as the slice variant, but the member is located through the hPos crosscut tuple and
   * memberLayer. This variant has no past-last-layer check and never returns null.
   */
  private DrillLocStruct _getDrillInfo(
    DataAccess da, 
    int edge, 
    int[] hPos, 
    int memberLayer, 
    int hIndex
    ) throws EdgeOutOfRangeException, LayerOutOfRangeException, 
    SliceOutOfRangeException
  {
    String column = (String)da.getLayerMetadata(edge, memberLayer, "layerName");
    // Filters on the artificial layer will be transformed to the layer below
    if ("__ArtificialLayer".equals(column))
    {
      memberLayer++;
      column = (String)da.getLayerMetadata(edge, memberLayer, 
        "layerName");
    }
    String[] qdrColumns = new String[memberLayer];
    Object[] qdrTargets = new Object[memberLayer];
    for (int l = 0; l < qdrColumns.length; l++)
    {
      qdrColumns[l] = (String)da.getLayerMetadata(edge, l,
        "layerName");
      // the ancestor at layer l: hPos[l] among its siblings
      qdrTargets[l] = da.getMemberMetadata(edge, hPos, l, hPos[l],
        "value");
    }
    // Get the member with the drill handle
    Object target = da.getMemberMetadata(edge, hPos, memberLayer, hIndex,
      "value");
    Boolean isTotal = (Boolean)da.getMemberMetadata(edge, hPos, memberLayer, hIndex,
      "isTotal");
    String childCol = m_def.getHierarchies().getChild(column);
    return new DrillLocStruct(column + target, qdrColumns, qdrTargets, 
      column, target, childCol, isTotal instanceof Boolean ? isTotal.booleanValue() : false);
  }

  /**
   * Location of a drill: the drilled column and member plus the columns and
   * members of the layers above it.
   */
  private class DrillLocStruct
  {
    public String m_id = null;
    public String[] m_qdrColumns = new String[0];
    public Object[] m_qdrTargets = new Object[0];
    public String m_column = null;
    public Object m_target = null;
    public String m_childColumn = null;
    public boolean m_isTotal = false;

    /**
     * A location rebuilt from a stored drill is never marked as a total.
     */
    public DrillLocStruct(Drill drill)
    {
      this(drill.getColumn() + drill.getTarget(), drill.getQDRCols(), 
        drill.getQDRTargets(), drill.getColumn(), drill.getTarget(), 
        drill.getChildColumn(), false);
    }

    public DrillLocStruct(
      String id, 
      String[] qdrColumns, 
      Object[] qdrTargets, 
      String column, 
      Object target, 
      String childCol, 
      boolean isTotal)
    {
      m_id = id;
      m_qdrColumns = qdrColumns;
      m_qdrTargets = qdrTargets;
      m_column = column;
      m_target = target;
      m_childColumn = childCol;
      m_isTotal = isTotal;
    }

    /**
     * Builds a filter matching the drilled member and the members of the
     * layers above it.
     */
    public Filter[] getFilters()
    {
      // All conditions are AND-joined into the single filter. For example, Month=Jan under
      // Year=2004 gives Month = Jan AND Year = 2004.
      Filter[] retVal = {new Filter(m_column, Filter.Operator.EQUALS, m_target)};
      // The conditions for the layers above are added only when the column and member arrays are
      // non-null and the same length.
      if (m_qdrColumns != null && m_qdrTargets != null && 
          m_qdrColumns.length == m_qdrTargets.length)
      {
        for (int f = 0; f < m_qdrColumns.length; f++)
        {
          retVal[0].add(Filter.BooleanOperator.AND, m_qdrColumns[f], 
            Filter.Operator.EQUALS, m_qdrTargets[f]);
        }
      }
      return retVal;
    }
  }

  private TransformDefinition m_def = null;

}  //  RowsetDrillHandler
