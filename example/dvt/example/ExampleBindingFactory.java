/*
 * Maps each element of the data-presentation bindings namespace to an example definition by
 * element name: graph, pivot table, gauge, geo map or gantt. Main.load calls register before it
 * loads a page definition.
 */
package dvt.example;

import oracle.adf.model.binding.DCControlBindingDef;
import oracle.adf.model.binding.DCDefinitionFactory;
import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.jbo.mom.xml.DefElement;

/**
 * The view layer's definition factory for the component namespace: maps
 * each binding element to its concrete definition.
 */
public class ExampleBindingFactory implements DCDefinitionFactory
{
  public static void register()
  {
    // One factory instance serves every element of the namespace; it holds no state between calls.
    DCDefinitionFactory.register(BindingConstants.DATA_PRES_BINDINGS_NS, new ExampleBindingFactory());
  }

  public DCControlBindingDef createControlDef(DefElement element)
  {
    switch (element.getElementName())
    {
      case BindingConstants.GRAPH_BINDING:
        return new ExampleGraphDef();
      case BindingConstants.PIVOT_TABLE_BINDING:
        return new ExamplePivotTableDef();
      case BindingConstants.GAUGE_BINDING:
        return new ExampleGaugeDef();
      case BindingConstants.GEOMAP_BINDING:
        return new ExampleGeoMapDef();
      case BindingConstants.GANTT_BINDING:
        return new ExampleGanttDef();
      // Any other element name gets null from this factory.
      default:
        return null;
    }
  }
}
