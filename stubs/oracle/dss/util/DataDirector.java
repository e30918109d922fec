/* Replacement of the cube library's data director interface: the model side a view talks to (listeners,
   the current cube, slices, drills, sorts, properties). */
package oracle.dss.util;

public interface DataDirector {
    void addDataDirectorListener(DataDirectorListener l);

    void removeDataDirectorListener(DataDirectorListener l);

    DataAccess getDataAccess() throws DataDirectorException;

    MetadataMap getSupportedMetadataMap();

    LayerMetadataMap getSupportedLayerMetadataMap();

    DataMap getSupportedDataMap();

    boolean revalidate() throws DataDirectorException;

    void setMetadataMap(int edge, int layer, MetadataMap metaMap, int properties)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

    void setDataMap(DataMap dataMap, int row, int column) throws DataDirectorException;

    MetadataMap getMetadataMap(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException;

    DataMap getDataMap();

    boolean isCancelable();

    void setManualUpdate();

    void update() throws DataDirectorException;

    void setOutline(boolean b) throws DataDirectorException;

    boolean reorder(int axis, int type, int order, int style)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

    boolean insertValueCalc(int row, int column, int type, Object ecalc)
        throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;

    boolean insertMemberCalc(int layer, int slice, int after, int style, Object ecalc)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

    boolean deleteValueCalc(int row, int column)
        throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;

    boolean deleteMemberCalc(int axis, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

    void release();

    boolean cancel();

    boolean changeEdgeCurrentSlice(int edge, int slice)
        throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

    boolean changeEdgeCurrentHPos(int edge, int[] hPos, int maxLayerSpecified)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

    boolean refresh();

    boolean pivotOK(int axis, int toEdge, int dimension, int toLayer, int type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

    int pivotCheck(int axis, int toEdge, int dimension, int toLayer, int type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

    Object getProperty(String property) throws DataDirectorException;

    void setProperty(String property, Object value) throws DataDirectorException;

    boolean drill(int edge, int layer, int slice, String dimension, String level, int properties)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
               InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;

    boolean drillOK(int edge, int layer, int slice, String dimension, String level, int type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
               InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;

    boolean drill(int edge, int layer, int[] slice, String dimension, String level, int properties)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
               InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;

    boolean drillOK(int edge, int layer, int[] slice, String dimension, String level, int properties)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
               InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;

    boolean setSorts(SortInfo[] sortInfo) throws LayerOutOfRangeException, DataDirectorException;

    SortInfo[] getSorts() throws LayerOutOfRangeException, DataDirectorException;

    boolean setColumnSorts(ColumnSortInfo[] sortInfo) throws LayerOutOfRangeException, DataDirectorException;

    ColumnSortInfo[] getColumnSorts() throws LayerOutOfRangeException, DataDirectorException;

    boolean setDimensionSorts(DimensionSortInfo[] sortInfo) throws DataDirectorException;

    DimensionSortInfo[] getDimensionSorts() throws DataDirectorException;

    boolean setMemberSorts(MemberSortInfo[] sort) throws DataDirectorException;

    MemberSortInfo[] getMemberSorts() throws DataDirectorException;

    Object[][] getCompatibleDataItemMetadata(String[] axesDesired, String[] metadata) throws DataDirectorException;

    String[] setExpressions(Object[] expression) throws DataDirectorException;

    Object[] getExpressions();

    void fireEvents() throws DataDirectorException;

    StatusInfo getStatus() throws DataDirectorException;

    StatusInfo startExecution() throws DataDirectorException;

    void setLayerMetadata(int edge, int layer, String type, Object value)
        throws EdgeOutOfRangeException, LayerOutOfRangeException;
}
