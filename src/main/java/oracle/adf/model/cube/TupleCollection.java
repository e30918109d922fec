package oracle.adf.model.cube;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.CDFDataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.transform.LayerMetadata;
import oracle.dss.util.transform.TransformUtils;

/**
 * A TupleCollection represents a collection of the members (tuples)
 * on an edge.
 */
public class TupleCollection extends AbstractCollection {
    // Fields.
  protected CDFDataAccess m_da = null;
  protected int m_edge = -1;
  protected AttributeMap m_attrMap = null;
  protected HashMap<String, Integer> m_layerMap = new HashMap<String, Integer>();
  protected EdgeCollection m_parent = null;
  /**
   * -1 marks the extent as not yet read; it is filled in once by getEdgeExtent.
   */
  protected long m_edgeExtent = -1;
  protected int m_rangeStart = 0;
  
  /**
   * Constructor.
   * 
   * @param edge the edge.
   * @param da the CDFDataAccess. This could also be an
   *             EdgeTreeBasedCubicDataAccess or RowBasedCubicDataAccess.
   * @param attributeMap the map of target attribute names to
   *                 <layer, layermetadata>.
   * @param layerNameType not used.
   * @param parent the parent collection object.
   */
  public TupleCollection(int edge, CDFDataAccess da, AttributeMap attributeMap, String layerNameType, EdgeCollection parent) {
    m_edge = edge;
    m_da = da;
    m_attrMap = attributeMap;
    m_parent = parent;
  }

  /**
   * Constructor.
   * 
   * @param edge the edge.
   * @param da the CDFDataAccess. This could also be an
   *             EdgeTreeBasedCubicDataAccess or RowBasedCubicDataAccess.
   * @param attributeMap the map of target attribute names to
   *                 <layer, layermetadata>.
   * @param parent the parent collection object.
   */
  public TupleCollection(int edge, CDFDataAccess da, AttributeMap attributeMap, EdgeCollection parent) {
    this(edge, da, attributeMap, null, parent);
  }
  
  /**
   * Set the range start which is used to read the tuples.
   * 
   * @param rangeStart
   */
  public void setRangeStart(int rangeStart) {
    m_rangeStart = rangeStart;
  }
  
  /**
   * Gets the edge extent from the data access. It caches
   * the result.
   * @param edge the edge.
   * @return the edge extent, cached if needed.
   */
  protected long getEdgeExtent(int edge) throws EdgeOutOfRangeException {
    // The extent is read once for this collection; the edge argument is ignored after the first
    // call, so it should always be m_edge.
    if(m_edgeExtent == -1) {
      m_edgeExtent = m_da.getEdgeExtent(edge);
    }
    // The value is narrowed to int before being widened back, so extents above Integer.MAX_VALUE
    // wrap.
    return (int) m_edgeExtent;
  }
  
  /**
   * @see java.util.Collection.
   */
  public int size() {
    try {
      // Edge extent is the number of tuples.
      return (int) getEdgeExtent(m_edge);
    }
    catch(EdgeOutOfRangeException e){
      Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
    }
    return 0;
  }
  
  /**
   * @see java.util.Collection.
   */
  public Iterator iterator() {
    return new TupleIterator();
  }
  
  /**
   * TupleIterator provides iterator access to the tuples for this
   * collection object.
   */
  public class TupleIterator implements Iterator {
    // Current slice we return using next().
    protected long m_currSlice = m_rangeStart;
    
    /**
     * @see java.util.Iterator.
     */
    public boolean hasNext() {
      try {
        // Iteration runs from the range start to the full edge extent, so a start of 3 on an
        // extent of 10 yields slices 3 to 9.
        return m_currSlice < getEdgeExtent(m_edge);
      }
      catch(EdgeOutOfRangeException e) {
        Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
      }
      return false;
    }
    
    /**
     * @see java.util.Iterator.
     */
    public Object next() {
      // Return a slice Map (HashMap).
      return (hasNext())? new TupleRecord(m_currSlice++): null;
    }
    
    /**
     * @see java.util.Iterator.
     *
     * Removal of the elements is currently not supported.
     */
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }
  
  /**
   * A TupleRecord object is HashMap for an Object that represents
   * the tuple record. It has access to the enclosing class data
   * access and def_.
   */
  public class TupleRecord extends HashMap {
    private static final long serialVersionUID = 1L;
      // The tuple for this record.
    protected long m_slice = -1;

    /**
     * Constructor.
     * 
     * @param slice the slice for this tuple record.
     */
    public TupleRecord(long slice) {
      m_slice = slice;
    }

    /**
     * Retrieves a value for layer metadata or member metadata
     * of this tuple.
     * 
     * @param key the key which is an attribute name as defined in the
     *            def_.
     */
    public Object get(Object key) {
      // Get the layer and type from the def_.
      LayerTypePair layerType = m_attrMap.get((String) key);
      if(layerType != null) {
        try {
          String type = layerType.m_metadataType;
          // Layer lookup goes through the parent so the parent's name cache and change map are
          // shared by all tuples.
          int layer = m_parent.getLayer(layerType.m_layer, m_edge);
          // Layer metadata that is a member of the layered metadata object types.
          if(LayerMetadata.isLayerMetadata(type)) {
            Object rawVal = m_da.getLayerMetadata(m_edge, layer,
                                                  m_parent.getProperLayerMetadataMapType(type));
            return (type.equals("layerName")) ? 
                    m_parent.getRealLayerName((String) rawVal) : rawVal;
          }
          else if("extent".equals(type)) {
            // The slice is narrowed to int for the data access, so slices above Integer.MAX_VALUE
            // wrap.
            return m_da.getMemberExtent(m_edge, layer, (int) m_slice);
          }
          else if("startSlice".equals(type)) {
            return m_da.getMemberStartSlice(m_edge, layer, (int) m_slice);  
          }
          else if("memberMetadataLayerStart".equals(type)) {
            return m_da.getMemberStartLayer(m_edge, layer, (int) m_slice);
          }
          else if("memberMetadataLayerSpan".equals(type)) {
            return m_da.getMemberDepth(m_edge, layer, (int) m_slice);
          }
          else {
              // Basic member metadata.
            return m_da.getMemberMetadata(m_edge, layer, (int) m_slice,
                    TransformUtils.convertMemberMetadata(type));
          }
        }
        catch(Exception e) {
          // Any failure, including an unknown layer giving index -1, is reported and the key reads
          // as null.
          Utils.reportException(null, e, ADFLogger.createADFLogger("oracle.adf.model"));
        }
      }
      return null;
    }
  }
}
