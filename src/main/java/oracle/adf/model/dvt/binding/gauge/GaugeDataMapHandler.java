/*
 * Builds the definition state of a gauge binding from the binding XML. getDefinitionState first
 * lets the CDF handler read a gaugeDataMap laid out with rows and columns. Only when that yields
 * null does it build a GaugeDefinitionState itself, with a placeholder layer, a rowset data layer
 * named DataLayer and a DataSpecification whose measure dimension has that same name.
 * handleAttributes then walks the gaugeDataMap children. It names the metric, minimum, maximum and
 * threshold members in that specification, adds matching data items to the data layer and adds
 * label layers to the state, filling the shared layer and specification in place.
 */
package oracle.adf.model.dvt.binding.gauge;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.adf.model.dvt.binding.cdf.CDFDataMapHandler;
import oracle.adf.model.dvt.binding.common.CommonDefinitionState;
import oracle.adf.model.dvt.binding.common.CubicDataMapHandler;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.LiteralDataItemDefinition;
import oracle.adf.model.dvt.binding.common.LiteralLayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.gauge.DataSpecification;
import oracle.jbo.mom.xml.DefElement;

/**
 * Reads in the gauge definition state from the binding XML.
 */
@Deprecated
public class GaugeDataMapHandler extends CubicDataMapHandler implements BindingConstants {

  /**
   * Logger for the entering and exiting traces and for one finer-level message per recognised item
   * or threshold.
   */
  private static ADFLogger m_logger= ADFLogger.createADFLogger(GaugeDataMapHandler.class);
  //
  // We expect to find attribute items within a gaugeDataMap tag. Accepted
  // types are:
  //
  //   <gaugeDataMap>
  //     <item type="metric" value="anAttribute" [valueType="{literal|databinding}"] />
  //     <item type="minimum" value="aLiteralValue" [valueType="{literal|databinding}"] />
  //     <item type="maximum" value="aBindingAttr" [valueType="{literal|databinding}"] />
  //     <item type="topLabel" value="aLiteralOrBindingValue" [valueType="{literal|databinding}"] />
  //     <item type="bottomLabel" value="aLiteralOrBindingValue" [valueType="{literal|databinding}"] />
  //   </gaugeDataMap>
  /**
   * Create any definitions specified by attributes within the binding file. 
   * @param def
   * @param defState
   * @param dataLayer
   */
  @SuppressWarnings("unchecked")
  protected static void handleAttributes(DefElement def, GaugeDefinitionState defState,
                                         RowsetDataLayerDefinition dataLayer)
  {
    m_logger.entering(GaugeDataMapHandler.class.getName(), "handleAttributes");
    // A null children list is treated as empty, so a gaugeDataMap with no children leaves only the
    // layers and specification that getDefinitionState created.
    ArrayList arChildren = def.getChildrenList();
    // Collects threshold member names in document order across every thresholds element; it is
    // handed to the specification only once, after the loop.
    ArrayList thresholds = new ArrayList();
    for (int i = 0; i < (null == arChildren ? 0 : arChildren.size()); i++)
    {
      DefElement curChild = (DefElement)arChildren.get(i);
      //
      // Handle specifics depending on what we found
      //
      if ("item".equalsIgnoreCase(curChild.getElementName()))
      {
        //
        // Common attributes
        //
        String strValue = _resolveAttribute(curChild,
                                            "value");
        String strType = _resolveAttribute(curChild,
                                           "type");
        String strValueType = _resolveAttribute(curChild,
                                                "valueType");
        // Any valueType other than literal, including an absent one, is taken as a data binding,
        // so the value is used as an attribute name.
        boolean literal = "literal".equalsIgnoreCase(strValueType);

        if ("metric".equalsIgnoreCase(strType))
        {
          // A literal names no attribute, so the specification refers to a fixed member named
          // metric and a literal data item of that name carries the value; value 75 gives member
          // metric holding 75. A bound value such as Revenue becomes both the metric name and a
          // data item for that attribute. A repeated metric item replaces the name but adds a
          // second data item.
          if (literal)
          {
            defState.getDataSpecification().setMetric("metric");
            dataLayer.addDataItem(new LiteralDataItemDefinition("metric", strValue));
          }
          else
          {
            defState.getDataSpecification().setMetric(strValue);
            dataLayer.addDataItem(new DataItemDefinition(strValue));
          }
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Metric:" + strValue);
        }
        else if ("minimum".equalsIgnoreCase(strType))
        {
          // Same literal-versus-bound split as the metric, with the fixed member name minimum.
          if (literal)
          {
            defState.getDataSpecification().setMinimum("minimum");
            dataLayer.addDataItem(new LiteralDataItemDefinition("minimum", strValue));
          }
          else
          {
            defState.getDataSpecification().setMinimum(strValue);
            dataLayer.addDataItem(new DataItemDefinition(strValue));
          }
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Minimum:" + strValue);
        }
        else if ("maximum".equalsIgnoreCase(strType))
        {
          // Same split again, with the fixed member name maximum.
          if (literal)
          {
            defState.getDataSpecification().setMaximum("maximum");
            dataLayer.addDataItem(new LiteralDataItemDefinition("maximum", strValue));
          }
          else
          {
            defState.getDataSpecification().setMaximum(strValue);
            dataLayer.addDataItem(new DataItemDefinition(strValue));
          }
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Maximum:" + strValue);
        }
        else if ("topLabel".equalsIgnoreCase(strType))
        {
          // Labels become layers rather than data items: the top label is added at layer index 0
          // and the bottom label at index 1, either as a literal layer holding the text or as a
          // layer named by the bound attribute.
          if (literal)
            defState.addLayer(0, new LiteralLayerDefinition("topLabel", strValue));
          else
            defState.addLayer(0, new LayerDefinition(strValue));
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Top Label:" + strValue);
        }
        else if ("bottomLabel".equalsIgnoreCase(strType))
        {
          if (literal)
            defState.addLayer(1, new LiteralLayerDefinition("bottomLabel", strValue));
          else
            defState.addLayer(1, new LayerDefinition(strValue));
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Bottom Label:" + strValue);
        }
      }
      else if ("thresholds".equalsIgnoreCase(curChild.getElementName()))
      {
        // Every child of a thresholds element is read as a threshold whatever its own element
        // name, and several thresholds elements add to the same list.
        ArrayList arThresholds = curChild.getChildrenList();
        for (int j = 0; j < (null == arThresholds ? 0 : arThresholds.size()); j++)
        {
          DefElement threshold = (DefElement)arThresholds.get(j);
          String strValue = _resolveAttribute(threshold,
                                              "value");
          String strValueType = _resolveAttribute(threshold,
                                                  "valueType");
          boolean literal = "literal".equalsIgnoreCase(strValueType);
          if (literal)
          {
            // A literal threshold gets a generated name from the count of thresholds collected so
            // far, bound and literal alike: a bound threshold Target followed by a literal 50
            // yields names Target and threshold1, with threshold1 holding 50.
            int index = thresholds.size();
            String strThreshold = "threshold" + index;
            thresholds.add(strThreshold);
            dataLayer.addDataItem(new LiteralDataItemDefinition(strThreshold, strValue));
          }
          else
          {
            thresholds.add(strValue);
            dataLayer.addDataItem(new DataItemDefinition(strValue));
          }
          m_logger.finer(GaugeDataMapHandler.class.getName(), 
                         "handleAttributes", "Threshold:" + strValue);
        }
      }
    }
    // Set only when at least one threshold was found, so a map without thresholds leaves the
    // specification's thresholds untouched.
    if (thresholds.size() > 0)
      defState.getDataSpecification().setThresholds(thresholds);
    m_logger.exiting(GaugeDataMapHandler.class.getName(), "handleAttributes");
  }
  
  /**
   * Create and populate a definition object from the data specified within the binding XML.
   * The data will be located under the gaugeDataMap node.
   * @param bindingElement
   * @return
   */
  public static CommonDefinitionState getDefinitionState(DefElement bindingElement)
  {
    // Whenever the CDF handler returns a non-null state, that state is returned as is and the
    // fallback below never runs.
    CommonDefinitionState defState =
        CDFDataMapHandler.getDefinitionState(bindingElement, "gaugeDataMap", "rows",
                                          "columns",true);
    if (defState == null)
    {
      DefElement gdm = bindingElement.findChildElement("gaugeDataMap");
      // Without a gaugeDataMap child there is nothing to read and the caller receives null.
      if (null == gdm)
        return null;
      GaugeDefinitionState gaugeDefState = new GaugeDefinitionState();
      defState = gaugeDefState;
      
      // Create an empty layer to hold our data items.
      gaugeDefState.addLayer(0,new LayerDefinition("__ArtificialLayer"));
      
      // Both layers are added at index 0, the placeholder first and then this data layer, which
      // handleAttributes fills with metric, minimum, maximum and threshold items.
      RowsetDataLayerDefinition dataLayer = new RowsetDataLayerDefinition("DataLayer");
      gaugeDefState.addLayer(0, dataLayer);
      
      DataSpecification dataSpec = new DataSpecification();
      // Uses the same name as the data layer created above.
      dataSpec.setMeasureDimensionName("DataLayer");
      // Must be set before handleAttributes runs, because that method calls setters directly on
      // the result of getDataSpecification.
      gaugeDefState.setDataSpecification(dataSpec);
      
      // Handle any attributes which we recognize.
      handleAttributes(gdm,gaugeDefState,dataLayer);
    }
    return defState;
  }

}
