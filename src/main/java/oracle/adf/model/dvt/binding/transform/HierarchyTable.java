package oracle.adf.model.dvt.binding.transform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;

@Deprecated
public class HierarchyTable extends HashMap<String, HierarchyTable.HierInfo>
{
  private static final long serialVersionUID = 1L;

  // The HierInfo class encapsulates information of a hierarchical relationship
  // between a dimension and a column from the data item
  public class HierInfo implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public LayerDefinition  m_child;
    public String      m_label;
    public AggLocation m_childLoc;
    public AggType     m_aggType;
    
    public HierInfo(LayerDefinition child, String label, AggLocation childLoc, AggType aggType)
    {
      // The location defaults to BEFORE and the aggregation type defaults to null, unless
      // arguments are given.
      m_child     = null;
      m_label     = null;
      m_childLoc  = AggLocation.BEFORE;
      m_aggType   = null;
      m_child     = child;
      m_label     = label;
      if(childLoc!=null)
        m_childLoc = childLoc;
      if(aggType!=null)
        m_aggType = aggType;
    }
    
  }
  
  // element access

  // add an item to the hashmap, 
  //   parent  is the column value for the parent item
  //   childCol is the column value for the other item (next level down)
  //   label   is the total label (for the before or after item)
  //   childLoc is the location of the aggregate, BEFORE if null
  //   aggType is one of the AggType predefined types
  public void add(String parent, String childCol, String label, 
            AggLocation childLoc, AggType aggType)
  {
    LayerDefinition childDef = new LayerDefinition(childCol);
    childDef.setLabelAttribute(childCol);
    this.add(parent, childDef, label, childLoc, aggType);
  }

  public void add(String parent, LayerDefinition childDef, String label, 
            AggLocation childLoc, AggType aggType)
  {
    // The map is keyed by parent, so each parent has at most one child; adding a parent again
    // replaces its entry.
    super.put(parent, new HierInfo(childDef, label, childLoc, aggType));
  }

  // get the child column, given the parent column, null if none
  public String getChild(String parent)
  {
    HierInfo hierInfo = super.get(parent);
    return hierInfo == null ? null : hierInfo.m_child.getLayerName();
  }

  // get the hier info for a particular parent, null if none
  public HierInfo getHierInfo(String parent)
  {
    return super.get(parent);
  }

  // find the parent in the hierarchy given a child column
  // return null if none
  public String getParent(String child)
  {
    Set<String>  keys      = super.keySet();
    Iterator<String> keyIter = keys.iterator();
    String currChild = null;
    String parent = null;
    // This is a linear scan; if several parents share the child, whichever comes first in hash
    // order is returned.
    while (keyIter.hasNext()) 
    {
      parent    = keyIter.next();
      currChild = this.getChild(parent);
      if(child.equals(currChild))
        return parent;
    }
    
    return null;
  }
  
  // Find all the children of a parent, starting from the bottom-most child,
  // followed by the parent itself.
  // If includeParent is true, parent's parent included.
  public String []getChildren(String parent, boolean includeParent)
  {
    List<String> children = new ArrayList<String>();

    String child  = null;
    String currParent = parent;
    // This walks down the chain, putting each child at the front, so for a→b→c, getChildren(a)
    // gives [c, b, a]; a cycle would never end.
    do
    {
        child = this.getChild(currParent);
        currParent = child;
        if(child != null)
            children.add(0, child);
    }
    while(child != null);

    // The parent is always included, even when it has no children.
    children.add(parent);
    
    if(includeParent)
    {
        String parentsParent = this.getParent(parent);
        if(parentsParent != null)
            children.add(parentsParent); 
    }
    
    return children.toArray(new String[0]);
  }

  // Find if a parent has a child
  public boolean hasChild(String parent)
  {
      if(parent == null)
        return false;  
      
    String child = this.getChild(parent);
    return child != null;
  }
  
  // Collect all parent columns and their direct child columns.
  protected Set<String> getAttributes()
  {
      HashSet<String> attrs = new HashSet<String>();
      
      Set<String> parents = this.keySet();
      Iterator<String> iter = parents.iterator();
      
      while(iter.hasNext())
      {
          String parent = iter.next();
          attrs.add(parent);
          String child = this.getChild(parent);
          if(child != null)
              attrs.add(child);
      }
      
      return attrs;
  }


  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    DataMap dataMap = ctrl.getDataMap();
    
    //  hierarchies
    Edge hierarchies = dataMap.createDefaultEdge("hierarchies");
    dataMap.appendChild(hierarchies);

    // hier items
    Set<String> keys = super.keySet();
    Iterator<String> iter = keys.iterator();
    String key = null;
    HierarchyTable.HierInfo info = null;

    while(iter.hasNext())
    {
      key  = iter.next();
      info = super.get(key);

      Edge item = dataMap.createDefaultEdge("item");
      hierarchies.appendChild(item);

      item.setAttribute("value",  key);
      item.setAttribute("aggLabel",  info.m_label);
      // A location is always written, and BEFORE is the default; the aggregation type is written
      // only when it is set.
      item.setAttribute("location",  info.m_childLoc.toString());
      if(info.m_aggType != null)
        item.setAttribute("aggregation",  info.m_aggType.toString());

      Edge childItem = dataMap.createDefaultEdge("child");
      item.appendChild(childItem);
      info.m_child.persistState(ctrl, binding, childItem);
        
    }
  
  }
}
