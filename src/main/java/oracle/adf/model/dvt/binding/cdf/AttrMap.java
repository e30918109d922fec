/*
 * Stores attribute names in two levels, keyed first by layer and then by metadata type.
 * putAttribute creates a layer's inner map on first use, getAttribute returns null if either key
 * is missing, and getAllMetadataTypes gathers the type keys of every layer.
 */
package oracle.adf.model.dvt.binding.cdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AttrMap extends HashMap<String, HashMap<String, String>> {
    private static final long serialVersionUID = 1L;

    public String getAttribute(String layer, String type) {
        HashMap<String, String> attrMapForLayer = super.get(layer);
        if (attrMapForLayer != null) {
            return attrMapForLayer.get(type);
        }
        return null;
    }


    public void putAttribute(String layer, String type, String attribute) {
        HashMap<String, String> attrMapForLayer = super.get(layer);
        if (attrMapForLayer == null) {
            attrMapForLayer = new HashMap<String, String>();
            super.put(layer, attrMapForLayer);
        }
        // Putting the same layer and type again replaces the earlier attribute.
        attrMapForLayer.put(type, attribute);
    }

    /**
     * A type present in two layers is listed twice, and the order follows HashMap iteration.
     */
    public List<String> getAllMetadataTypes() {
        List<String> retVal = new ArrayList<String>();
        Iterator<HashMap<String, String>> iterLayers = super.values().iterator();
        while (iterLayers.hasNext()) {
            _addAttributes(retVal, iterLayers.next());
        }
        return retVal;
    }

    /**
     * Null inner maps, which the inherited put can store, are skipped.
     */
    private void _addAttributes(List<String> list, HashMap<String, String> layerMap) {
        if (layerMap == null) {
            return;
        }
        Iterator<String> iter = layerMap.keySet().iterator();
        while (iter.hasNext()) {
            list.add(iter.next());
        }
    }

}
