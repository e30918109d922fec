package oracle.adf.model.dvt.binding.cdf;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.QueryId;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.DataAccessLong;
import oracle.dss.util.transform.MemberMetadataCacheKey;
import oracle.dss.util.transform.MemberMetadataCacheKeyPool;
import oracle.dss.util.transform.MemberQDRCacheKey;
import oracle.dss.util.transform.MemberQDRCacheKeyPool;
import oracle.dss.util.transform.MemberWrapper;
import oracle.dss.util.transform.QDRCacheKey;
import oracle.dss.util.transform.QDRCacheKeyPool;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.TransformRuntimeException;
import oracle.dss.util.transform.TransformUtils;
import oracle.dss.util.transform.ValueQDRCacheKey;
import oracle.dss.util.transform.ValueQDRCacheKeyPool;
import oracle.dss.util.transform.hPosDataCacheKey;
import oracle.dss.util.transform.hPosDataCacheKeyPool;

/**
 * Beyond its caches, an instance carries the layout array, the model and the query id set in the
 * constructor, plus the two look-ahead sizes and the depth flag derived there; every query reads
 * these and none of them is reassigned after construction.
 */
@Deprecated
public class CDFDataAccessImpl implements DataAccess, DataAccessLong
  {
    /**
     * Used only to log, at fine level, the start of each block fetch in getValue and the time it
     * took in milliseconds; exceptions elsewhere go through Utils.reportException with a
     * separately created logger.
     */
    private static ADFLogger m_logger = 
      ADFLogger.createADFLogger(CDFDataAccessImpl.class);
      
    /**
     * Indexed [edge][layer]; getLayerCount reads the length of each row, and the whole array is
     * passed to TransformUtils to build QDRs and to resolve a layer name to its edge and layer.
     */
    protected String[][] m_layout = null;
    protected CDFDataModel m_dm = null;
    protected QueryId m_queryID = null;
    
    /**
     * When false, every lookup skips the caches and goes straight to the edge nodes,
     * TransformUtils or the data control; no code here changes it.
     */
    protected boolean m_caching = true;
     
    /**
     * Keys taken from a pool describe a lookup and are handed back afterwards; whenever a key is
     * stored in a cache, a clone is stored, because the pooled instance is reused for the next
     * lookup.
     */
    protected hPosDataCacheKeyPool m_keyPool = null;
    /**
     * Cell values keyed by (pages, row, column, type), where the row and column are the caller's
     * unswapped coordinates; a cell the data control returned as null is stored as the null
     * marker.
     */
    protected transient Hashtable<hPosDataCacheKey, Object> m_dataCache = new Hashtable<hPosDataCacheKey, Object>();
    
    protected MemberMetadataCacheKeyPool m_metadataKeyPool = null;
    /**
     * Member metadata keyed by (pages, edge, layer, slice, type), filled by getMemberMetadata and
     * read back by label building and member searches.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Object> m_memberMetadataCache = 
      new Hashtable<MemberMetadataCacheKey, Object>();
    
    protected QDRCacheKeyPool m_getSliceKeyPool = null;
    /**
     * Results of getSlicesFromQDR keyed by the QDR's lite form: either an int array {column, row}
     * or the null marker for a QDR that matched no cell.
     */
    protected transient Hashtable<QDRCacheKey, Object> m_getSliceCache = 
      new Hashtable<QDRCacheKey, Object>();

    /**
     * Scratch map handed to TransformUtils.getValueForAllMeasureCells when dataCubeMax or
     * dataCubeMin values have to be computed across measure cells.
     */
    protected Map<String, Object> m_cubeValueCache = new HashMap<String, Object>();

    /**
     * One key pool feeds two tables: value QDRs keyed by (row, column, flags) and slice QDRs keyed
     * by (edge, slice, flags); keeping them in separate Hashtables stops a key such as (1, 5, 0)
     * from meaning both a cell and a slice.
     */
    protected ValueQDRCacheKeyPool m_valQDRKeyPool = null;
    protected transient Hashtable<ValueQDRCacheKey, QDR> m_valQDRCache = new Hashtable<ValueQDRCacheKey, QDR>();
    protected transient Hashtable<ValueQDRCacheKey, QDR> m_sliceQDRCache = new Hashtable<ValueQDRCacheKey, QDR>();
    
    protected MemberQDRCacheKeyPool m_memberQDRKeyPool = null;
    /**
     * Member QDRs keyed by (pages, edge, layer, slice, flags); only the slice-based getMemberQDR
     * overload uses it.
     */
    protected transient Hashtable<MemberQDRCacheKey, QDR> m_memberQDRCache = new Hashtable<MemberQDRCacheKey, QDR>();
    
    /**
     * Slice member counts keyed with layer -1 and a null type; like the next three tables it
     * stores Long values, and a hit is recognised with instanceof Long rather than a null check.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Long> m_sliceMemberCount = 
      new Hashtable<MemberMetadataCacheKey, Long>();
    /**
     * Start layers per (edge, layer, slice), shared by getMemberStartLayer and
     * getMemberLogicalLayer.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Long> m_memberStartLayer = 
      new Hashtable<MemberMetadataCacheKey, Long>();
    /**
     * Member extents per (edge, layer, slice), the number of slices a member spans; it also sets
     * how many slices a forward member search scans.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Long> m_memberExtent = 
      new Hashtable<MemberMetadataCacheKey, Long>();
    /**
     * First slice of the member at (edge, layer, slice); it sets the lower bound of a backward
     * member search.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Long> m_memberStartSlice = 
      new Hashtable<MemberMetadataCacheKey, Long>();
    /**
     * Layer metadata keyed with slice -1, with null answers stored as the null marker.
     */
    protected transient Hashtable<MemberMetadataCacheKey, Object> m_layerMetadataCache = 
      new Hashtable<MemberMetadataCacheKey, Object>();
    
    /**
     * Resolved lazily by getDataLayer; m_checkedDataLayer tells "not looked up yet" apart from
     * "looked up and found null", so a null answer is not searched for again.
     */
    protected transient String m_dataLayer = null;
    protected transient boolean m_checkedDataLayer = false;

    /**
     * Row block size for getValue, taken from the iterator range size of edge 1; stays -1 if the
     * model has at most one edge or edge 1 has no node.
     */
    protected long m_rowLookAhead = -1;
    /**
     * Column block size for getValue, taken from the iterator range size of edge 0 under the same
     * rules.
     */
    protected long m_colLookAhead = -1;
    
    /**
     * True when the model supplies no metadata map or its map lacks the memberMetadataLayerSpan
     * type; passed as the last argument to every TransformUtils QDR builder.
     */
    protected boolean m_noDepth = true;
    
    /**
     * The layout, query id string and model are kept for the life of the instance; an
     * EdgeOutOfRangeException while reading the edges' range sizes is rethrown as a
     * DataDirectorException.
     */
    public CDFDataAccessImpl(String[][] layout, String queryID, CDFDataModel dm) throws DataDirectorException
      {
        // Runs first so the key pools exist before anything else here can touch a cache.
        initCaches();
        
        m_layout = layout;
        m_dm = dm;
        
        MetadataMap map = m_dm.getSupportedMetadataMap();
        // For example, a map whose containsType returns 3 for the span type makes m_noDepth false,
        // and a return of -1 makes it true.
        m_noDepth = map == null ? true : map.containsType("memberMetadataLayerSpan") == -1;
        
        m_queryID = new QueryId(queryID);
        
        try
          {
            int edgeCount = getEdgeCount();
            
            // Edge 1 is only read when at least two edges exist, so a one-edge model leaves
            // m_rowLookAhead at -1.
            if (1 < edgeCount)
              {
                EdgeNode node = getEdge(1);
                
                if (node != null)
                  m_rowLookAhead = node.getChildIteratorBinding().getRangeSize();
              }
    
            // Edge 0 supplies the column look-ahead; an empty edge list leaves both look-aheads at
            // -1.
            if (0 < edgeCount)
              {
                EdgeNode node = getEdge(0);
                
                if (node != null)
                  m_colLookAhead = node.getChildIteratorBinding().getRangeSize();
              }
          }
        catch (EdgeOutOfRangeException e)
          {
            throw new DataDirectorException(e.getMessage(), e);
          }
      }

    /**
     * Each of the five pools is created with the argument 10; subclasses can override this to
     * supply other pools.
     */
    protected void initCaches()
      {
        m_keyPool = new hPosDataCacheKeyPool(10);
        m_metadataKeyPool = new MemberMetadataCacheKeyPool(10);
        m_getSliceKeyPool = new QDRCacheKeyPool(10);
        m_valQDRKeyPool = new ValueQDRCacheKeyPool(10);
        m_memberQDRKeyPool = new MemberQDRCacheKeyPool(10);
      }
      
    /**
     * Scans the model's edges in order and keeps the first non-null data layer an edge node
     * reports. Because the checked flag is set before the scan, a scan that throws part way leaves
     * later calls returning the current m_dataLayer without scanning again.
     */
    protected String getDataLayer() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        if (!m_checkedDataLayer)
          {
            m_checkedDataLayer = true;

            List<EdgeNode> edges = m_dm.getEdges();
            int count = edges.size();
            EdgeNode edgeNode = null;
      
            for (int e = 0; e < count; e++)
              { 
                edgeNode = edges.get(e);
                
                if (edgeNode != null)
                  {
                    String dataLayer = edgeNode.getDataLayer(e, m_dm);

                    if (dataLayer != null)
                      {
                        m_dataLayer = dataLayer;
                        
                        return m_dataLayer;
                      }
                  }
              }
      
            m_dataLayer = null;
          }
        
        return m_dataLayer;
      }
      
    protected String[][] getLayout()
      {
        return m_layout;
      }
      
    /**
     * Returns null when the model has no edge list and throws EdgeOutOfRangeException for an index
     * at or past its size; callers treat a null node as "use the default answer".
     */
    protected EdgeNode getEdge(int edge) throws EdgeOutOfRangeException
      {
        List<EdgeNode> edges = m_dm.getEdges();
      
        if (edges == null)
          return null;
        else if (edge < edges.size())
          return edges.get(edge);
        else
          throw new EdgeOutOfRangeException(edge, edges.size(), null);
      }
    
    /**
     * Always answers false for any edge.
     */
    public boolean getEdgeSymmetric(int edge) throws EdgeOutOfRangeException
      {
        return false;
      }
      
    /**
     * Delegates to the edge node; a missing node, including a model with no edge list, gives an
     * extent of 0.
     */
    public synchronized long getEdgeExtentLong(int edge) throws EdgeOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return edgeNode.getExtent(edge, m_dm);
        else
          return 0l;
      }
      
    /**
     * Narrows with a plain cast, so an extent above Integer.MAX_VALUE wraps rather than failing.
     */
    public synchronized int getEdgeExtent(int edge) throws EdgeOutOfRangeException
      {
        return (int)getEdgeExtentLong(edge);
      }
    
    /**
     * Zero when the model has no edge list; getFetchRange and the constructor use this count to
     * decide which edges to read.
     */
    public synchronized int getEdgeCount()
      {
        List<EdgeNode> edges = m_dm.getEdges();
        
        if (edges == null)
          return 0;
        else
          return edges.size();
      }
      
    /**
     * Ordinary value types are served from the block cache or from one block fetch from the data
     * control, while dataCubeMax and dataCubeMin are answered from model properties or computed
     * over measure cells. Only the requested cell's value is returned, but on a fetch every cell
     * of the block is cached.
     */
    public synchronized Object getValue(long row, long column, String type) 
        throws RowOutOfRangeException, ColumnOutOfRangeException
      {
        // Any type other than the two cube extremes takes the cached, block-fetching path.
        if (!"dataCubeMax".equals(type) && !"dataCubeMin".equals(type))
          {
            hPosDataCacheKey cacheKey = null;
            Object objResult;
            
            if (m_caching)
              {
                // On a hit the pooled key is kept out of the pool; on a miss it is returned before
                // the fetch starts.
                cacheKey = m_keyPool.getCacheKeyFromPool(getPages(), row, column, type);
                objResult = m_dataCache.get(cacheKey);
                
                // The null marker turns a cached "known null" back into null without a second
                // fetch.
                if (objResult != null)
                  return objResult instanceof TransformUtils.NullMarker ? null : objResult;
                else
                  m_keyPool.returnCacheKeyToPool(cacheKey);
              }
            
            // keyPath holds the column slice QDR from edge 0 and the row slice QDR from edge 1, in
            // the slot order the data control expects: column first normally, row first when
            // reversed.
            boolean edgesReversed = m_dm.edgesReversed();
            QDR[] keyPath = new QDR[2];
            
            try
              {
                // An EdgeOutOfRangeException is only reported, leaving this slot null, while a
                // SliceOutOfRangeException becomes ColumnOutOfRangeException with -1 as its bound.
                keyPath[edgesReversed ? 1 : 0] = 
                  TransformUtils.getSliceQDRImpl(getLayout(), null, this, -1, 0, column, 0, false, true, m_noDepth);
              }
            catch (EdgeOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
            catch (SliceOutOfRangeException e)
              {
                throw new ColumnOutOfRangeException(column, -1, e);
              }
              
            try
              { 
                // Same as for the column, except that a bad row slice surfaces as
                // RowOutOfRangeException.
                keyPath[edgesReversed ? 0 : 1] = 
                  TransformUtils.getSliceQDRImpl(getLayout(), null, this, -1, 1, row, 0, false, true, m_noDepth);
              }
            catch (EdgeOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
            catch (SliceOutOfRangeException e)
              {
                throw new RowOutOfRangeException(row, -1, e);
              }
              
            Map [][] valueMap = null;

            try
              {
                // The block never runs past the edge: with an extent of 100, a look-ahead of 25
                // and column 90, 25 + 90 = 115 > 100, so 10 columns (90 to 99) are requested; at
                // column 10 the full 25 are requested.
                long colLookAhead = getEdgeExtent(0);
                colLookAhead = m_colLookAhead + column > colLookAhead ? 
                  colLookAhead - column : m_colLookAhead;
                // Same clamp for rows against the extent of edge 1.
                long rowLookAhead = getEdgeExtent(1);
                rowLookAhead = m_rowLookAhead + row > rowLookAhead ?
                  rowLookAhead - row : m_rowLookAhead;
                  
                m_logger.fine(CDFDataAccessImpl.class.getName(), "getValue", 
                  "--- Start calling getValues ---");
                
                long startTime = new Date().getTime();
                
                // Position and size arrays follow keyPath's order: {row, column} when reversed,
                // {column, row} otherwise.
                if (edgesReversed)
                  valueMap =
                    m_dm.getCDFDataControl().getValues(m_queryID,
                                                new long[] { row, column },
                                                keyPath,
                                                new long[] { rowLookAhead, colLookAhead });
                else
                  valueMap =
                    m_dm.getCDFDataControl().getValues(m_queryID,
                                                new long[] { column, row },
                                                keyPath,
                                                new long[] { colLookAhead, rowLookAhead });
                
                m_logger.fine(CDFDataAccessImpl.class.getName(), "getValue",
                  "--- End calling getValues time = " + (new Date().getTime() - startTime) + " ms ---");
              }
            catch (EdgeOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
            
            // A failed or empty fetch returns null without caching anything, so the next call for
            // the cell fetches again.
            if (valueMap == null || valueMap.length == 0 || valueMap[0].length == 0)
              return null;
            
            // Cell [0][0] of the block is the requested cell; its map is indexed by the data
            // control's key for the type, produced by convertDataMap.
            Object retVal = valueMap[0][0] == null ? null : valueMap[0][0].get(TransformUtils.convertDataMap(type));
            
            if (m_caching)
              {
                // The first block index is the column offset when edges are not reversed, so cell
                // [2][3] is cached at (row + 3, column + 2); reversed, it is cached at (row + 2,
                // column + 3).
                for (int cols = 0; cols < valueMap.length; cols++)
                  {
                    if (valueMap[cols] != null)
                      {
                        for (int rows = 0; rows < valueMap[cols].length; rows++)
                          {
                            Map valueSet = valueMap[cols][rows];

                            // A missing cell is given a map holding only dataValue mapped to null,
                            // so a null marker is cached for it and a later request for that cell
                            // does not trigger a fetch.
                            if (valueSet == null)
                              {
                                valueSet = new HashMap();
                                valueSet.put("dataValue", null);
                              }

                            Set<String> typeKeys = valueSet.keySet();
                            Iterator<String> typeKeysIter = typeKeys.iterator();
                            String currType = null;
                            String dataType = null;
                            
                            while (typeKeysIter.hasNext())
                              {
                                dataType = typeKeysIter.next();
                                // The block's key is turned into the cache's type name with
                                // convertDataMap, so later getValue calls find it under the type
                                // they pass.
                                currType = TransformUtils.convertDataMap(dataType);
                                
                                // reversed, the block's first index runs over the rows
                                if (edgesReversed)
                                  cacheKey = m_keyPool.getCacheKeyFromPool(getPages(), row + cols, column + rows, currType);
                                else
                                  cacheKey = m_keyPool.getCacheKeyFromPool(getPages(), row + rows, column + cols, currType);
                                
                                objResult = m_dataCache.get(cacheKey);
                                
                                // Entries already in the cache are left untouched; only gaps are
                                // filled from the block.
                                if (objResult == null)
                                  {
                                    objResult = valueSet.get(dataType); 
                                    
                                    // Null block values are stored as the marker, because a
                                    // Hashtable cannot hold null values.
                                    if (objResult == null)
                                      m_dataCache.put((hPosDataCacheKey)cacheKey.clone(), TransformUtils.m_nullMarker);
                                    else
                                      m_dataCache.put((hPosDataCacheKey)cacheKey.clone(), objResult);
                                  }
                                
                                // The pooled key is handed back after each type, since the next
                                // type asks the pool for a key again.
                                m_keyPool.returnCacheKeyToPool(cacheKey);
                              }
                          }
                      }
                  }
              }
            
            return retVal;
          }
        else
          {
            try
              {
                // The measure is resolved from the cell's position using the data layer and
                // layout.
                String meas = TransformUtils.getMeasureName(this, getDataLayer(), getLayout(), row, column);
                
                if (meas != null)
                  {
                    // The model may supply a precomputed maximum or minimum for the measure
                    // through propertyCubeMax or propertyCubeMin.
                    Object val = m_dm.getDCProperty(
                                    "dataCubeMax".equals(type) ? "propertyCubeMax" : "propertyCubeMin", meas);
                    
                    // A DoNotCalculate property means no value is wanted, so null is returned
                    // without computing; any other non-null property is returned as is.
                    if (val instanceof CubicDataAbstractImpl.DoNotCalculate)
                      return null;
                    else if (val != null)
                      return val;
                  }
                
                // Without a usable property, the value is computed across every cell of the
                // measure, using m_cubeValueCache for intermediate results.
                return TransformUtils.getValueForAllMeasureCells(m_cubeValueCache, this, getLayout(), getDataLayer(), row, column, type);
              }
            catch (Exception e)
              {
                // Any failure on this path, including checked range exceptions, leaves as an
                // unchecked TransformRuntimeException.
                throw new TransformRuntimeException(e.getMessage(), e);
              }
          }
      }

    /**
     * Return the value for the specified set of coordinates
     */
    public synchronized Object getValue(int row, int col, String type) 
        throws RowOutOfRangeException, ColumnOutOfRangeException
      {
        return getValue((long)row, (long)col, type);
      }

    /**
     * Writes one cell through the data control when the value actually changes, then clears the
     * model's cache and records the new value in the local value cache.
     */
    public synchronized boolean setValue(Object data, int row, int col, String type) 
      throws RowOutOfRangeException, ColumnOutOfRangeException
      {
        boolean edgesReversed = m_dm.edgesReversed();
        // The value QDR is built with row and column swapped when reversed, matching the
        // coordinate order the data control uses.
        QDR keyPath = TransformUtils.getValueQDRImpl(
                        m_layout, null, this, edgesReversed ? (long)col : row, edgesReversed ? (long)row : col, 0, false, true, m_noDepth);

        Object currVal = getValue(row, col, type);
                
        // Equality is checked against the current value first, so writing 5 over 5, or null over
        // null, returns false without contacting the data control.
        if (currVal == null && data == null)
          return false;
        else if (currVal != null && currVal.equals(data))
          return false;
  
        // Position order follows the reversal rule, {row, col} when reversed and {col, row}
        // otherwise, and the type is converted to the data control's key.
        boolean retVal = m_dm.getCDFDataControl().setValue(m_queryID, edgesReversed ? (new long[] { row, col }) : (new long[] { col, row }),
                                                      keyPath, data, TransformUtils.convertDataMap(type));
        
        // The model's cache is cleared on every write attempt, whether or not the data control
        // reports success.
        m_dm.clearCache();
        
        // Update the cache
        if (m_caching && retVal)
          { 
            hPosDataCacheKey cacheKey = m_keyPool.getCacheKeyFromPool(getPages(), row, col, type);
            
            if (data == null)
              m_dataCache.put((hPosDataCacheKey)cacheKey.clone(), TransformUtils.m_nullMarker);
            else
              m_dataCache.put((hPosDataCacheKey)cacheKey.clone(), data);

            m_keyPool.returnCacheKeyToPool(cacheKey);
          }
        
        return retVal;
    }
    
    /**
     * Always null, so every cache key in this class is built with a null pages component.
     */
    private MemberWrapper[][] getPages()
      {
        return null;
      }
      
    public synchronized Object getSliceLabel(int edge, int slice, String type)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        return getSliceLabelLong(edge, slice, type);
      }    
    
    /**
     * Builds a label from the member metadata on every layer of the slice, joined by spaces; for
     * any type other than the five listed names it returns null.
     */
    protected Object getSliceLabelLong(int edge, long slice, String type) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        if (!type.equals("shortName") &&
            !type.equals("label") &&
            !type.equals("mediumName") &&
            !type.equals("displayName") &&
            !type.equals("value"))
          return null;
        
        String label = "";
        int max = getLayerCount(edge);
      
        // The index advances by the member depth, so a member spanning several layers is labelled
        // once: with 3 layers and a depth of 2 at layer 0, labels come from layers 0 and 2.
        for (int i = 0; i < max;)
          {    
            try
              {
                label += getMemberMetadata(edge, i, slice, type) + " ";
                i += getMemberDepthLong(edge, i, slice);
              } 
            catch (LayerOutOfRangeException e)
              {
                // A bad layer is reported to the caller as a slice range error.
                throw new SliceOutOfRangeException(e.getMessage(), e);
              }
          }
      
        return label.trim();
      }
      
    /**
     * Reads the model's current-slice map by edge number; an edge with no entry is at slice 0.
     */
    public synchronized long getEdgeCurrentSliceLong(int edge) throws EdgeOutOfRangeException
      {
        Long slice = m_dm.m_sliceMap.get(edge);
      
        if (slice != null)
          return slice.longValue();
        else
          return 0;
      }
      
    public synchronized int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException
      {
        return (int)getEdgeCurrentSliceLong(edge);
      }
      
    /**
     * Returns the hierarchical position of the current slice at the innermost layer; any failure
     * is reported and null is returned.
     */
    public synchronized int [] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException
      {
        long slice = getEdgeCurrentSlice(edge);
        
        try
          {
            return TransformUtils.getIntFromLongArray(getMemberHPos(edge, getLayerCount(edge) - 1, slice));
          }
        catch (Exception e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
        
        return null;
      }
      
    /**
     * Edges beyond the layout, or with a null layout row, report zero layers.
     */
    public synchronized int getLayerCount(int edge) throws EdgeOutOfRangeException
      { 
        String [][] layout = getLayout();
        
        if (edge < layout.length && layout[edge] != null)
          return layout[edge].length;
        else
          return 0;
      }
      
    /**
     * Converts a hierarchical position to an absolute slice through the edge node, with 0 when the
     * node is missing.
     */
    public synchronized long getAbsoluteFromContext(int edge, long [] hPos, int memberLayer) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return edgeNode.getAbsoluteFromContext(edge, hPos, memberLayer, m_dm);
        
        return 0;
      }
      
    /**
     * Counts members in a slice through the edge node, caching the count; when caching is on but
     * no node exists, 0 is returned and nothing is cached.
     */
    public synchronized long getSliceMemberCount(int edge, long slice) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, -1, slice, null);
            objResult = m_sliceMemberCount.get(cacheKey);
            
            if (objResult instanceof Long)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return ((Long)objResult).longValue();
              }
          }
        
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)  
          {
            long retVal = edgeNode.getSliceMemberCount(edge, slice, m_dm);

            if (cacheKey != null)
              {
                m_sliceMemberCount.put((MemberMetadataCacheKey)cacheKey.clone(), retVal);
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
              }
            
            return retVal;
          }
        
        return 0;
      }
      
    public synchronized int getSliceMemberCount(int edge, int slice) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getSliceMemberCount(edge, (long)slice);
      }
      
    /**
     * The int and long slice overloads both end in getMemberDepthLong.
     */
    public synchronized int getMemberDepth(int edge, int layer, int slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return getMemberDepthLong(edge, layer, slice);
      }

    public synchronized int getMemberDepth(int edge, int layer, long slice) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException 
      {
        return getMemberDepthLong(edge, layer, slice);
      }
    
    /**
     * A missing node gives a depth of 1, so loops that step by depth, such as label building,
     * still move forward.
     */
    protected int getMemberDepthLong(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return edgeNode.getMemberDepth(edge, layer, slice, m_dm);
        
        return 1;
      }
      
    public synchronized int getMemberStartLayer(int edge, int layer, int slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getMemberStartLayerLong(edge, layer, slice);
      }
    
    /**
     * Cached like the other Long metadata; with no node the start layer is 0 and nothing is
     * cached.
     */
    protected long getMemberStartLayerLong(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, layer, slice, null);
            objResult = m_memberStartLayer.get(cacheKey);
            
            if (objResult instanceof Long)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return ((Long)objResult).longValue();
              }
          }
        
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          {
            long retVal = edgeNode.getMemberStartLayer(edge, layer, slice, m_dm);
            
            if (cacheKey != null)
              {
                m_memberStartLayer.put((MemberMetadataCacheKey)cacheKey.clone(), retVal);
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
              }
            
            return retVal;
          }
        
        return 0;
      }
    
    public synchronized int getMemberLogicalLayer(int edge, int layer, int slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return getMemberLogicalLayerLong(edge, layer, slice);
      }
    
    /**
     * The logical layer is the start layer, narrowed to int.
     */
    protected int getMemberLogicalLayerLong(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getMemberStartLayerLong(edge, layer, slice);
      }
      
    /**
     * Layer-wide metadata such as layerName is cached per (edge, layer, type) with slice -1; a
     * missing node gives null without caching.
     */
    public synchronized Object getLayerMetadata(int edge, int layer, String type) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException
      {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, layer, -1, type);
            objResult = m_layerMetadataCache.get(cacheKey);
            
            if (objResult != null)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return objResult instanceof TransformUtils.NullMarker ? null : objResult;
              }
          }

        EdgeNode edgeNode = getEdge(edge);
          
        if (edgeNode != null)
          {
            objResult = edgeNode.getLayerMetadata(edge, layer, type, m_dm);
            
            if (cacheKey != null)
              {
                if (objResult == null)
                  m_layerMetadataCache.put((MemberMetadataCacheKey)cacheKey.clone(), 
                                            TransformUtils.m_nullMarker);
                else
                  m_layerMetadataCache.put((MemberMetadataCacheKey)cacheKey.clone(), objResult);

                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
              }
            
            return objResult;
          }
        
        return null;
      }
      
    public synchronized int getMemberExtent(int edge, int layer, int slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getMemberExtentLong(edge, layer, slice);
      }
      
    /**
     * With no node each member is treated as spanning exactly one slice.
     */
    public synchronized long getMemberExtentLong(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, layer, slice, null);
            objResult = m_memberExtent.get(cacheKey);
            
            if (objResult instanceof Long)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return ((Long)objResult).longValue();
              }
          }
        
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          {
            long retVal = edgeNode.getMemberExtent(edge, layer, slice, m_dm);
            
            if (cacheKey != null)
              {
                m_memberExtent.put((MemberMetadataCacheKey)cacheKey.clone(), retVal);
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
              }
            
            return retVal;
          }
        
        return 1l;
      }
      
    public synchronized int getMemberStartSlice(int edge, int layer, int slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getMemberStartSliceLong(edge, layer, slice);
      }
      
    /**
     * With no node a member starts at the slice asked about.
     */
    protected long getMemberStartSliceLong(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
        {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, layer, slice, null);
            objResult = m_memberStartSlice.get(cacheKey);
            
            if (objResult instanceof Long)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return ((Long)objResult).longValue();
              }
          }
        
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          {
            long retVal = edgeNode.getMemberStartSlice(edge, layer, slice, m_dm);
            
            if (cacheKey != null)
              {
                m_memberStartSlice.put((MemberMetadataCacheKey)cacheKey.clone(), retVal);
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
              }
            
            return retVal;
          }
        
        return slice;
      }
      
    /**
     * Answers member metadata from the cache or the edge node; null answers are cached as the
     * marker, and a missing node gives null without caching.
     */
    public synchronized Object getMemberMetadata(int edge, int layer, long slice, String type) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        MemberMetadataCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            cacheKey = m_metadataKeyPool.getCacheKeyFromPool(getPages(), edge, layer, slice, type);
            objResult = m_memberMetadataCache.get(cacheKey);
            
            if (objResult != null)
              {
                m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
                return objResult instanceof TransformUtils.NullMarker ? null : objResult;
              }
          }
        
        EdgeNode edgeNode = getEdge(edge);
        Object value = null;
        
        if (edgeNode != null)
          {
            value = edgeNode.getMemberMetadata(edge, layer, slice, type, m_dm);
           
            if (m_caching)
              {
                if (value == null)
                  m_memberMetadataCache.put((MemberMetadataCacheKey)cacheKey.clone(), 
                                            TransformUtils.m_nullMarker);
                else
                  m_memberMetadataCache.put((MemberMetadataCacheKey)cacheKey.clone(), value);
              }
          }
        
        m_metadataKeyPool.returnCacheKeyToPool(cacheKey);
        
        return value;
      }
    
    public synchronized Object getMemberMetadata(int edge, int layer, int slice, String type) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return getMemberMetadata(edge, layer, (long)slice, type);
      }
      
    /**
     * Delegates to the edge node for the number of siblings at the given position and layer; 0
     * when the node is missing.
     */
    public synchronized long getMemberSiblingCount(int edge, long [] hPos, int memberLayer) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null) 
          return edgeNode.getMemberSiblingCount(edge, hPos, memberLayer, m_dm);
        
        return 0;
      }
      
    public synchronized int getMemberSiblingCount(int edge, int [] hPos, int memberLayer) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return (int)getMemberSiblingCount(edge, TransformUtils.getLongFromIntArray(hPos), memberLayer);
      }
      
    /**
     * Makes a copy of hPos that is as long as the edge has layers, sets the member layer to hIndex
     * and resolves the absolute slice there: with 3 layers, hPos {2, 5}, layer 1 and hIndex 7, the
     * position becomes {2, 7, 0}. Entries past the layer count are dropped.
     */
    public synchronized Object getMemberMetadata(int edge, long [] hPos, 
        int memberLayer, long hIndex, String type) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException 
      {
        long [] newHPos = new long[getLayerCount(edge)];
        
        for (int i = 0; i < newHPos.length; i++) 
          if (hPos.length > i)
            newHPos[i] = hPos[i];
        
        newHPos[memberLayer] = hIndex;
        long currSlice = getAbsoluteFromContext(edge, newHPos, memberLayer);
        
        return getMemberMetadata(edge, memberLayer, currSlice, type);
      }
      
    public synchronized Object getMemberMetadata(int edge, int [] hPos, 
        int memberLayer, int hIndex, String type) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return getMemberMetadata(edge, 
          TransformUtils.getLongFromIntArray(hPos), memberLayer, hIndex, type);
      }

    public synchronized int [] getMemberHPos(int edge, int layer, int slice) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      { 
        return TransformUtils.getIntFromLongArray(getMemberHPos(edge, layer, (long)slice));
      }
    
    /**
     * An empty array, not null, is returned when the edge has no node.
     */
    public synchronized long [] getMemberHPos(int edge, int layer, long slice) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return edgeNode.getMemberHPos(edge, layer, slice, m_dm);
        
        return new long[0];
      }
      
    /**
     * The first position is slice 0 at the innermost layer; failures, including an empty edge, are
     * reported and null is returned.
     */
    public synchronized int [] getFirstHPos(int edge) throws EdgeOutOfRangeException
      {
        try
          {
            int [] hPos = getMemberHPos(edge, getLayerCount(edge) - 1, 0);
            
            return hPos;
          }
        catch (Exception e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
        
        return null;
      }
      
    /**
     * The last position is slice extent - 1 at the innermost layer, so an edge of extent 100 gives
     * the position of slice 99.
     */
    public synchronized int [] getLastHPos(int edge) throws EdgeOutOfRangeException
      {
        try
          {
            int [] hPos = getMemberHPos(edge, getLayerCount(edge) - 1, getEdgeExtent(edge) - 1);
            
            return hPos;
          }
        catch (Exception e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
        
        return null;
      }
      
    /**
     * hPos is taken as reaching down to its own last layer; the neighbour is read at the edge's
     * innermost layer, and null is returned at slice 0.
     */
    public synchronized int [] getPrevHPos(int edge, int [] hPos)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        long currSlice = getAbsoluteFromContext(
          edge, TransformUtils.getLongFromIntArray(hPos), hPos.length - 1);
        
        if (currSlice - 1 >= 0)
          {
            hPos = TransformUtils.getIntFromLongArray(getMemberHPos(edge, getLayerCount(edge) - 1, currSlice - 1));
            
            return hPos;
          }
        
        return null;
      }
      
    /**
     * Null is returned once the current slice is the last one, extent - 1.
     */
    public synchronized int [] getNextHPos(int edge, int [] hPos)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        long currSlice = getAbsoluteFromContext(edge, TransformUtils.getLongFromIntArray(hPos), hPos.length - 1);
        
        if (currSlice + 1 < getEdgeExtent(edge))
          {
            hPos = TransformUtils.getIntFromLongArray(getMemberHPos(edge, getLayerCount(edge) - 1, currSlice + 1));
        
            return hPos;
          }
        
        return null;
      }
      
    /**
     * Returns {start, end} for one edge: start defaults to 0 and end to extent - 1 when the arrays
     * are null or too short; startSlices {3} with edge 1 gives start 0.
     */
    private int [] getRange(int edge, int [] startSlices, int [] endSlices) throws EdgeOutOfRangeException
      {
        int start = 0;

        if (startSlices != null && startSlices.length > edge)
          start = startSlices[edge];

        int end = 0;

        if (endSlices != null && endSlices.length > edge)
          end = endSlices[edge];
        else
          end = getEdgeExtent(edge) - 1;
          
        return new int[] { start, end };
      }
      
    /**
     * For each of the two ranges an edge node reports as current, clips that range to the
     * requested bounds: a node range [90, 120] inside an overall [0, 99] becomes [90, 99]. Edges
     * past the edge count, or without a node, keep {0, 0}; a null node range stays null.
     */
    private int[][][] getFetchRange(int[][] overallRange) throws EdgeOutOfRangeException
      {
        int[][][] range = new int[2][2][2];
        
        int count = getEdgeCount();
        
        for (int r = 0; r < range.length; r++)
          for (int i = 0; i < range[r].length; i++)
            {
              if (i < count)
                {
                  EdgeNode node = getEdge(i);
                  
                  if (node != null)
                    {
                      range[r][i] = node.getCurrentRange(r);
                      
                      if (range[r][i] != null && range[r][i][0] < overallRange[i][0])
                        range[r][i][0] = overallRange[i][0];
                      
                      if (range[r][i] != null && range[r][i][1] > overallRange[i][1])
                        range[r][i][1] = overallRange[i][1];
                    }
                }
            }
        
        return range;
      }
      
    /**
     * Returns the {column, row} of the first cell whose value QDR lies inside the given QDR. Both
     * found and not-found results are cached (when caching is on) under the QDR's lite form.
     */
    public synchronized int[] getSlicesFromQDR(QDRInterface qdr, int[] startSlices, int[] endSlices)
      {
        QDRCacheKey cacheKey = null;
        Object objResult;
        
        if (m_caching)
          {
            // The key is built from a QDRLite of the QDR, so equal QDRs share one cache entry.
            cacheKey = m_getSliceKeyPool.getCacheKeyFromPool(new QDRLite(qdr));
            objResult = m_getSliceCache.get(cacheKey);
            
            if (objResult != null)
              {
                m_getSliceKeyPool.returnCacheKeyToPool(cacheKey);
                return (int[])(objResult instanceof TransformUtils.NullMarker ? null : objResult);
              } 
          }
        
        Vector dims = qdr != null ? qdr.getDims() : null;
        int size = dims == null ? 0 : dims.size();

        // A QDR with any null dimension returns null at once, without searching or caching.
        for (int i = 0; i < size; i++)
          if (dims.elementAt(i) == null)
            return null;

        int[][] range = new int[2][2];
        
        QDR[] edgeQDRs = new QDR[range.length];
        
        int layerCount = 0;
        String layer = null;
        
        try
          {
            // For each edge, the QDR keeps only those members of qdr whose dimension is named by
            // one of the edge's layers through layerName metadata; a failure is reported and the
            // search goes on with whatever was built.
            for (int edge = 0; edge < range.length; edge++)
              {
                range[edge] = getRange(edge, startSlices, endSlices);
                
                edgeQDRs[edge] = new QDR();
                layerCount = getLayerCount(edge);
                
                for (int l = 0; l < layerCount; l++)
                  {
                    layer = (String)getLayerMetadata(edge, l, "layerName");
                    QDRMember member = layer != null ? qdr.getDimMember(layer) : null;
                    
                    if (member != null)
                      edgeQDRs[edge].addDimMemberPair(layer, member);
                  }
              }
          }
        catch (Exception e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
        
        int[] retVal = null;
        
        try
          {
            int[][][] fetchRange = getFetchRange(range);
            
            // The edge nodes' current ranges are searched first, clipped to the requested bounds;
            // only if neither yields a match is the whole requested rectangle walked, which may
            // test some cells again.
            for (int r = 0; r < fetchRange.length; r++)
              {
                if (fetchRange[r] != null && fetchRange[r][0] != null && fetchRange[r][1] != null)
                  {
                    retVal = walkRange(edgeQDRs, fetchRange[r], cacheKey);
                    
                    if (retVal != null)
                      return retVal;
                  }
              }
          }
        catch (EdgeOutOfRangeException e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
          
        retVal = walkRange(edgeQDRs, range, cacheKey);
        
        // A QDR that matched nothing is cached as the marker, so repeating the query skips the
        // walk.
        if (retVal == null && m_caching)
          m_getSliceCache.put((QDRCacheKey)cacheKey.clone(), TransformUtils.m_nullMarker);
        
        m_getSliceKeyPool.returnCacheKeyToPool(cacheKey);
        
        return retVal;
      }

    /**
     * Walks the rectangle row by row with columns inner, so cols [0, 2] and rows [5, 6] are tested
     * as (5,0), (5,1), (5,2), (6,0) and on; the first cell whose value QDR lies inside both edge
     * QDRs is returned as {col, row} and cached. Any exception is reported and ends the walk with
     * null.
     */
    private int[] walkRange(QDR[] edgeQDRs, int[][] range, QDRCacheKey cacheKey)
      {
        QDR valQDR = null;
        
        try
          {
            for (int row = range[1][0]; row <= range[1][1]; row++)
              for (int col = range[0][0]; col <= range[0][1]; col++)
                {
                  valQDR = getValueQDR(row, col, 0);
        
                  if (valQDR != null && edgeQDRs[0].isSupersetOf(valQDR) && edgeQDRs[1].isSupersetOf(valQDR))
                    {
                      int[] value = new int[] {col, row};
                      
                      if (m_caching)
                        m_getSliceCache.put((QDRCacheKey)cacheKey.clone(), value);
                   
                      return value;
                    }
                }
          }
        catch (Exception e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }

        return null;
      }
    
    protected long [] findMember(int edge, int layer, long start, long count, long startSlice,
                              long inc, String comp, boolean reverse, String type, 
                              int flags, boolean stop) 
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException    
      {
        String comp2 = null;
        Object metadata = null;
        List<Long> retVals = new ArrayList<Long>();
        
        // Forward, the loop visits start up to start + count - 1: start 4, count 3 gives 4, 5, 6.
        // Backward, with inc -1, it runs from start down to startSlice: start 6, startSlice 4
        // gives 6, 5, 4.
        for (long val = start; reverse && val >=startSlice || 
                              !reverse && val < count + start; 
                              val += inc)
          {
            metadata = getMemberMetadata(edge, layer, val, type);
            comp2 = null;
            
            // Metadata is compared by its toString form, upper-cased for a case-insensitive search
            // so it matches the already upper-cased comp.
            if (metadata != null)
              comp2 = metadata.toString();
            
            if (comp2 != null && (flags & FIND_CASE_INSENSITIVE) != 0)
              comp2 = comp2.toUpperCase();
            
            // With stop set, the first match returns a one-element array; otherwise every match is
            // collected, and no match gives an empty array.
            if (TransformUtils.compareStrings(comp, comp2, flags))
              if (stop) return new long[] {val};
              else retVals.add(val);
          }
        
        long[] rets = new long[retVals.size()];
        int i = 0;
        
        for(Long val : retVals)
          rets[i++] = val;
        
        return rets;
      }

    /**
     * Search a layer, starting at some member, for the specified metadata.
     * @return the slices of the matching members
     */
    public synchronized int[] findMembers(int edge, int[] hPos, int memberLayer,
                               String s, String type, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException
      {
        return _findMembers(edge, hPos, memberLayer, s, type, flags, false);
      }
    
    /**
     * Returns the first matching slice, or -1 when nothing matches.
     */
    public synchronized int findMember(int edge, int[] hPos, int memberLayer,
                               String s, String type, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException
      {
        int[] retVal = _findMembers(edge, hPos, memberLayer, s, type, flags, true);
        
        if (retVal != null && retVal.length > 0) 
          return retVal[0];
        
        return -1;
      }
      
    /**
     * Resolves hPos to an absolute start slice, then bounds the scan with the member's extent
     * going forward or its start slice going backward; slices are narrowed to int in the result.
     */
    private int[] _findMembers(int edge, int[] hPos, int memberLayer,
                                String s, String type, int flags, boolean stop)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      { 
        long start = getAbsoluteFromContext(edge, TransformUtils.getLongFromIntArray(hPos), memberLayer);
        long count = getMemberExtentLong(edge, memberLayer, start);
        long startSlice = getMemberStartSliceLong(edge, memberLayer, start);
        boolean reverse = false;
        long inc = 1;
        
        // FIND_BACKWARD turns the scan around by making the step -1.
        if ((flags & FIND_BACKWARD) != 0)
          {
            reverse = true;
            inc = -1;
          }
        
        String comp = null;
        
        // 0x80: case-insensitive search
        if ((flags & FIND_CASE_INSENSITIVE) != 0)
          comp = s.toUpperCase();
        else
          comp = s;
        
        // The last argument, stop, is true only when called from findMember, which wants just the
        // first match.
        long[] retVals = findMember(edge, memberLayer, start, count, startSlice, inc, 
          comp, reverse, type, flags, stop);
        
        if (retVals != null) {
          int[] retInt = new int[retVals.length];
          
          for (int i = 0; i < retVals.length; i++)
            retInt[i] = (int)retVals[i];
          
          return retInt;
        }
        
        return new int[] {-1};
      }

    /**
     * Nothing is released; the caches remain in place.
     */
    public synchronized void release()
      {
      }

    /**
     * Group edits, undo, redo, submit and drop do nothing and report false, and auto-submit always
     * reports true: setValue passes each change straight to the data control.
     */
    public void startGroupEdit() {}

    public void endGroupEdit() {}

    public boolean undoEdit()
      {
        return false;
      }

    public boolean redoEdit()
      {
        return false;
      }

    public boolean submitChanges()
      {
        return false;
      }

    public boolean dropChanges()
      {
        return false;
      }
      
    public void setAutoSubmit(boolean bValue)
      {
      }

    public boolean isAutoSubmit()
      {
        return true;
      }
      
    /**
     * No QDR override collection is kept; always null.
     */
    public Vector getQDRoverrideCollection()
      {
        return null;
      }
      
    /**
     * Builds the QDR of a cell from the layout and data layer, caching non-null results; failures
     * are reported and give null, and the pooled key goes back in the finally block on the
     * computing path.
     */
    public synchronized QDR getValueQDR(int row, int column, int flags)
        throws RowOutOfRangeException, ColumnOutOfRangeException
      {
        ValueQDRCacheKey cacheKey = null;
        QDR objResult;
        
        if (m_caching)
          {
            cacheKey = m_valQDRKeyPool.getCacheKeyFromPool(getPages(), row, column, flags);
            objResult = m_valQDRCache.get(cacheKey);
            
            if (objResult != null)
              return objResult;
          }
        
        try
          {
            try
              {
                QDR qdr = 
                  TransformUtils.getValueQDRImpl(getLayout(), getDataLayer(), this, row, column, flags, false, true, m_noDepth);
                
                if (m_caching && qdr != null)
                  m_valQDRCache.put((ValueQDRCacheKey)cacheKey.clone(), qdr);
                  
                return qdr;
              }
            catch (Exception e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
            
            return null;
          }
        finally
          {
            m_valQDRKeyPool.returnCacheKeyToPool(cacheKey);
          }
      }
      
    /**
     * Builds the QDR of one slice, passing the current slice of edge 2 (0 when the model's slice
     * map has no entry for it); only LayerOutOfRangeException is reported and turned into null,
     * while other range exceptions reach the caller.
     */
    public synchronized QDR getSliceQDR(int edge, int slice, int flags)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        ValueQDRCacheKey cacheKey = null;
        QDR objResult;
        
        if (m_caching)
          {
            cacheKey = m_valQDRKeyPool.getCacheKeyFromPool(getPages(), edge, slice, flags);
            objResult = m_sliceQDRCache.get(cacheKey);
            
            if (objResult != null)
              return objResult;
          }
        
        try
          {
            try
              {
                QDR qdr = TransformUtils.getSliceQDRImpl(getLayout(), 
                  getDataLayer(), this, getEdgeCurrentSliceLong(2), edge, slice, flags, 
                    false, true, m_noDepth);
                
                if (m_caching && qdr != null)
                  m_sliceQDRCache.put((ValueQDRCacheKey)cacheKey.clone(), qdr);
                  
                return qdr;
              }
            catch (LayerOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
            
            return null;
          }
        finally
          {
            m_valQDRKeyPool.returnCacheKeyToPool(cacheKey);
          }
      }
    
    /**
     * Cached per (edge, layer, slice, flags); null results are not cached, so they are computed
     * again on each call.
     */
    public synchronized QDR getMemberQDR(int edge, int layer, int slice, int flags) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        MemberQDRCacheKey cacheKey = null;
        QDR objResult;
          
        if (m_caching)
          {
            cacheKey = m_memberQDRKeyPool.getCacheKeyFromPool(getPages(), edge, layer, slice, flags);
            objResult = m_memberQDRCache.get(cacheKey);
            
            if (objResult != null)
              return objResult;
          }
        
        QDR qdr = TransformUtils.getMemberQDRImpl(getLayout(), 
          getDataLayer(), this, edge, layer, slice, flags, false, true, m_noDepth);
          
        if (m_caching && qdr != null)
          m_memberQDRCache.put((MemberQDRCacheKey)cacheKey.clone(), qdr);
        
        m_memberQDRKeyPool.returnCacheKeyToPool(cacheKey);

        return qdr;
      }
      
    /**
     * Not cached; the member's index is hPos[memberLayer], so hPos must have more than memberLayer
     * entries.
     */
    public synchronized QDR getMemberQDR(int edge, int[] hPos, int memberLayer, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return TransformUtils.getMemberQDRImpl(getLayout(), getDataLayer(), this, 
          edge, TransformUtils.getLongFromIntArray(hPos), memberLayer, hPos[memberLayer], 
            flags, false, true, m_noDepth);
      }
    
    /**
     * A SliceOutOfRangeException while building the layer QDR is reported and gives null.
     */
    public synchronized QDR getLayerQDR(int edge, int layer, int flags) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException
      {
        try
          {
            return TransformUtils.getLayerQDRImpl(
              getLayout(), getDataLayer(), this, edge, layer, flags, false, true, m_noDepth);
          }
        catch (SliceOutOfRangeException e)
          {
            Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
          }
        
        return null;
      }
      
    /**
     * Every slice reports outline layer 0.
     */
    public synchronized int getSliceOutlineLayer(int edge, int slice) 
      throws EdgeOutOfRangeException, SliceOutOfRangeException
      {
        return 0;
      }

    /**
     * Delegates to TransformUtils with the edge node's symmetry flag and -1L; null when the edge
     * has no node.
     */
    public synchronized List getUniqueMemberMetadata(int edge, int layer, String[] types, int start, int count) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return TransformUtils.getUniqueMemberMetadata(
            this, edgeNode.isSymmetric(edge, m_dm), -1L, edge, layer, types, start, count);
        
        return null;
      }
    
    /**
     * The layer name is resolved to {edge, layer} through the layout; an unknown name or a bad
     * edge gives null.
     */
    public synchronized List getUniqueMemberMetadata(String layerName, String[] types, int start, int count)
      throws LayerOutOfRangeException, SliceOutOfRangeException
      {
        int[] edgeAndLayer = TransformUtils.getLayerAndEdge(layerName, getLayout());
        
        if (edgeAndLayer != null && edgeAndLayer.length >= 2)
          {
            try
              {
                return getUniqueMemberMetadata(edgeAndLayer[0], edgeAndLayer[1], types, start, count);
              }
            catch (EdgeOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
          }
        
        return null;
      }
    
    /**
     * Delegates to TransformUtils with the edge node's symmetry flag; null when the edge has no
     * node.
     */
    public synchronized List getCorrespondingMemberMetadata(int edge, int layer, String[] values, String[] types, boolean inDataAccess) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException
      {
        EdgeNode edgeNode = getEdge(edge);
        
        if (edgeNode != null)
          return TransformUtils.getCorrespondingMemberMetadata(this, edge, layer, values, types, inDataAccess,
                                                               edgeNode.isSymmetric(edge, m_dm));
        
        return null;
      }
    
    /**
     * Same name resolution as the unique-metadata overload: an unknown layer name gives null.
     */
    public synchronized List getCorrespondingMemberMetadata(String layerName, String[] values, String[] types, boolean inDataAccess)
      throws LayerOutOfRangeException
      {
        int[] edgeAndLayer = TransformUtils.getLayerAndEdge(layerName, getLayout());
        
        if (edgeAndLayer != null && edgeAndLayer.length >= 2)
          {
            try
              {
                return getCorrespondingMemberMetadata(edgeAndLayer[0], edgeAndLayer[1], values, types, inDataAccess);
              }
            catch (EdgeOutOfRangeException e)
              {
                Utils.reportException(m_dm.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
              }
          }
        
        return null;
      }

    /**
     * Always reports every slice of the edge as fetched.
     */
    public boolean allSlicesFetched(int edge) throws EdgeOutOfRangeException 
      {
        return true;
      }

    /**
     * Always reports the given range of slices as fetched.
     */
    public boolean isFetched(int[] startSlice, int[] endSlice, int flag) throws SliceOutOfRangeException 
      {
        return true;
      }

    /**
     * Nothing to fetch here; always reports the given range of slices as present.
     */
    public boolean forceFetch(int[] startSlice, int[] endSlice, int flag) throws SliceOutOfRangeException 
      {
        return true;
      }
      
    /**
     * Member extents are always reported as complete.
     */
    public boolean isMemberExtentComplete(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        return true;
      }
  }
