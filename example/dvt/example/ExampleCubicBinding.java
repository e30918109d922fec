package dvt.example;

import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.dss.util.DataDirector;

/**
 * The view layer's part of the cubic bindings: keeps the data model that
 * createCubeDataModel makes and hands it out.
 */
public abstract class ExampleCubicBinding extends CubicBinding
{
  private DataDirector m_dataModel;

  public Object getDataModel()
  {
    // The previous model is handed back to createCubeDataModel, and whatever it returns replaces
    // it on every call.
    m_dataModel = createCubeDataModel(m_dataModel);
    return m_dataModel;
  }

  public CommonDataModel getCommonDataModel(boolean build)
  {
    if (build)
      getDataModel();
    // Without build this is null until getDataModel has run once; the cast assumes the model is a
    // CommonDataModel.
    return (CommonDataModel)m_dataModel;
  }

  public boolean isADS2()
  {
    return false;
  }
}
