package dvt.example;

import oracle.adf.model.dvt.binding.geoMap.GeoMapBinding;

/**
 * The view layer's geo map binding: its data model is the binding itself,
 * read through its definition state and node bindings.
 */
public class ExampleGeoMapBinding extends GeoMapBinding
{
  public Object getDataModel()
  {
    // Not a cube model: the map reads the binding's own state.
    return this;
  }
}
