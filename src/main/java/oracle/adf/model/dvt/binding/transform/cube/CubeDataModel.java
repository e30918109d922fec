/*
 * Builds and caches a cubic DataAccess over a CubicBinding and carries out drill, pivot, sort and
 * current-slice changes. Each change goes either through a CubicDataControl found from the
 * iterator binding, or through the binding's projection (TreeDefinition, CDCDefinition or
 * TransformDefinition). getDataAccess builds the DataAccess lazily into m_da and, after a clear,
 * sends a viewDataChanged event to listeners. Operations that reshape data follow a fixed order:
 * cleanUpViewObject raises m_cleaningUp and notifies listeners, then the data control or
 * projection is changed and executed, then rereadViewObject drops m_da, re-executes the iterator
 * query and lowers m_cleaningUp. Layouts are String[edge][layer] arrays of layer names. The
 * "__ArtificialLayer" placeholder is stripped before layouts go to the data control and put back
 * afterwards.
 */
package oracle.adf.model.dvt.binding.transform.cube;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.CubicDefinition;
import oracle.adf.model.dvt.binding.transform.CDCDefinition;
import oracle.adf.model.dvt.binding.transform.RowDataAccessWrapper;
import oracle.adf.model.dvt.binding.transform.TransformDefinition;
import oracle.adf.model.dvt.binding.transform.TreeDefinition;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.SortInfo;
import oracle.dss.util.Utility;
import oracle.dss.util.transform.BaseProjection;
import oracle.dss.util.transform.CubicDataAccess;
import oracle.dss.util.transform.DataAccessLong;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;
import oracle.dss.util.transform.TreeBasedCubicDataAccess;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
  * This class is the data model that can be displayed by the DVT components and that data directors can work against.
  * It takes the CubicBinding object as input (along with the projection) and provides access to the cache of data 
  * that is maintained with regards to the DataControl.  The data director functionality (drill, pivot, etc...) 
  * is applied through this model.
  * 
  */
public class CubeDataModel extends CommonDataModel
{
    /**
     * Routes through setCubicBinding, so the drill pairs and data control layout are read, and the
     * DataAccess is cleared, as soon as the model is built.
     */
    public CubeDataModel(CubicBinding binding)
    {
        super();
        setCubicBinding(binding);
    }
    
    /**
     * Reloads state from the binding and ends by clearing the DataAccess. Drill, pivot, sort and
     * slice changes call it again with the same binding to force a rebuild. Drill pairs are read
     * only for non-tree projections. When the data control reports a layout that differs from
     * m_defLayout, the view is torn down and reread, and a tree projection receives the new
     * layout.
     */
    @Override
    public void setCubicBinding(CubicBinding binding)
    {
        super.setCubicBinding(binding);
        if (!isTreeDefinition())
            m_drills = getDrillPairs(getIteratorBinding());
        
        // Null when there is no CubicDataControl or it holds no State for this query, and then the
        // stored layout is left as is.
        String[][] defLayout = getCDCLayout(getIteratorBinding());
        if (defLayout != null)
        {
            // The first layout seen is only recorded. Later layouts are compared against it.
            if (m_defLayout == null)
                m_defLayout = defLayout;            
            else
            {
                try
                {
                    // Only a CDCDefinition supplies the binding's measure layer name. With null,
                    // compareLayouts skips the renaming step.
                    CDCDefinition def = getProjection() instanceof CDCDefinition ? (CDCDefinition)getProjection() : null;
                    // compareLayouts may rewrite the data control measure layer name inside
                    // defLayout in place, so a layout stored below already carries the binding's
                    // name.
                    if (!compareLayouts(m_defLayout, defLayout, getCDCMeasName(getIteratorBinding()), def))
                    {
                        // The query ID is read before teardown and passed to setLayout on the tree
                        // projection.
                        String name = getQueryID(getIteratorBinding());
                        // Sets m_cleaningUp and clears the iterator for recreate.
                        // generateDataAccess returns null until rereadViewObject lowers the flag.
                        cleanUpViewObject();
                        m_defLayout = defLayout;
                        if (isTreeDefinition())                        
                            ((TreeDefinition)getProjection()).setLayout(name, getIteratorBinding().getDataControl(), defLayout, true, null, null, getCDCMeasName(getIteratorBinding()));
                        rereadViewObject();
                    }
                }
                catch (TransformException e)
                {
                    // The failure is reported, not thrown. m_defLayout keeps its old value and the
                    // DataAccess is still cleared below.
                    Utils.reportException(getCubicBinding(), e, m_logger);
                }
            }
           
        }
        // Runs on every call, even when layouts match, so the next getDataAccess builds a fresh
        // DataAccess.
        clearDataAccess();
    }  
    
    
    /**
     * Returns the iterator binding of the current cubic binding.
     * @return - Iterator object, or null if there is no cubic binding.
     */
    protected JUIteratorBinding getIteratorBinding()
    {
        if (getCubicBinding() != null)
            return getCubicBinding().getIteratorBinding();
        return null;
    }

    /**
     * Strip out the BaseProjection
     * @return the BaseProjection
     */
    protected BaseProjection getProjection()
    {
        if (getCubicBinding() != null)
        {
            CubicDefinition cd = getCubicBinding().getProjection();
            // Any other projection type yields null, which makes the isTreeDefinition,
            // isCDCDefinition and isTransformDefinition checks all false.
            if (cd instanceof BaseProjection)
                return (BaseProjection)cd;
        }
        return null;
    }
    
    /**
     * The iterator definition name serves as the query ID for every CubicDataControl call in this
     * class.
     */
    private String getQueryID(JUIteratorBinding ibinding)
    {
        return ibinding.getIteratorDefName();
    }
    
    private String getQueryID()
    {
        return getQueryID(getIteratorBinding());
    }
    
    /**
     * Determines if the data model is currently cleaning up the binding.  When the binding
     * gets torn down (into another drill state say), a number of events get fired off which
     * could be interested by the DVT components.<br>
     * Returning true means that there is no valid data and all events should be swallowed -
     * the binding will "talk" to the DVT components when it is valid.
     * @return true if we are tearing down the binding and firing off those funny events.
     */
    public boolean isCleaningUp()
    {
        return m_cleaningUp;
    }

    /**
     * Returns a new array with every "__ArtificialLayer" entry removed. Null edges stay null. For
     * example, {{"A","__ArtificialLayer","B"},null} becomes {{"A","B"},null}.
     */
    private String[][] removeArtificalEdgeLayer(String[][] layout)
    {
        String[][] retVal = new String[layout.length][];
        List<String> layers = new ArrayList<String>();
        
        for (int e=0; e<retVal.length; e++)
        {
            layers = new ArrayList<String>();
            if (layout[e] != null)
            {
                for (int l=0; l<layout[e].length; l++)
                {
                    if (!"__ArtificialLayer".equals(layout[e][l]))
                        layers.add(layout[e][l]);
                }
                retVal[e] = layers.toArray(new String[0]);
            }            
        }
        return retVal;
    }
        
    /**
     * Both null counts as equal; exactly one null counts as different. Only the stored layout has
     * the placeholder stripped, so the data control layout is compared as given. A
     * TransformException from reading the data layer propagates to the caller.
     */
    private boolean compareLayouts(String[][] layout, String[][] dcLayout, String dcMeasName, CDCDefinition def) throws TransformException
    {
        if (layout == null && dcLayout == null)
            return true;
        else if (layout == null || dcLayout == null)
            return false;
        else
        {
            // The stripped copy has new inner arrays, so the renaming below never touches
            // m_defLayout itself.
            layout = removeArtificalEdgeLayer(layout);
            if (layout.length != dcLayout.length)
                return false;
            
            // if the data control's measure layer name differs from the binding's, rename it in both layouts
            if (dcMeasName != null && def != null)
            {
                String bindingName = def.getDataLayer().getValue();
                if (!dcMeasName.equals(bindingName))
                {
                    for (int e=0; e<dcLayout.length; e++)
                    {
                        if (dcLayout[e] != null)
                        {
                            for (int l=0; l<dcLayout[e].length; l++)
                            {
                                if (dcMeasName.equals(dcLayout[e][l]))
                                    dcLayout[e][l] = bindingName;
                            }
                        }
                    }
                    for (int e=0; e<layout.length; e++)
                    {
                        if (layout[e] != null)
                        {
                            for (int l=0; l<layout[e].length; l++)
                            {
                                if (dcMeasName.equals(layout[e][l]))
                                    layout[e][l] = bindingName;
                            }
                        }
                    }
                }
            }
            
            // Edge counts already match here, so a single differing edge array is enough to report
            // a change.
            for (int i=0; i<layout.length; i++)
            {
                if (!Utility.compareArrays(layout[i], dcLayout[i]))
                    return false;
            }
            return true;
        }
    }
    
    /**
     * Setting m_daCleared makes the next getDataAccess(true) that builds a new DataAccess notify
     * the listeners.
     */
    public void clearDataAccess()
    {
        m_da = null;
        m_daCleared = true;
    }
    
    /**
     * Returns null while a teardown is in progress. A tree projection gets a new
     * TreeBasedCubicDataAccess. A transform projection first tries the cached DataAccess restored
     * from getCache() and builds a new wrapper only when that is absent or unhealthy. Any
     * Throwable is reported and null is returned, and any other projection type also gives null.
     */
    protected CubicDataAccess generateDataAccess(BaseProjection td)
    {
        if (m_cleaningUp)
            return null;
        
        CubicDataAccess o = null;
        
        try
        {
            if (td instanceof TreeDefinition)
            {
                TreeDefinition treeDefinition = (TreeDefinition) td;
                o = new TreeBasedCubicDataAccess(treeDefinition, treeDefinition.getCubicBinding().isADS2());
                // Called for its effect on the tree definition; the returned value is discarded.
                treeDefinition.getAttributeDefInfos();
                return o;
            }
            else if (td instanceof TransformDefinition)
            {
                TransformDefinition transDef = (TransformDefinition)td;
                CubicDataAccess cda = transDef.setCacheState(getCache());
                if (cda != null)
                {
                    try
                    {
                        // An exception from healthCheck is swallowed and treated like a failed
                        // check, so the code falls through to a full rebuild.
                        if (cda.healthCheck())
                            return cda;
                    }
                    catch (Exception e) {}
                }
                o = new RowDataAccessWrapper(transDef,
                                                new ResultTable(transDef, transDef.getAggSpecs(), transDef.getDrillFilters(), false),
                                                transDef.getCubicBinding().isADS2());
                // The page position and sorts are applied before the cache state is captured, so
                // the saved state already reflects them.
                _applyPage(transDef, o);
                _applySorts(transDef, o);
                setCache(transDef.getCacheState(o));                
            }
        }
        catch (Throwable t)
        {
            o = null;
            Utils.reportException(getCubicBinding(), t, m_logger);
        }
        return o;
    }

    /**
     * Returns the first dimension of a layer QDR, or null when the sort has no QDR, the QDR is not
     * a layer QDR, or it has no dimensions.
     */
    private String getLayerName(QDRSliceSortInfo si)
    {
        QDRInterface qdr = si.getQDR();
        if (qdr != null && TransformUtils.isLayerQDR(qdr))
        {
            // only valid if QDR corresponds to a layer
            Vector<String> dims = qdr.getDims();
            if (dims != null && dims.size() > 0)
                return dims.elementAt(0);
            return null;
        }       
        return null;
    }
    
    /**
     * Moves edge 2's current position to the slice matching the transform definition's slice QDR
     * for edge 2. This is how a slice chosen through changeEdgeCurrentSlice takes effect after a
     * rebuild.
     */
    private void _applyPage(TransformDefinition transDef, CubicDataAccess da) throws TransformException
    {
        // apply any page filter.
        QDRInterface qdr = transDef.getSliceQDR(2);
        if (qdr != null)
        {
            // The returned array is indexed by edge, and -1 at index 2 means no slice on edge 2
            // matches, so the position is left alone.
            int[] slices = da.getSlicesFromQDR(qdr, null, null);
            if (slices[2] != -1)
            {
                da.setCurrentPosition(2, slices[2]);
            }
        }            
    }
    
    /**
     * Only QDRSliceSortInfo entries with an edge of at least 0 and at least one direction are
     * applied, and each uses only its first direction. Slice sorts keep a slice index and a QDR. A
     * data slice is re-resolved whenever its index is out of range or no longer points at the
     * stored QDR, because the rebuilt DataAccess may order slices differently.
     */
    private void _applySorts(TransformDefinition transDef, CubicDataAccess da) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
    {
        // apply any sorts
        SortInfo[] sortInfo = transDef.getSorts();
        CubicSortInfo cubicInfo = null;
        if (sortInfo != null)
        {
             // Called for its effect; the returned layout is discarded.
             transDef.getLayout();
             String attr = null;
             for (int i=0; i<sortInfo.length; i++)
             {
                 if (sortInfo[i] instanceof CubicSortInfo)
                 {
                     cubicInfo = (CubicSortInfo)sortInfo[i];
                     int edge = cubicInfo.getEdge();
                     
                     if (edge > -1)
                     {
                         int[] directions = cubicInfo.getDirection();
                         if (directions != null && directions.length > 0)
                         {
                             int direction = directions[0]; // should only be one
                             if (cubicInfo instanceof QDRSliceSortInfo)
                             {
                                 QDRSliceSortInfo qdrInfo = (QDRSliceSortInfo)cubicInfo;
                                 QDRInterface qdr = qdrInfo.getQDR();
                                 // The slice being sorted by lies on the other edge. Edge 1 sorts
                                 // by a slice of edge 0, and every other edge sorts by a slice of
                                 // edge 1.
                                 int sliceEdge = edge == 1 ? 0 : 1;
                                 if (qdr != null && !TransformUtils.isLayerQDR(qdr))
                                 {
                                     // it's not a layer sort - we need to evaluate the slice since it is not static
                                     if (qdrInfo.getSlice() > -1 && qdrInfo.getSlice() < da.getEdgeExtent(sliceEdge))
                                     {
                                         // let's compare the QDRs
                                         QDRInterface currQDR = da.getSliceQDR(sliceEdge, qdrInfo.getSlice(), 0);
                                         // Example: if the sort was stored with slice 3 but slice
                                         // 3 now carries a different QDR, the index is looked up
                                         // again from the QDR.
                                         if (!qdr.equals(currQDR))
                                         {
                                             // get a new slice
                                             qdrInfo.setSlice(getNewSlice(da, sliceEdge, qdr, transDef));
                                         }
                                     }
                                     else
                                         qdrInfo.setSlice(getNewSlice(da, sliceEdge, qdr, transDef));
                                 }
                                 else if (qdrInfo.getSlice() > -1 && qdr == null)
                                     qdrInfo.setQDR(da.getSliceQDR(sliceEdge, qdrInfo.getSlice(), 0));
                                                                     
                                 // A valid slice index wins. When getNewSlice returned -1, the
                                 // sort falls back to the QDR itself if there is one.
                                 if (qdrInfo.getSlice() > -1)                               
                                    da.sort(edge, qdrInfo.getSlice(), direction, qdrInfo.isNullsFirst(), qdrInfo.isGrouped());
                                 else if (qdr != null)
                                     da.sort(edge, qdr, direction, qdrInfo.isNullsFirst(), qdrInfo.isGrouped());
                             }  
                         }
                     }
                 }
             }
        }
    }
    
    /**
     * Copies the QDR while renaming each dimension to the value of the transform layer of that
     * name, keeping dimensions with no such layer unchanged. Example: dimension "Region" with a
     * layer whose value is "REGION_L" becomes the pair ("REGION_L", member). Returns the slice on
     * sliceEdge, or -1 when the lookup array is null or too short.
     */
    private int getNewSlice(DataAccess da, int sliceEdge, QDRInterface qdr, TransformDefinition transDef) throws DataDirectorException
    {
        QDR newQDR = new QDR();
        QDRMember member = null;
        Enumeration dims = qdr.getDimensions();
        String dim = null;
        LayerInterface li = null;
        while (dims.hasMoreElements())
        {
            dim = (String)dims.nextElement();
            member = (QDRMember)qdr.getDimMember(dim);   
            li = transDef.getLayer(dim); // get by name
            if (li != null)
            {
                try
                {
                    newQDR.addDimMemberPair(li.getValue(), member);
                }
                catch (TransformException e)
                {
                    // The transform failure is rethrown as a DataDirectorException with the same
                    // message and cause.
                    throw new DataDirectorException(e.getMessage(), e);
                }
            }
            else
                newQDR.addDimMemberPair(dim, member);            
        }        
        int[] slices = da.getSlicesFromQDR(newQDR, null, null);
        if (slices != null && sliceEdge < slices.length)
            return slices[sliceEdge];
        else
            return -1; 
    }
        
    /**
     * Returns the data access object, creating it if necessary.
     * Same as <code>getDataAccess(true)</code>.
     */
    public DataAccess getDataAccess()
    {        
        return getDataAccess(true);
    }
    
    /**
     * Returns the data access object for this implementation.  If create is true and there is no
     * data access object, a new one is generated and the listeners are notified.
     */
    public synchronized DataAccess getDataAccess(boolean create)
    {
        // The binding may ask for a reset, in which case the cached DataAccess is dropped before
        // the null check below.
        if (getCubicBinding().clearIfNecessary())
            clearDataAccess();
            
        if (m_da == null && create)
        {
            m_da = generateDataAccess((BaseProjection)getCubicBinding().getProjection());
            // Listeners hear only about a build that follows a clear. The constructor path clears
            // through setCubicBinding, so the first build also notifies. The event is sent even
            // when generateDataAccess returned null.
            if (m_daCleared)
            {
                m_daCleared = false;
                Iterator<DataDirectorListener> listeners = m_listeners.iterator();
                DataDirectorListener ddl = null;
                while (listeners.hasNext())
                {
                    ddl = listeners.next();
                    if (ddl != null)
                        ddl.viewDataChanged(new DataChangedEvent(this, m_da, -1, true, true, true, true));
                }
            }
        }
        return m_da;
    }
    
    private boolean isTreeDefinition()
    {
        return (getProjection() instanceof TreeDefinition);
    }
    
    private boolean isCDCDefinition()
    {
        return (getProjection() instanceof CDCDefinition);
    }
    
    private boolean isTransformDefinition()
    {
        return (getProjection() instanceof TransformDefinition);
    }
    
    public MetadataMap getSupportedMetadataMap()
    {
        // Each of the three supported-map getters delegates to a CommonDefinition projection and
        // returns null for any other projection or none.
        BaseProjection projection = getProjection();
        if (projection != null) {
            if (projection instanceof CommonDefinition) {
                return ((CommonDefinition)projection).getSupportedMetadataMap();
            }
        }          
        return null;
    }

    /**
     * This method is used to describe layer metadata on a Common Data Model basis.
     * @return metadata map that contains information regarding different name permutations 
     * for the layers.
     */
    public LayerMetadataMap getSupportedLayerMetadataMap()
    {
        BaseProjection projection = getProjection();
        if (projection != null) {
            if (projection instanceof CommonDefinition) {
                return ((CommonDefinition)projection).getSupportedLayerMetadataMap();
            }
        }
        return null;
    }

    /**
     * Get the datamap for the DataDirector interface.
     * See the DataDirector APIs for more info.
     * @return - determined data map.
     */
    public DataMap getSupportedDataMap()
    { 
        BaseProjection projection = getProjection();
        if (projection != null) {
            if (projection instanceof CommonDefinition) {
                return ((CommonDefinition)projection).getSupportedDataMap();
            }
        }            
        return null;
    }
    
    /**
     * Same as drill below but for a single slice.
     * @param edge
     * edge for this drill.
     * @param layer
     * Starting layer for the drill.
     * @param slice
     * slice of the layer/edge to drill.
     * @param flags
     * DataDirectorConstants flags.
     * @return
     * returns true if the drill was successful, false otherwise.
     * @throws EdgeOutOfRangeException
     * If the edge is not valid.  
     * @throws LayerOutOfRangeException
     * if the layer is not valid.
     * @throws SliceOutOfRangeException
     * if the slice is not valid.
     */
    public boolean drill(int edge, int layer, int slice, int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
            SliceOutOfRangeException, DataDirectorException 
    {
        // Wraps the single slice into an array and uses the multi-slice drill.
        return drill(edge, layer, new int[] { slice } , flags);
    }    
    
    /**
     * Same as drillOK below but for a single slice.
     * @param edge
     * edge for this drill.
     * @param layer
     * layer on the current edge.
     * @param slice
     * slice of the current layer/edge to inspect.
     * @param flags as defined in DataDirectorConstants.
     * @return if the drill is ok or not.
     * @throws EdgeOutOfRangeException
     * If the edge is not valid.
     * @throws LayerOutOfRangeException
     * if the layer for this edge is not valid.
     * @throws SliceOutOfRangeException
     * if the provided slice is out of range for this layer.
     */
    public boolean drillOK(int edge, int layer, int slice, int flags)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
        SliceOutOfRangeException, DataDirectorException {

        // Wraps the single slice into an array and uses the multi-slice drillOK.
        return drillOK(edge, layer, new int[] { slice }, flags);
    }
    
    /**
     * Maps DataDirector drill flags to data control drill flags, using m_drillMode when flags is
     * 0. Bit 1 gives 2, otherwise bit 0x10 gives 4, otherwise 1. Bit 0x20 adds 8 and bit 0x40 adds
     * 0x10. Example: the default mode 65 (0x41) has bit 1 and bit 0x40 set, so the result is 2 |
     * 0x10 = 18.
     */
    private int _setCDCFlags(int flags)
    {
        // 0 means the default drill mode
        int flagsToCheck = flags == 0 ? m_drillMode : flags;
        int drillFlag = 0;
        
        // map the drill type flags to the data control drill flags
        if ((flagsToCheck & 1) > 0)
            drillFlag = 2;
        else if ((flagsToCheck & 0x10) > 0)
            drillFlag = 4;
        else
            drillFlag = 1;
           
        if ((flagsToCheck & 0x20) > 0)
            drillFlag |= 8;
            
        if ((flagsToCheck & 0x40) > 0)
            drillFlag |= 0x10;
        
        return drillFlag;
    }
    
    /**
     * Derives a post-drill layout from layer names when the data control returns none.
     * oldLayout.clone() copies only the outer array, so the null assignments for flags 1 or 16
     * also write into oldLayout's inner arrays. Flag combinations outside the two branches return
     * the copy unchanged.
     */
    private String[][] getLayoutForDrill(String[][] oldLayout, String[] layers, int flags)
    {
        String[][] newLayout = oldLayout.clone();
        
        // Every layout entry naming a drilled layer becomes null.
        if (flags == 1 || flags == 16)
        {
            for (int i=0; i<layers.length; i++)
            {
                for (int e=0; e<oldLayout.length; e++)
                {
                    if (oldLayout[e] != null)
                    {
                        for (int l=0; l<oldLayout[e].length; l++)
                        {
                            if (oldLayout[e][l] != null && oldLayout[e][l].equals(layers[i]))
                                newLayout[e][l] = null;
                        }
                    }
                }
            }
        }
        else if (((flags & 1) > 0 || (flags & 0x10) > 0) &&
                 ((flags & 0x20) > 0))
        {        
            ArrayList<ArrayList<String>> edgeList = new ArrayList<ArrayList<String>>();
            ArrayList<String> layerList;
            for (int e=0; e<oldLayout.length; e++)
            {
                if (oldLayout[e] != null)
                {
                    layerList = new ArrayList<String>();
                    edgeList.add(layerList);
                    for (int l=0; l<oldLayout[e].length; l++)
                    {
                        if (oldLayout[e][l] != null)
                        {
                            layerList.add(oldLayout[e][l]);
                            for (int i=0; i<layers.length; i++)
                            {
                                if (oldLayout[e][l].equals(layers[i]))
                                {
                                    // With 0x10 set, the layer just before the matched one is
                                    // removed, but only when the match is not the first layer on
                                    // the edge.
                                    if ((flags & 0x10) > 0 && l > 0)
                                        layerList.remove(l-1);
                                    
                                    if ((flags & 1) > 0)    
                                        layerList.add(l, null);
                                }
                            }
                        }
                    }
                }
            }
            newLayout = convertToArray(edgeList);
        }
        return newLayout;
    }
    
    /**
     * Copies each inner list into an array of the same size. Null lists leave a null edge.
     */
    private String[][] convertToArray(ArrayList<ArrayList<String>> edgeList)
    {
        String[][] newLayout = new String[edgeList.size()][];
        for (int e=0; e<newLayout.length; e++)
        {
            if (edgeList.get(e) != null)
            {
                newLayout[e] = new String[edgeList.get(e).size()];
                for (int l=0; l<newLayout[e].length; l++)
                    newLayout[e][l] = edgeList.get(e).get(l);
            }
        }
        return newLayout;
    }
    
    /**
     * Finds which layer metadata name (layer name, dimension display, short or medium name, or
     * layer label) equals the layout's entry at the same edge and layer, and returns it. Returns
     * null when there is no DataAccess, the position lies outside the layout, or no name matches.
     */
    private String getLayerNameMatchingLayout(DataAccess da, int edge, int layer, String[][] oldLayout) throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        if (da == null)
            return null;
        else if (oldLayout != null && edge < oldLayout.length && layer < oldLayout[edge].length)
        {
            String nameToFind = oldLayout[edge][layer];
            String[] types = new String[] { "layerName", "dimDisplayName",
                            "dimShortName", "dimMediumName", "layerLabel" };
            String nameToCheck = null;
            for (int t=0; t<types.length; t++)
            {
                nameToCheck = (String)da.getLayerMetadata(edge, layer, types[t]);
                if (nameToFind.equals(nameToCheck))
                    return nameToCheck;
            }
            return null;
        }
        return null;
    }
    
    
    /**
     * Reads the data control's State for the current query ID and returns its drill pairs, or null
     * when there is no data control or no State.
     */
    private Map<String, Object> getDrillPairs(JUIteratorBinding iterBinding)
    {
        CubicDataControl cdc = Utils.getCubicDataControl(iterBinding);
        if (cdc != null)
        {
            CubicDataControl.State state = (CubicDataControl.State)cdc.getProperty(getQueryID(), null, CubicDataControl.Property.STATE, null);
            return state != null ? state.drillPairs : null;
        }
        return null;
    }
    
    /**
     * Same State lookup as getDrillPairs, returning the data control's measure layer name.
     */
    private String getCDCMeasName(JUIteratorBinding iterBinding)
    {
        CubicDataControl cdc = Utils.getCubicDataControl(iterBinding);
        if (cdc != null)
        {
            CubicDataControl.State state = (CubicDataControl.State)cdc.getProperty(getQueryID(), null, CubicDataControl.Property.STATE, null);
            return state != null ? state.measureLayer : null;
        }
        return null;
    }
    
    /**
     * Same State lookup as getDrillPairs, returning the data control's layout.
     */
    private String[][] getCDCLayout(JUIteratorBinding iterBinding)
    {
        CubicDataControl cdc = Utils.getCubicDataControl(iterBinding);
        if (cdc != null)
        {
            CubicDataControl.State state = (CubicDataControl.State)cdc.getProperty(getQueryID(), null, CubicDataControl.Property.STATE, null);
            return state != null ? state.layout : null;
        }
        return null;
    }
    
    /**
     * Internal class that keeps track of an artificial edge dummy layer on an edge
     * so that the CDC gets a correct view of the "real" edge layers, as well as
     * the model (and ultimately the DVT components)
     */
    private class ArtificialEdgeLayer
    {
        public int m_edge = -1;
        public int m_layer = -1;
        public String[][] m_layout = null;
        
        public ArtificialEdgeLayer()
        {
        }
        
        public ArtificialEdgeLayer(int edge, int layer, String[][] layout)
        {
            m_edge = edge;
            m_layer = layer;
            m_layout = layout;
        }
        
        /**
         * Converts the list layout to arrays. Null edges stay null.
         */
        public ArtificialEdgeLayer(int edge, int layer, List<List<String>> layout)
        {
            m_edge = edge;
            m_layer = layer;
            String[][] arrLayout = new String[layout.size()][];
            for (int e=0; e<arrLayout.length; e++)
            {
                if (layout.get(e) != null)
                    arrLayout[e] = layout.get(e).toArray(new String[0]);
            }
            
            m_layout = arrLayout;
        }
    }
    
    /**
     * A null layout gives an empty record with edge -1, layer -1 and a null layout. If the
     * placeholder appears more than once, the last position wins. Example:
     * {{"A"},{"__ArtificialLayer","B"}} gives edge 1, layer 0 and layout {{"A"},{"B"}}.
     */
    private ArtificialEdgeLayer getArtificialEdgeInfo(String[][] layout)
    {
        if (layout == null)
            return new ArtificialEdgeLayer();
        
        List<List<String>> newLayout = new ArrayList<List<String>>();
        int artEdge = -1;
        int artLayer = -1;
        
        for (int e=0; e<layout.length; e++)
        {
            if (layout[e] != null)
            {
                newLayout.add(new ArrayList<String>());
                for (int l=0; l<layout[e].length; l++)
                {
                    if ("__ArtificialLayer".equals(layout[e][l]))
                    {
                        artEdge = e;
                        artLayer = l;
                    }
                    else
                        newLayout.get(e).add(layout[e][l]);
                }
            }
            else
                newLayout.add(null);
        }
        
        return new ArtificialEdgeLayer(artEdge, artLayer, newLayout);
    }
    
    /**
     * Reverses getArtificialEdgeInfo. Example: {{"A"},{"B"}} with edge 1 and layer 0 gives
     * {{"A"},{"__ArtificialLayer","B"}}. Edges other than the recorded one are shared with the
     * input, and List.add throws if the recorded layer is beyond the edge's length.
     */
    private String[][] reinsertArtificialEdgeInfo(String[][] layout, ArtificialEdgeLayer ael)
    {
        if (layout == null)
            return null;        
        if (ael == null)
            return layout;
        
        String[][] retVal = new String[layout.length][];
        for (int e=0; e<retVal.length; e++)
        {
            if (e == ael.m_edge && ael.m_layer > -1 && layout[e] != null)
            {
                List<String> newLayer = new ArrayList<String>();
                for (int l=0; l<layout[e].length; l++)
                    newLayer.add(layout[e][l]);
                
                newLayer.add(ael.m_layer, "__ArtificialLayer");
                retVal[e] = newLayer.toArray(new String[0]);
            }
            else
                retVal[e] = layout[e];
        }  
        return retVal;
    }
        
    /**
     * Returns true if the drill was successful.  False can be returned if the data control
     * drill fails.
     */
    public boolean drill(int edge, int layer, int[] slice, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
    {
        boolean isCDCDefinition = false;
        CubicDataControl cdc = Utils.getCubicDataControl(getIteratorBinding());
        if (cdc != null)
        {        
            // Translated once here, and only the data control calls use the result.
            int drillFlag = _setCDCFlags(flags);
            String queryID = getQueryID(); 
            String[][] oldCDCLayout = null;
            
            // we must send in the layers to the DC.
            // if we have multiple slices, just go off of 1.
            CubicDataControl.State state = null;
            ArtificialEdgeLayer ael = null;
            
            isCDCDefinition = isCDCDefinition();
            if (isCDCDefinition)
            {
                CDCDefinition td = (CDCDefinition)getProjection();
                String[] startLayers = td.getStartLayers();
                state = new CubicDataControl.State();
                state.edgeStartLayers = startLayers;
                // ael is overwritten just below, so only the placeholder position from the
                // original layout is kept for reinsertion after the drill.
                ael = getArtificialEdgeInfo(td.getDefNameLayout());
                state.layout = ael.m_layout;
                ael = getArtificialEdgeInfo(td.getOriginalLayout());
                state.originalBindingLayout = ael.m_layout;
                state.drillPairs = m_drills;
                try
                {
                    state.measureLayer = td.getDataLayer().getValue();
                }
                catch (TransformException e)
                {
                    Utils.reportException(getCubicBinding(), e, m_logger);
                }
                // When prepare fails, the data control is not executed here, but the drill below
                // is still attempted.
                boolean prepared = cdc.prepare(queryID, null, state);
                if (prepared)
                {
                    cleanUpViewObject();
                    // Lowered before execute, so isCleaningUp reports false and generateDataAccess
                    // can build while the data control runs.
                    m_cleaningUp = false;
                    cdc.execute(queryID, null);
                    rereadViewObject();                
                    m_defLayout = state.layout;       
                }
            }
            
            // getDataAccess builds a fresh DataAccess here, because rereadViewObject or
            // setCubicBinding cleared it.
            if (getDataAccess() != null && slice != null && slice.length > 0)
            {
                String[][] oldLayout = getProjection().getLayout();
                List<String> members = new ArrayList<String>();
                List<String> layers = new ArrayList<String>();
                List<String> layersID = new ArrayList<String>();
                List<String> layerNames = new ArrayList<String>();
                String layerName = null;
                
                // Walks layers 0 through the drilled layer inclusive and collects the layer name
                // and the slice[0] member value for each. These form parallel arrays for
                // cdc.drill. When the drilled layer is the placeholder and another layer follows,
                // layer grows by one so the loop also visits it. Example: placeholder at layer 1
                // of a 3-layer edge moves the drill to layer 2.
                for (int i=0; i<layer+1; i++)
                {
                    layerName = (String)getDataAccess().getLayerMetadata(edge, i, "layerName");
                    if (!"__ArtificialLayer".equals(layerName))
                    {
                        layers.add(layerName);
                        layerNames.add(getLayerNameMatchingLayout(getDataAccess(), edge, i, oldLayout));
                        if (isCDCDefinition)
                            layersID.add(((CDCDefinition)getProjection()).getDefName(layerName));
                        members.add((String)getDataAccess().getMemberMetadata(edge, i, slice[0], "value"));  
                    }
                    else
                    {
                        // The artificial edge layer is not passed to the data control.
                        // If it is the drilled layer, move on to the next layer.
                        if (i == layer && i+1 < oldLayout[edge].length)
                            layer++;
                    }
                }  
                
                // oldCDCLayout is still null here, so this captures the data control layout from
                // before the drill for setLayout below.
                if (isCDCDefinition && oldCDCLayout == null)
                    oldCDCLayout = getCDCLayout(getIteratorBinding());
                    
                boolean success = cdc.drill(queryID, null, layers.toArray(new String[0]), members.toArray(new String[0]), drillFlag);
                if (success)
                {
                    cleanUpViewObject();
                    int status = cdc.execute(queryID, null);
                    // Layouts are refreshed only for a CDCDefinition with status 1. The data
                    // control's layout gets the placeholder reinserted and is handed over with the
                    // ID of the last drilled layer. Without a data control layout, a tree
                    // projection receives a layout computed locally by getLayoutForDrill.
                    if (isCDCDefinition && status == 1)
                    {
                        m_drills = getDrillPairs(getIteratorBinding());
                        m_defLayout = getCDCLayout(getIteratorBinding());
                        String measLayerName = getCDCMeasName(getIteratorBinding());
                        if (m_defLayout != null)
                        {
                            if (isCDCDefinition)
                            {
                                m_defLayout = reinsertArtificialEdgeInfo(m_defLayout, ael);
                                ((CDCDefinition)getProjection()).setLayout(queryID, getIteratorBinding().getDataControl(), m_defLayout, false, layersID.get(layersID.size()-1), oldCDCLayout, measLayerName);                                
                            }
                        }
                        else
                        {
                            String[][] newLayout = getLayoutForDrill(oldLayout, layerNames.toArray(new String[0]), flags);
                            if (isTreeDefinition())
                                ((TreeDefinition)getProjection()).setLayoutFromStructureDef((StructureDefinition)getIteratorBinding().getDataControl().getDefinition(queryID, Definition.TYPE_STRUCTURE), newLayout);
                        }
                        rereadViewObject();
                    }
                    // Only status 3 counts as a failed drill; every other status returns true.
                    return status != 3;
                }
                else
                    return false;
            }
        }
 
        if (isTransformDefinition())
        {
            // Reached when there is no data control or nothing to drill through it. A flags value
            // of exactly 16 is passed as true.
            boolean drilled = ((TransformDefinition)getProjection()).drill(edge, layer, slice, flags == 16, getDataAccess());
            if (drilled)
            {
                cleanUpViewObject();
                // Rebinding the same binding reloads drill pairs and layout and clears the
                // DataAccess so the drilled view is rebuilt.
                setCubicBinding(getCubicBinding());
                rereadViewObject();
                return true;
            }            
        }

        if (isTreeDefinition())
        {
            TreeDefinition td = (TreeDefinition)getProjection();
            
            // Each slice becomes a QDR string of "layer:member" pairs for layers 0 through the
            // drilled layer, joined by ';'. Example: "Region:East;Store:S1" for a drill at layer
            // 1.
            for (int i = 0; i < slice.length; i++)
            {
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j <= layer; j++)
                {
                    if (j > 0)
                        sb.append(';');
                    sb.append(getDataAccess().getLayerMetadata(edge, j, "layerName"));  
                    sb.append(':');
                    sb.append(getDataAccess().getMemberMetadata(edge, j, slice[i], "value"));													
                }
                QDR qdr = new QDR(null, sb.toString());
                td.drill(qdr, flags);
            }
            setCubicBinding(getCubicBinding());
        }
        return true;
    }

    

    /**
     * Used to check if a drill is allowed.  Returns true if the drill is OK,
     * false otherwise.
     */
    public boolean drillOK(int edge, int layer, int[] slice, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
    {
        // Returns false as soon as any slice's drillState metadata is the Integer 0. Non-Integer
        // values are ignored, and with no DataAccess or slice array the drill is allowed.
        if (getDataAccess() != null && slice != null)
        {
            Object ds = null;
            for (int s=0; s<slice.length; s++)
            {
                ds = getDataAccess().getMemberMetadata(edge, layer, slice[s], "drillState");
                if (ds instanceof Integer)
                {
                    int drillState = ((Integer)ds).intValue();
                    // 0 means the drill is not allowed
                    if (drillState == 0)
                        return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Causes the current data access object to be re-read.  This will clear the DataAccess and
     * re-execute the query.
     */
    public void rereadViewObject()
    {
        clearDataAccess();
        if (isTreeDefinition())
        {
            TreeDefinition td = (TreeDefinition)getProjection();
            td.refresh();
            td.getCubicBinding().reset();
        }
        getIteratorBinding().executeQuery();
        m_cleaningUp = false;
    }
    
    /**
     * Turns off the binding events, and notifies the components that the binding is about to disappear into the abyss.
     */
    public void cleanUpViewObject()
    {
        // Raised before listeners are notified, so a listener that checks isCleaningUp during the
        // event sees true.
        m_cleaningUp = true;
        Iterator<DataDirectorListener> listeners = m_listeners.iterator();
        DataDirectorListener ddl = null;
        while (listeners.hasNext())
        {
            ddl = listeners.next();
            if (ddl != null)
                ddl.viewDataAvailable(new DataAvailableEvent(this, 1, null));  
        } 
        // The iterator is cleared after listeners have been told the data is going away.
        getIteratorBinding().clearForRecreate();
    }

    /**
     * Pivot the edges and layers.
     */
    public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
    {
        CubicDataControl cdc = Utils.getCubicDataControl(getIteratorBinding());
        if (cdc != null && isTreeDefinition())
        {          
            TreeDefinition td = (TreeDefinition)getProjection();
            String queryID = getQueryID(); 
            
            String[] startLayers = td.getStartLayers();
            CubicDataControl.State state = new CubicDataControl.State();
            state.edgeStartLayers = startLayers;
            state.layout = td.getDefNameLayout();
            state.originalBindingLayout = td.getOriginalLayout();
            state.drillPairs = m_drills;

            boolean prepared = cdc.prepare(queryID, null, state);
            if (prepared)
            {
                cleanUpViewObject();
                m_cleaningUp = false;
                cdc.execute(queryID, null);
                rereadViewObject();
            }           
            
            if (getDataAccess() != null)
            {
                        
                // now move the from layer on its new edge.
                String source = (String)getDataAccess().getLayerMetadata(fromEdge, fromLayer, "layerName");
                String target = (String)getDataAccess().getLayerMetadata(toEdge, toLayer, "layerName");
                
                // map the pivot type to the data control pivot flags
                int dcFlags = -1;
                // Maps pivot types to data control flags: 1 gives 3, 3 gives 2, and 2 or 4 give 1.
                // Any other type returns false before the data control is asked.
                switch (flags)
                {
                    case 1:
                        dcFlags = 3;
                        break;
                    case 3:
                        dcFlags = 2;
                        break;
                    case 2:
                    case 4:
                        dcFlags = 1;
                        break;
                    default:
                        return false;
                }
                
                String[] targets = cdc.getValidPivotTargets(queryID, null, source);
                boolean pivotOK = false;
                if (targets != null)
                {
                    for (int i=0; i<targets.length; i++)
                    {
                        // For a drop onto an edge (null target), any non-null entry in the valid
                        // targets is enough.
                        if (targets[i] != null && (targets[i].equals(target) || target == null))
                        {
                            pivotOK = true;
                            break;
                        }
                    }
                }
                
                if (!pivotOK)
                    return false;
                
                if (target == null) // it's an edge.
                    target = Integer.toString(toEdge);
   
                cdc.pivot(queryID, null, source, target, dcFlags);
                // The view is torn down after the pivot is recorded and before execute produces
                // the new result.
                cleanUpViewObject();
                int status = cdc.execute(queryID, null);
                if (status == 1)
                {
                    m_defLayout = getCDCLayout(getIteratorBinding());
                    if (m_defLayout != null)
                        td.setLayout(queryID, getIteratorBinding().getDataControl(), m_defLayout, false, null, null, null);
                    else
                    {
                        // Without a data control layout, the new layout is computed locally from
                        // the projection's current layout.
                        String[][] newLayout = getNewPivotLayout(fromEdge, toEdge, fromLayer, toLayer, flags, td.getLayout());
                        td.setLayoutFromStructureDef((StructureDefinition)getIteratorBinding().getDataControl().getDefinition(queryID, Definition.TYPE_STRUCTURE), newLayout);
                    }
                    rereadViewObject();
                }              
                  
                // Only status 3 counts as failure. With status 1 the view is reread; with any
                // other status there is no reread.
                return status != 3;
            }
        }
        else if (getDataAccess() != null)
        {
            if (isTransformDefinition())
            {
                boolean pivoted = ((TransformDefinition)getProjection()).pivot(fromEdge, toEdge, fromLayer, toLayer, flags, getDataAccess());                         
                if (pivoted)
                {
                    // Dropping the cache stops generateDataAccess from reusing a DataAccess built
                    // for the old layout.
                    setCache(null);
                    // force a refresh of the CubicBinding so that the new layout is picked up.
                    setCubicBinding(getCubicBinding());
                    return true;
                }
            }
        }
        return false;
    }
    
    public boolean setSorts(SortInfo[] sortInfo)
    throws LayerOutOfRangeException, DataDirectorException
    {
        // A null array is accepted as success and changes nothing.
        if (sortInfo == null)
            return true;
        
        if (isTransformDefinition())
        {
            boolean sorted = ((TransformDefinition)getProjection()).setSorts(sortInfo);                         
            if (sorted)
            {
                // Dropping the cache stops generateDataAccess from reusing the old DataAccess, so
                // the rebuild applies the new sorts through _applySorts.
                setCache(null);
                // force a refresh of the CubicBinding so that the new sorts are picked up.
                setCubicBinding(getCubicBinding());
                return true;
            }
        }
        return false;
        
    }
    
    public SortInfo[] getSorts() throws LayerOutOfRangeException, DataDirectorException{
        if (isTransformDefinition())
        {
            return ((TransformDefinition)getProjection()).getSorts();
        }
        else
            return null;
    }

    /**
     * Type 1 swaps the two positions in place when both exist and returns oldLayout itself.
     * Otherwise the layer is removed and then inserted: after the end when toLayer is past it,
     * before toLayer for type 2, and after toLayer for other types. Example: {{"A","B"},{"C","D"}}
     * moving (0,0) to (1,0) gives edge 1 {"A","C","D"} for type 2 and {"C","A","D"} for type 3.
     * Null edges come back as empty arrays.
     */
    private String[][] getNewPivotLayout(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags, String[][] oldLayout)
    {
        if (oldLayout == null)
            return null;
        int edgeCount = oldLayout.length;
        String layerToMove = null;
        
        // swap the two layers
        if (flags == 1)
        {
            if (fromEdge < edgeCount && toEdge < edgeCount)
            {
                if (oldLayout[fromEdge] != null && fromLayer < oldLayout[fromEdge].length)
                {
                    if (oldLayout[toEdge] != null && toLayer < oldLayout[toEdge].length)
                    {
                        String temp = oldLayout[fromEdge][fromLayer];
                        oldLayout[fromEdge][fromLayer] = oldLayout[toEdge][toLayer];
                        oldLayout[toEdge][toLayer] = temp;
                        return oldLayout;
                    }
                }
            }
        }
        
        List<List<String>> newLayouts = new ArrayList<List<String>>();
        for (int e=0; e<edgeCount; e++)
        {
            newLayouts.add(new ArrayList<String>());
            if (oldLayout[e] != null)
            {
                for (int l=0; l<oldLayout[e].length; l++)
                    newLayouts.get(e).add(oldLayout[e][l]);
            }
        }
        // When fromLayer is past the edge's end, nothing moves and the copied layout is returned.
        if (oldLayout[fromEdge] != null && fromLayer < oldLayout[fromEdge].length)
        {
            layerToMove = oldLayout[fromEdge][fromLayer];
            // Removal happens first, so for a move within one edge, toLayer refers to positions
            // after the layer was taken out.
            newLayouts.get(fromEdge).remove(fromLayer);
            // Missing edges up to toEdge are added empty so the layer can land on a new edge.
            if (toEdge >= newLayouts.size())
            {
                for (int i=newLayouts.size(); i<=toEdge; i++)
                    newLayouts.add(new ArrayList<String>());
            }
            if (toLayer >= newLayouts.get(toEdge).size())
                newLayouts.get(toEdge).add(layerToMove);
            else if (flags == 2)
                newLayouts.get(toEdge).add(toLayer, layerToMove);
            else if (toLayer + 1 == newLayouts.get(toEdge).size())
                newLayouts.get(toEdge).add(layerToMove);
            else
                newLayouts.get(toEdge).add(toLayer + 1, layerToMove);
        }
        String[][] retLayout = new String[newLayouts.size()][];
        int e=-1; int l=0;
        for (List<String> edge : newLayouts)
        {
            e++;
            l = 0;
            retLayout[e] = new String[edge.size()];
            for (String layer : edge)
                retLayout[e][l++] = layer;
        }
        return retLayout;        
    }
    
    /**
     * Returns the first layer name of every edge except the last. Edges that are null or empty
     * leave a null entry. Example: {{"A","B"},{"C"},{"D"}} gives {"A","C"}.
     */
    private String[] calculateLayerEdgeBreaks(String[][] layout)
    {
        if (layout == null)
            return null;
        String[] breaks = new String[layout.length-1];
        for (int e=0; e<layout.length-1; e++)
        {
            if (layout[e] != null && layout[e].length > 0)
                breaks[e] = layout[e][0];
        }
        return breaks;
    }
    
    /**
     * True if the DCW is an Outline DCW.
     * @return true if the DCW is an Outline DCW.
     */
    public boolean isOutline()
    {
        // Reads the property, which stays false until a DataAccess has been built, because m_da is
        // not created on demand there.
        Object obj = getProperty("isOutlineSupported");
        if (obj instanceof Boolean)
            return ((Boolean)obj).booleanValue();
        else
            return false;
    }
    
    /**
     * Returns the property.
     * @param property - property to return.  The property should be one of the properties defined in
     * DataDirectorConstants.
     * @return - Object which is the property.
     */
    public Object getProperty(String property)
    {
        // The outline properties read m_da directly and report false when it has not been built,
        // passing -1, 0 or 1 to isOutline. Sorting is reported as unsupported for tree
        // projections. Unknown properties return null.
        if ("defaultDrillType".equals(property))
            return m_drillMode;
        else if ("supportedDrillTypes".equals(property))
            return new Integer[] {1, 32, 64, 33, 65}; 
        else if ("isOutlineSupported".equals(property))
            return m_da != null ? Boolean.valueOf(m_da.isOutline(-1)) : Boolean.FALSE;
        else if ("isColumnOutlineSupported".equals(property))
            return m_da != null ? Boolean.valueOf(m_da.isOutline(0)) : Boolean.FALSE;
        else if ("isRowOutlineSupported".equals(property))
            return m_da != null ? Boolean.valueOf(m_da.isOutline(1)) : Boolean.FALSE;
        else if ("sortsSupported".equals(property))
            return Boolean.valueOf(!isTreeDefinition());
        return null;
    }
    
    /**
     * Sets the designated property.
     * @param property - property to set.  The property should be one of the properties defined in
     * DataDirectorConstants.
     * @param value - value to set for property.
     */
    public void setProperty(String property, Object value)
    {
        // Only the default drill type is settable, and its value must be a non-null Integer for
        // the cast to work. It is used by _setCDCFlags whenever a drill passes flags 0.
        if ("defaultDrillType".equals(property))
            m_drillMode = ((Integer)value).intValue();
    }
    
    /**
     * Set the current slice for the designated edge.
     * @param edge in the range 0..numEdges-1.
     * @param slice in the range 0..getEdgeExtent(edge)-1.
     * @return true if the slice change was successful, false otherwise.
     */
    public boolean changeEdgeCurrentSlice(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException{
        // Widens the slice to long and uses the private overload.
        return changeEdgeCurrentSlice(edge, (long)slice);
    }
    
    /**
     * Same as changeEdgeCurrentSlice except the slice is given as a hierarchical position.
     * @param edge edge to set the current slice on.
     * @param hPos - hierarchical position of the slice.
     * @param maxLayerSpecified - max layer that is specified in the position.
     * @return true if the change was successful, false otherwise.
     * @throws EdgeOutOfRangeException
     * edge was invalid
     * @throws LayerOutOfRangeException
     * layer was invalid
     * @throws SliceOutOfRangeException
     * slice index was invalid.
     */
    public boolean changeEdgeCurrentHPos(int edge, int[] hPos, int maxLayerSpecified) throws EdgeOutOfRangeException,  LayerOutOfRangeException,  SliceOutOfRangeException, DataDirectorException{
        // Converts the hierarchical position to a long and resolves it to an absolute slice on the
        // edge. This needs the current DataAccess to implement DataAccessLong.
        return changeEdgeCurrentSlice(edge, ((DataAccessLong)getDataAccess()).getAbsoluteFromContext(edge, TransformUtils.getLongFromIntArray(hPos), maxLayerSpecified)); 
    }

    /**
     * Only transform projections support this. The slice's QDR is stored on the projection for the
     * edge, and the cache is dropped and the binding reapplied so the rebuild moves to it (edge 2
     * through _applyPage). Any exception is reported and gives false.
     */
    private synchronized boolean changeEdgeCurrentSlice(int edge, long slice) throws EdgeOutOfRangeException,  SliceOutOfRangeException, DataDirectorException{
        if (getDataAccess() != null)
        {
            if (isTransformDefinition())
            {
                try
                {
                    QDRInterface sliceQDR = getDataAccess().getSliceQDR(edge, (int)slice, 1);
                    if (!((TransformDefinition) getProjection()).setSliceQDR(edge, sliceQDR))
                        return false;
                    else
                    {
                        setCache(null);
                        setCubicBinding(getCubicBinding());
                        return true;
                    }
                }
                catch (Exception e)
                {
                    Utils.reportException(getCubicBinding(), e, m_logger);
                    return false;
                }
            }
        }
        return false;
    }
        
    // default cube drill mode 
    protected int m_drillMode = 65;
    /**
     * Set by clearDataAccess and reset when getDataAccess sends the viewDataChanged notification.
     */
    protected boolean m_daCleared = false;
    /**
     * True from cleanUpViewObject until rereadViewObject or an explicit reset, and
     * generateDataAccess returns null while it is set.
     */
    protected boolean m_cleaningUp = false;
    private static ADFLogger m_logger = ADFLogger.createADFLogger(CubeDataModel.class);
    /**
     * The last known layout, which setCubicBinding compares against the data control's layout to
     * detect changes.
     */
    private String[][] m_defLayout = null;
    /**
     * Drill pairs handed to the data control in each prepared State. They are replaced from the
     * data control and may become null when it has no State.
     */
    private Map<String, Object>m_drills = new HashMap<String, Object>();
    /**
     * The cached DataAccess, built by getDataAccess and nulled by clearDataAccess. getProperty
     * reads it without building it.
     */
    protected CubicDataAccess m_da = null;
}
