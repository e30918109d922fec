package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Data map for gauges; the threshold Edge is created and
 * maintained by hand.
 *
 * @deprecated
 */
@Deprecated
public class GaugeDataMap extends DataMap
{
  public GaugeDataMap(String strDatamapName)
  {
    super(strDatamapName);
  }

  /**
   * Never returns null; without a "thresholds" edge it gives a new empty list.
   */
  public List<Item> getThresholds()
  {
    Edge eThresholds = getEdge("thresholds");
    if (eThresholds != null)
    {
      return ItemContainerUtils.getItems(eThresholds);
    }
    else
    {
      return new ArrayList<Item>();
    }
  }

  public void addThreshold(Item threshold)
  {
    Edge eThresholds = getEdge("thresholds");
    // The thresholds edge is created and attached only when the first threshold is added.
    if (eThresholds == null)
    {
      eThresholds = createDefaultEdge("thresholds");
      appendChild(eThresholds);
    }
    
    eThresholds.appendChild(threshold);
  }
  
  public boolean removeThreshold(Item threshold)
  {
    Edge eThresholds = getEdge("thresholds");
    if (eThresholds == null)
      return false;
    
    try {
      eThresholds.removeChild(threshold.getElement());
      
      // now if there are no more thresholds under here,
      // get rid of the parent, too.
      List<Item> thresholds = getThresholds();
      // The edge is removed once its last threshold goes, so an empty thresholds edge does not
      // stay in the map.
      if (thresholds == null || 
          thresholds.size() == 0)
        removeChild(eThresholds.getElement());
      
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
