/*
 * Answers edge, layer and slice questions for one edge of a cube-style data model. Edge-wide facts
 * (extent, symmetry, layer metadata) come from the parent row's attributes, and per-member facts
 * (extent, start slice, layer span) come from the child TupleNode rows. Children are read through
 * the child iterator's range, which getChild moves when a requested slice lies outside it.
 * Hierarchical positions (one member index per layer) and absolute slices are converted both ways,
 * and results are cached until release clears them.
 */
package oracle.adf.model.dvt.binding.cdf;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.TransformUtils;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * @deprecated
 */
@Deprecated
public class EdgeNode extends JUCtrlHierNodeBinding
{
  

  public EdgeNode (CDFDefinition def, JUCtrlHierBinding hierBinding, QueryNode parent, JUIteratorBinding iterBinding, JUCtrlHierTypeBinding typeBinding, Row row, boolean expandable)
  {
    super(hierBinding, parent, iterBinding, typeBinding, row, expandable);
    m_parent = parent;
    m_def = def;
    // The fetch size is looked up for the edge named "<structureDefName>.<accessorName>". A value
    // of -1 means none is configured, so the hierarchy binding's range size is used instead and is
    // also handed to the type binding under "RangeSize".
    long fetchSize = m_def.getFetchSize(def.getEdgeForDefName(typeBinding.getStructureDefName() + "." + typeBinding.getAccessorName())); //$NON-NLS-1$
    if (fetchSize != -1)
    {
      this.getChildIteratorBinding().getViewObject().setRangeSize((int)fetchSize);
      this.getChildIteratorBinding().setRangeSize((int)fetchSize);
    }
    else
    {
      int rangeSize = this.getHierBinding().getRangeSize();
      this.getChildIteratorBinding().getViewObject().setRangeSize(rangeSize);
      this.getChildIteratorBinding().setRangeSize(rangeSize);
      HashMap map = new HashMap();
      map.put("RangeSize", rangeSize);
      typeBinding.init(map);
    }
  }

  /**
  * Releases the resources held by this node and clears its slice caches.
  *
  * @param flags - passed on to the superclass
  */
  @Override
  public void release(int flags)
  {
    super.release(flags);
    if(m_hPosToSliceCache != null)
      m_hPosToSliceCache.clear();
    if(m_sliceToHPosCache != null)
      m_sliceToHPosCache.clear();
    // Resetting the extent to -1 makes getExtent read it again, but m_def and m_parent are nulled,
    // so methods that use them cannot run after release.
    m_extent = -1;
    m_parent = null;
    m_def = null;
    m_isSymmetric = null;
    
  }

  protected String getDataLayer(int edge, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The data layer found by one edge is stored on the shared QueryNode, so later lookups skip
    // the layout scan.
    String retLayer = m_parent.getDataLayer();
    if(retLayer != null)
      return retLayer;

    //Look for the layer flagged as the measure layer
    String[][] layout = m_def.getLayout();
    if(layout == null)
      return null;

    Object val = null;
    if(layout[edge] != null)
    {
      // The first layer of this edge whose "dimIsMeasure" metadata is Boolean true wins. If none
      // matches, null is returned.
      for(int l = 0; l < layout[edge].length; l++)
      {
        val = getLayerMetadata(edge, l, "dimIsMeasure", dm);
        if(val instanceof Boolean && ((Boolean)val).booleanValue())
        {
          m_parent.setDataLayer(layout[edge][l]);
          return layout[edge][l];
        }
      }
    }

    return retLayer;
  }

  public long getExtent(int edge, CDFDataModel dm)
  {
    if(m_extent == -1)
    {
      // The edge is remapped through the data model before it indexes the edge attribute map.
      edge = dm.getEdge(edge);
      
      String attrName = m_def.getEdgeAttributeMap()[edge].get(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_EXTENT);
      Object value = getParent().getAttribute(attrName);
      // the data control side serves the extent as an Integer (CDFDataAccess.getEdgeExtent)
      if(value instanceof Number)
        m_extent = ((Number)value).longValue();
    }

    return m_extent;
  }

  public boolean isSymmetric(int edge, CDFDataModel dm)
  {
    if(m_isSymmetric == null)
    {
      // Setting false before the lookup means a missing or non-Boolean attribute is cached as
      // false and never read again.
      m_isSymmetric = false;

      edge = dm.getEdge(edge);
      
      String attrName = m_def.getEdgeAttributeMap()[edge].get(CubicEdgeGenerationUtils.ATTRIBUTE_USAGE_SYMMETRIC);
      Object value = getParent().getAttribute(attrName);
      if(value instanceof Boolean)
        m_isSymmetric = ((Boolean)value).booleanValue();
    }
    return m_isSymmetric.booleanValue();
  }

  private int _bringInToRange(DCIteratorBinding iterator, int rowIndex)
  {
    //Re-pull in children so that we know for certain which slices they map to
    int[] startRange = getCurrentRange(0);
    boolean execute = false;
    int start = iterator.getRangeStart();
    // The range covers start through start+size-1, and a size of zero or less has no upper bound.
    // Example: start 0, size 25, rowIndex 30 gives 0+25 <= 30, so the range start moves to 30.
    if(rowIndex < start)
    {
      execute = true;
    }
    else if(rowIndex > start)
    {
      int size = iterator.getRangeSize();
      if(size > 0 && start + size <= rowIndex)
        execute = true;
    }
    
    if(execute == true)
    {
      iterator.setRangeStart(rowIndex);

      int[] currRange = getCurrentRange(0);
      // The range in force before the move is kept in history slot 1 only when it actually
      // changed.
      if(startRange[0] != currRange[0] || startRange[1] != currRange[1])
        m_historicalRange[1] = startRange;
      
      // Cached child nodes are dropped before the query runs, so the child list matches the new
      // range. The start is re-read afterwards because the iterator may adjust it.
      _clearChildren();
      iterator.executeQueryIfNeeded();
      start = iterator.getRangeStart();
    }

    return start;
    
  }

  private void _clearChildren()
  {
    myUpdateValuesFromRows(null, true);

  }

  protected int[] getCurrentRange(int history)
  {
    // Only history 1 returns the saved range, which stays null until the range has moved once. Any
    // other value computes the live range. Example: start 50, size 25 gives {50, 74}.
    if(history < m_historicalRange.length && history > 0)
    {
      return m_historicalRange[history];
    }
    else
    {
      int rangeStart = this.getChildIteratorBinding().getRangeStart();
      if(rangeStart < 0)
        rangeStart = 0;
      int rangeSize = this.getChildIteratorBinding().getRangeSize();
      int rangeEnd = rangeStart + rangeSize - 1;

      return new int[]{rangeStart, rangeEnd};
    }
  }

  private TupleNode getChild(int edge, int slice, CDFDataModel dm) throws SliceOutOfRangeException
  {
    int[] range = getCurrentRange(0);
    int rangeStart = range[0];
    int rangeEnd = range[1];
    
    if(slice < rangeStart || slice > rangeEnd)
    {
      rangeStart = _bringInToRange(this.getChildIteratorBinding(), slice);
    }

    List<TupleNode> children = getChildren();
    // The slice is an absolute row index, so the child list is indexed relative to the range
    // start.
    if(children != null && slice - rangeStart < children.size())
      return  (children.get(slice - rangeStart));
    throw(new SliceOutOfRangeException(slice, (int)getExtent(edge, dm), null));

  }

  
  /**
   * The whole layout row for the edge is returned and callers index it by layer. Null comes back
   * when the layout is absent, the edge is past the array, or the layer is past the row.
   */
  private String[] getLayerList(int edge, int layer)
  {
    String[][] layout = m_def.getLayout();
    if(layout == null || layout.length <= edge || layout[edge] == null)
      return null;
    if(layer >= layout[edge].length)
      return null;
    return(layout[edge]);
  }

  public int getMemberStartLayer(int edge, int layer, long slice, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return 0;

      // The layer a member starts on; a member that spans layers reports its first layer. When no
      // value is stored, the queried layer itself is returned.
      Object value = tuple.getValue(layerList[layer], "memberMetadataLayerStart");
      if(value instanceof Number)
        return((Number)value).intValue();
    }

    return layer;
  }

  public int getMemberDepth(int edge, int layer, long slice, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return 0;
      // This is the number of layers the member covers.
      Object value = tuple.getValue(layerList[layer], "memberMetadataLayerSpan");
      if(value instanceof Number)
        return ((Number)value).intValue();
    }

    //Span unknown: treat the member as covering a single layer
    return 1;

  }

  public int getSliceMemberCount(int edge, long slice, CDFDataModel dm) throws SliceOutOfRangeException
  {
    String[] layerList = null;
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      try
      {
        layerList = getLayerList(edge, 0);
        if(layerList == null)
          return 0;
        int count = 0;
        int layer = 0;
        int depth = 0;
        // The walk advances by each member's span. Example: three layers where the layer-0 member
        // spans 2 gives layer 0, then 2, then 3, so the count is 2.
        while(layer < layerList.length)
        {
          depth = getMemberDepth(edge, layer, slice, dm);
          layer += depth;
          ++count;
        }
        return count;
      }
      catch(LayerOutOfRangeException e)
      {
        // Layer errors are logged and reported as zero members instead of being thrown.
        Utils.reportException(m_def.getCubicBinding(), e, ADFLogger.createADFLogger("oracle.adf.model"));
        return 0;
      }
    }
    return 0;
    
  }

  public Object getLayerMetadata(int edge, int layer, String type, CDFDataModel dm) throws LayerOutOfRangeException
  {

    String[] layerList = getLayerList(edge, layer);
    // The metadata type is converted to its layer-metadata key, and the mapped attribute is read
    // from the parent row. Null comes back when no attribute is mapped.
    String attrName = m_def.getAttributeMap().getAttribute(layerList[layer], TransformUtils.convertLayerMetadataMap(type));
    if(attrName != null)
      return getParent().getAttribute(attrName);
    return null;
  }

  public long getMemberExtent(int edge, int layer, long slice, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return 0;
      // The number of slices this member spans on its layer.
      Object value = tuple.getValue(layerList[layer], "extent");
      if(value instanceof Number)
        return ((Number)value).longValue();
    }

    
    //Indicates the member is singular
    return 1;

  }

  public long getMemberStartSlice(int edge, int layer, long slice, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return 0;
      Object value = tuple.getValue(layerList[layer], "startSlice");
      if(value instanceof Number)
        return ((Number)value).longValue();
    }
    // With no stored start slice, the queried slice is taken as the member's start.
    return slice;

  }

  public Object getMemberMetadata(int edge, int layer, long slice, String type, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    TupleNode tuple = getChild(edge, (int)slice, dm);
    if(tuple != null)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return 0;
      // The metadata type is converted to its member-metadata key, and the raw attribute value is
      // returned.
      return tuple.getValue(layerList[layer], TransformUtils.convertMetadataMap(type));
    }

    return null;

  }

  public long getAbsoluteFromContext(int edge, long[] hPos, int memberLayer, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    if(hPos == null)
      return 0;
    
    long retVal = 0;

    // On a symmetric edge, each layer's member extent is the same at every slice, so the slice is
    // a weighted sum. Example: hPos {2, 3} with extents 4 and 1 gives 2*4 + 3*1 = 11.
    if(isSymmetric(edge, dm) == true)
    {
      for(int l =0; l <= memberLayer; ++l)
        retVal += (hPos[l] * getMemberExtent(edge, l, 0, dm));
      return retVal;
    }
    
    Long val = m_hPosToSliceCache.get(hPos);
    
    if(val == null)
    {
      long count = 0;
      long currSlice = 0;
      long extent = getExtent(edge, dm);

      // On an asymmetric edge, the walk starts at slice 0 and skips hPos[l] members of each layer.
      // Each layer continues from where the previous one stopped. Reaching the edge extent throws.
      for(int l = 0; l <= memberLayer; l++)
      {
        count = 0;
        while(count < hPos[l] && currSlice < extent)
        {
          currSlice += getMemberExtent(edge, l, currSlice, dm);
          ++count;
        }

        if(currSlice >= extent)
          throw(new SliceOutOfRangeException((int)hPos[l], (int)extent));
      }
      
    
      retVal = currSlice;
      val = retVal;
      m_hPosToSliceCache.put(hPos, val);
    }
    return val;
  }

  public long[] getMemberHPos(int edge, int layer, long slice, CDFDataModel dm) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Empty result rather than null when the symmetric edge has no layer list
    long[] hPos = new long[0];
    // Division inverts the symmetric sum. Example: slice 11 with extents 4 and 1 gives 11/4 = 2
    // remainder 3, then 3/1 = 3, so hPos is {2, 3}.
    if(isSymmetric(edge, dm) == true)
    {
      String[] layerList = getLayerList(edge, layer);
      if(layerList == null)
        return hPos;
      hPos = new long[layer+1];
      long remainingSlice = slice;
      long extent = 0;
      for (int l = 0; l < hPos.length; ++l)
      {
        extent = getMemberExtent(edge, l, slice, dm);
        hPos[l] = remainingSlice / extent;
        remainingSlice %= extent;
      }
      return hPos;
    }

    Long key = slice;
    long[] val = m_sliceToHPosCache.get(key);
    if(val == null)
    {
      String[] layerList = getLayerList(edge, 0);
      if(layerList == null)
        return null;
      
      val = new long[layerList.length];
      long currSlice = 0;
      long currCount = 0;
      long overallExtent = getExtent(edge, dm);
      // For each layer, the walk skips whole members while the next one ends at or before the
      // target slice. The count of members skipped is that layer's index.
      for(int l = 0; l < val.length; l++)
      {
        currCount = 0;
        long extent = getMemberExtent(edge, l, currSlice, dm);
        while(currSlice + extent <= slice)
        {
          currSlice += extent;
          ++currCount;
          // each member of the layer has its own extent (asymmetric edge)
          extent = getMemberExtent(edge, l, currSlice, dm);
        }

        if(currSlice >= overallExtent)
          throw(new SliceOutOfRangeException((int)currSlice, (int)overallExtent));

        val[l] = currCount;
      }
    }
    // The full path through every layer is cached by slice, and only the first layer+1 entries are
    // returned.
    this.m_sliceToHPosCache.put(key, val);

    long[] retVal = new long[layer + 1];
    for(int i = 0; i < retVal.length; i++)
      retVal[i] = val[i];
    
    return retVal;
    
  }

  public long getMemberSiblingCount(int edge, long[] hPos, int memberLayer, CDFDataModel dm) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    long currSlice = getAbsoluteFromContext(edge, hPos, memberLayer, dm);

    // The siblings fill the parent member's slices, or the whole edge on layer 0. Example: the
    // parent starts at 8 with extent 4 and each child has extent 1, so the walk counts 4 siblings.
    long firstSlice = memberLayer == 0 ? 0 : getMemberStartSlice(edge, memberLayer-1, currSlice, dm);
    long extent = memberLayer == 0 ? getExtent(edge, dm) : getMemberExtent(edge, memberLayer-1, currSlice, dm);
    long lastSlice = firstSlice + extent;

    int memberCount = 0;
    while(firstSlice < lastSlice)
    {
      ++memberCount;
      firstSlice += getMemberExtent(edge, memberLayer, firstSlice, dm);
    }

    return memberCount;
  }

  /**
   * A null m_isSymmetric means symmetry is not yet read, and an m_extent of -1 means the extent is
   * unknown.
   */
  protected CDFDefinition m_def = null;
  protected Boolean m_isSymmetric = null;
  protected long m_extent = -1;
  protected QueryNode m_parent = null;
  /**
   * Both caches are filled by the asymmetric paths and emptied by release.
   */
  protected Hashtable<long[], Long> m_hPosToSliceCache = new Hashtable<long[], Long>();
  protected Hashtable<Long, long[]> m_sliceToHPosCache = new Hashtable<Long, long[]>();
  //inner array is START and END
  protected int[][] m_historicalRange = new int[2][];
  
}
