package oracle.adf.model.cube;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.CDFDataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.transform.EdgeTreeBasedCubicDataAccess;
import oracle.dss.util.transform.EdgeTreeProjection;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.RowProjection;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;

/**
 * EdgeCollection is an implementation of a HashMap. The root tree is
 * actually a HashMap. This HashMap must find the DataAccess where
 * the layer is.
 *
 * It maps from target attribute names to layer metadata, and edge
 * attributes. Edge names map to a TupleCollection of the edge's tuples.
 */
public class EdgeCollection extends HashMap {
  /**
   * Lookups of metadata keys go through get(); only tuple collections, keyed by edge name, are
   * stored in the map itself.
   */
  private static final long serialVersionUID = 1L;
    // Fields.
  protected CDFDataAccess m_da = null;
  protected StrDefAttrMap m_map = null;
  protected String m_layerNameType = "layerName";
  protected Map<String, String> m_changeMap = null;
  protected Map<String, String>[] m_edgeAttrMap = null;
  protected AttributeMap m_attrMap = null;
  
    // Cached mappings. Currently only layerName -> layer (Integer) and
    // edge (Integer) are cached.
  protected HashMap<String, Integer> m_layerMap = new HashMap<String, Integer>();
  protected HashMap<String, Integer> m_edgeMap = new HashMap<String, Integer>();

  /**
   * Constructor.
   * 
   * @param da the CDFDataAccess. This could also be an
   *             EdgeTreeBasedCubicDataAccess or RowBasedCubicDataAccess.
   * @param map the map of target attribute names to <layer, layermetadata>.
   * @param layerNameType the type of real name for the layer metadata
   * @param changeMap the membername -> New value to replace the old
   *                    value for the name for layer metadata.
   */
  public EdgeCollection(CDFDataAccess da, StrDefAttrMap map, String layerNameType,
    Map<String, String> changeMap) {
    m_da = da;
    m_map = map;
    // A null layer name type keeps the default "layerName", which every metadata lookup below then
    // uses.
    m_layerNameType = (layerNameType == null) ? m_layerNameType : layerNameType;
    m_changeMap = changeMap;
    // Both maps are read once here, so later changes to the StrDefAttrMap's edge and attribute
    // maps are not seen by this collection.
    m_edgeAttrMap = m_map.getEdgeAttrMap();
    m_attrMap = m_map.getAttributeMap();
  }
  
  /**
   * Constructor.
   * 
   * @param da the CDFDataAccess. This could also be an
   *             EdgeTreeBasedCubicDataAccess or RowBasedCubicDataAccess.
   * @param map the map of target attribute names to <layer, layermetadata>.
   */
  public EdgeCollection(CDFDataAccess da, StrDefAttrMap map) {
    this(da, map, null, null);
  }
  
  /**
   * Constructor.
   * 
   * @param edgeTree the edge and tree information.
   * @param map the map of target attribute names to <layer, layermetadata>.
   * @param layerNameType the type of real name for the layer metadata
   * @param changeMap the membername -> New value to replace the old
   *                    value for the name for layer metadata.
   * @throws TransformException
   */
  public EdgeCollection(EdgeTreeProjection[] edgeTree, StrDefAttrMap map, String layerNameType,
    Map<String, String> changeMap) throws TransformException {
    this(new EdgeTreeBasedCubicDataAccess(edgeTree), map, layerNameType, changeMap);
  }
  
  /**
   * Constructor.
   * 
   * @param edgeTree the edge and tree information.
   * @param map the map of target attribute names to <layer, layermetadata>.
   * @throws TransformException
   */
  public EdgeCollection(EdgeTreeProjection[] edgeTree, StrDefAttrMap map)
    throws TransformException {
    this(edgeTree, map, null, null);
  }
  
  /**
   * Constructor.
   * 
   * @param rowProj the table information.
   * @param map the map of target attribute names to <layer, layermetadata>.
   * @param layerNameType the type of real name for the layer metadata
   * @param changeMap the membername -> New value to replace the old
   *                    value for the name for layer metadata.
   * @throws TransformException
   */
  public EdgeCollection(RowProjection rowProj, StrDefAttrMap map, String layerNameType,
    Map<String, String> changeMap) throws TransformException {
    this(new RowBasedCubicDataAccess(new ResultTable(rowProj)), map, layerNameType, changeMap);
  }
  
  /**
   * Constructor.
   * 
   * @param rowProj the table information.
   * @param map the map of target attribute names to <layer, layermetadata>.
   * @param edgeAttrMap not used.
   * @throws TransformException
   */
  public EdgeCollection(RowProjection rowProj, StrDefAttrMap map, Map<String, String> edgeAttrMap)
    throws TransformException {
    // The third argument is ignored; this behaves like the two-argument row form with default name
    // type and no change map.
    this(new RowBasedCubicDataAccess(new ResultTable(rowProj)), map, null, null);
  }
  
  /**
   * Reverse maps to the layer for requested layer name.
   * @param layerName the layer name.
   * @param edge the edge.
   * 
   * @throws Exception
   */
  protected int getLayer(String layerName, int edge) throws Exception {
    // The cache is keyed by edge and layer name, so a name found on one edge is not taken for
    // another edge's layer.
    String cacheKey = edge + ":" + layerName;
    Integer layerLoc = m_layerMap.get(cacheKey);
    if(layerLoc == null) {
      // On a miss every layer of the edge is scanned, comparing against the name after change-map
      // replacement.
      int layerCount = m_da.getLayerCount(edge);
      for(int l = 0; l < layerCount; ++l) {
        if(layerName.equals(getRealLayerName(
          (String) m_da.getLayerMetadata(edge, l, m_layerNameType)))) {
          m_layerMap.put(cacheKey, l);
          return l;
        }
      }
      // Misses are not cached, so an unknown name rescans the edge on every call.
      return -1;
    }
    else {
      return layerLoc;
    }
  }
  
  /**
   * Returns the real layer name when a replacement value is
   * provided.
   * @param layer
   */
  protected String getRealLayerName(String layer) {
    String newVal;
    // The change map is optional; with no entry for the layer the name from the data access is
    // returned as is.
    if((m_changeMap != null) &&
       ((newVal = m_changeMap.get(layer)) != null)) {
        return newVal;
    }
    return layer;
  }
  
  /**
   * Converts the layer metadata def_ to one supported
   * by the data access.
   * @param type
   * @return the layer metadata type for the data access.
   */
  protected String getProperLayerMetadataMapType(String type) {
    // "layerName" is redirected to the configured name type so callers can always ask for
    // "layerName"; other types go through the shared conversion.
    if (type.equals("layerName")) {
      return m_layerNameType;
    }
    return TransformUtils.convertLayerMetadata(type);
  }

  /**
   * Gets the edge containing layer.
   * 
   * @param layer
   * @return the edge, or -1 if no edge contains the layer.
   * @throws EdgeOutOfRangeException
   * @throws LayerOutOfRangeException
   */
  private int getEdge(String layer) throws EdgeOutOfRangeException, LayerOutOfRangeException {
    // First match wins: if two edges have a layer with the same real name, the lower edge number
    // is cached and returned.
    Integer edgeLoc = m_edgeMap.get(layer);
    if(edgeLoc == null) {
      for(int e = 0; e < m_da.getEdgeCount(); ++e) {
        int layerCount = m_da.getLayerCount(e);
        for(int l = 0; l < layerCount; ++l) {
          if(layer.equals(getRealLayerName(
            (String) m_da.getLayerMetadata(e, l, m_layerNameType)))) {
            m_edgeMap.put(layer, e);
            return e;
          }
        }
      }
      // -1 is not cached, so later lookups of a missing layer scan all edges again.
      return -1;
    }
    else {
      return edgeLoc;
    }
  }

  /**
   * Returns the edge attribute, the layer metadata or the
   * TupleCollection of an edge for the given key.
   */
  public Object get(Object key) {
    // Determine the edge of the target attribute name. This code is
    // needed to retrieve edge extent.
    int edge = -1;
    String usage = null;
    
    if(m_edgeAttrMap != null) {
      // Search on all edges.
      for(int e = 0; e < m_edgeAttrMap.length; ++e) {
        // The first edge whose attribute map knows the key decides both the edge and the usage; a
        // key mapped on several edges resolves to the lowest one.
        if((usage = m_edgeAttrMap[e].get(key)) != null) {
          edge = e;
          break;
        }
      }
    }
    
    // Check for edges attributes first.
    if (usage == null) {
      // With no edge mapping, the key itself is tested as a usage name, and edge stays -1.
      usage = (String) key;
    }
    if (CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EDGETYPE.equals(usage)) {
      // Edges 0 and 1 are axes and higher edges are pages; an unmapped key has edge -1 and so also
      // reports an axis.
      if (edge < 2) {
        return "edgeTypeAxis";
      }
      return "edgeTypePage";
    }
    else if (CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EXTENT.equals(usage)) {
      try {
        // If the extent or symmetric lookup throws, the exception is only reported and control
        // falls through to the attribute and tuple lookups below.
        return m_da.getEdgeExtent(edge);
      }
      catch (EdgeOutOfRangeException e) {
        Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
      }
    }
    else if (CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_SYMMETRIC.equals(usage)) {
      try {
        return m_da.getEdgeSymmetric(edge);
      }
      catch (EdgeOutOfRangeException e) {
        Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
      }
    }
    
    // Get the layer and and type from the def_. If there is none, then it
    // is another attribute. The HashMap part of parent handles this case.
    LayerTypePair layerType = m_attrMap.get((String) key);
    if(layerType != null) {
      try {
        String type = layerType.m_metadataType;
        // The edge is resolved before the layer because getLayer needs it; a layer not on any edge
        // gives -1 for both and the data access call throws into the catch below.
        edge = getEdge(layerType.m_layer);
        int layer = getLayer(layerType.m_layer, edge);
        Object rawVal = m_da.getLayerMetadata(edge, layer,
                        getProperLayerMetadataMapType(type));        
        // Only layer names go through the change map; other metadata is returned raw.
        return (!type.equals("layerName")) ? 
                rawVal : getRealLayerName((String) rawVal);
      }
      catch(Exception e) {
        Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
      }
    }
    else {
      // Tuple collections are created once per edge name and cached.
      TupleCollection edgeTuple = (TupleCollection) super.get(key);
      // A tuple collection is built on first request for an edge name and stored, so its cached
      // extent and range start persist across calls.
      if(edgeTuple == null) {
          // Determine if the name is for the entire edge.
        edge = CubicEdgeGenerationUtils.getEdgeNumber((String) key);
        if (edge > -1) {
          edgeTuple = new TupleCollection(edge, m_da, m_map.getAttributeMap(), m_layerNameType, this);
          super.put((String) key, edgeTuple);
        }
      }
      return edgeTuple;
    }
    // Reached only when an attribute lookup failed and was reported; such keys yield null.
    return null;
  }
}
