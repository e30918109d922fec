/*
 * Holds the ordered layer definitions of one edge plus optional totals over the whole edge.
 * getAttributes merges the attributes of those totals with the attributes of each layer.
 * persistState creates the named edge element, writes each total as a numbered set of attributes,
 * then has each layer write itself in list order.
 */
package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import oracle.adf.model.dvt.binding.transform.RowsetDataMapHandler;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;

@Deprecated
public class RowsetEdgeDefinition extends ArrayList<LayerDefinition> implements Serializable
{
  // TotalDefinition defined over the entire edge.
  private TotalDefinition[] m_totalDefinition;

  private static final long serialVersionUID = 1L;
  
  public RowsetEdgeDefinition()
  {
    super();
  }

  public void setTotalDefinition(TotalDefinition[] totalDefinition)
  {
    m_totalDefinition = totalDefinition;
  }

  public TotalDefinition[] getTotalDefinition()
  {
    return m_totalDefinition;
  }

  public Set<String> getAttributes()
  {
    Set<String> attributes = new HashSet<String>();
    
    // getTotalAttributes returns null rather than an empty set when no totals are defined.
    Set<String> totalAttrs = getTotalAttributes();
    
    if(totalAttrs != null)
      attributes.addAll(totalAttrs);
    
    for(LayerDefinition layerDef:this)
    {
      attributes.addAll(layerDef.getAttributes());
    }
    
    return attributes;
  }
  
  /**
   * Get the attributes found in the total definitions.  Null is returned if 
   * there is no total definitions for this edge.
   * @return
   */
  private Set<String> getTotalAttributes()
  {
    if(m_totalDefinition != null)
    {
      Set<String> retSet = new HashSet<String>();
      // Each array entry is dereferenced, so every element must be non-null.
      for(int i = 0;i < m_totalDefinition.length;i++)
        retSet.addAll(m_totalDefinition[i].getAttributes());

      return retSet;
    }
    return null;
  }    

  /**
   * Store the state for this object in the given cubic data map 
   * @param ctrl
   * @param binding
   * @param defState
   * @param edgeName
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding, RowsetDefinitionState defState, String edgeName)
  {
    // With a null edgeName no edge element is created and no totals are written, but each layer is
    // still asked to persist with that null name.
    if(edgeName != null)
    {
      DataMap dataMap = ctrl.getDataMap();
      Edge edge = dataMap.createDefaultEdge(edgeName);
      dataMap.appendChild(edge);
  
      if(m_totalDefinition != null)
      {
        String labelNum = "";
        for(int i=0;i<m_totalDefinition.length;i++)
        {
          // The first total gets no suffix, so three totals write totalLabel, totalLabel1 and
          // totalLabel2, and likewise for location and type.
          if(i > 0)
            labelNum = Integer.toString(i);
          edge.setAttribute("totalLabel" + labelNum,m_totalDefinition[i].getLabel());
          edge.setAttribute("totalLocation" + labelNum,RowsetDataMapHandler.getAggLocation(m_totalDefinition[i].getAggLocation()));
          edge.setAttribute("totalType" + labelNum,RowsetDataMapHandler.getAggType(m_totalDefinition[i].getAggType()));
        }
      }
    }
    
    // This runs after the edge is appended because layers find their edge through
    // dataMap.getEdge(edgeName); list order becomes the order of the persisted layers.
    for(LayerDefinition layer:this)
    {
      layer.persistState(ctrl, binding, defState, edgeName);
    }
  }
}
