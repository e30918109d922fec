package oracle.adf.model.dvt.binding.transform;

import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.cube.CubicDataControl;
import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.TransformException;

@Deprecated
public abstract class CDCDefinition extends CommonDefinition
{
  public static final boolean ROWSET_DRILLING_ON = true;
  protected CubicDataControl m_cubicDataControl = null;
  /**
   * Starts true so the first getCubicDataControl call looks up the control.
   */
  protected boolean          m_cubicDataControlChanged  = true;
  // kept a reference to data layer 
  protected DataLayer m_dataLayer = null;
  private static ADFLogger               m_logger                   = ADFLogger.createADFLogger(CDCDefinition.class);

  public CDCDefinition()
  {
  }
  
  @Override
  public void setCubicBinding(CubicBinding cubicBinding)
  {
    // The base setter runs first. The data layer then gets the same binding before the control is
    // prepared.
    super.setCubicBinding(cubicBinding);
    // set cubic binding on dataLayer
    if (m_dataLayer != null)
    {
      m_dataLayer.setCubicBinding(cubicBinding);
    }

    // Reset cubicDataControl.
    m_cubicDataControl = null;
    // Clearing the cached control and raising the flag forces a fresh lookup for the new binding's
    // iterator.
    m_cubicDataControlChanged = true;
    CubicDataControl cdc = getCubicDataControl(cubicBinding);
    if (cdc != null)
    {
      // The iterator definition name is the query id. The getSupported*Map lookups use the same
      // key.
      String queryID = m_cubicBinding.getIteratorBinding().getIteratorDefName();
      String[] startLayers = getStartLayers();
      CubicDataControl.State state = new CubicDataControl.State();
      state.edgeStartLayers = startLayers;
      state.originalBindingLayout = getOriginalLayout();
      // If the data layer name cannot be read, the error is reported and measureLayer stays unset.
      // prepare still runs.
      try
      {
        state.measureLayer = this.getDataLayer().getValue();
      }
      catch (TransformException e)
      {
        Utils.reportException(this.getCubicBinding(), e, m_logger);
      }

      cdc.prepare(queryID, null, state);
    }
  }

  /**
   * Returns the layout.
   * @return String[][]
   */
  public abstract String[][] getLayout();

  public abstract String[][] getDefNameLayout();
  
  public abstract String getDefName(String layoutName);
  
  /**
   * Sets the layout.
   * @param layoutName
   * @param dataControl
   * @param layout
   * @param reset
   * @param cubicDataControllerMVLayer
   * @param defNameLayout Calculated from the incoming layout by mapping the attribute names with def names.
   * @param defName
   */
  public abstract void setLayout(String layoutName, DCDataControl dataControl, String[][] layout, 
      boolean reset, String cubicDataControllerMVLayer, String[][] defNameLayout,
      String defName);

  /**
   * Returns the data layer associated with layout
   * @return {@code LayerInterface}
   */
  public abstract LayerInterface getDataLayer();

  /**
   * Returns the layout as it was set through the binding before any drilling has been performed.
   * @return String[][]
   */
  public abstract String[][] getOriginalLayout();

/**
   * Determines the start layers for the CubicDataControl from the first
   * layer of each edge of the layout.
   * @return A String array of start layers.
   */
  public String [] getStartLayers()
  {
    // One entry per edge, null for an empty edge. For example, the layout {{"A","B"},{},{"C"}}
    // gives {"A", null, "C"}.
    String[][] layout = getLayout();
    String [] layers = new String [layout.length];
    for (int i=0;i<layout.length;i++)
    {
      if (layout[i].length > 0)
      {
        layers[i] = layout[i][0];
      }
      else
      {
        layers[i] = null;
      }
    }
    return layers;
  }
  
  protected CubicDataControl getCubicDataControl(CubicBinding cubicBinding)
  {
    // The lookup runs only after a binding change. A null result is cached too, so a missing
    // control is not looked up again until setCubicBinding runs.
    if (m_cubicDataControlChanged)
    {
      m_cubicDataControl = Utils.getCubicDataControl(cubicBinding.getIteratorBinding());
      m_cubicDataControlChanged = false;
    }
    return m_cubicDataControl;
  }

  /**
   * This default implementation handles the case where a CubicDataControl is not available or does not provide support.
   */
  @Override
  public MetadataMap getSupportedMetadataMap()
  {
    CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
    
    // The control's map wins. With no control, or a null property, the definition's default map is
    // used.
    if (cdc != null)
    {
      MetadataMap map = (MetadataMap) cdc.getProperty(m_cubicBinding.getIteratorBinding().getIteratorDefName(),
                                                      null,
                                                      CubicDataControl.Property.SUPPORTED_METADATAMAP,
                                                      null);
      if (map != null)
      {
        return map;
      }
    }
    
    return super.getSupportedMetadataMap();
  }

  /**
   * This default implementation handles the case where a CubicDataControl is not available or does not provide support.
   */
  @Override
  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
    
    // Same fallback as getSupportedMetadataMap, for layer metadata.
    if (cdc != null)
    {
      LayerMetadataMap map = (LayerMetadataMap) cdc.getProperty(m_cubicBinding.getIteratorBinding().getIteratorDefName(),
                                                                null,
                                                                CubicDataControl.Property.SUPPORTED_LAYERMETADATAMAP,
                                                                null);
      if (map != null)
      {
        return map;
      }
    }
    
    return super.getSupportedLayerMetadataMap();
  }

  /**
   * This default implementation handles the case where a CubicDataControl is not available or does not provide support.
   */
  @Override
  public DataMap getSupportedDataMap()
  {
    CubicDataControl cdc = getCubicDataControl(m_cubicBinding);
    
    // Same fallback as getSupportedMetadataMap, for data values.
    if (cdc != null)
    {
      DataMap map = (DataMap) cdc.getProperty(m_cubicBinding.getIteratorBinding().getIteratorDefName(),
                                              null,
                                              CubicDataControl.Property.SUPPORTED_DATAMAP,
                                              null);
      if (map != null)
      {
        return map;
      }
    }
    
    return super.getSupportedDataMap();
  }
}
