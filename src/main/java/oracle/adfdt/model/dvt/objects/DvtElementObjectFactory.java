/*
 * Turns DOM elements into DVT model objects. create picks a control class by the element's local
 * name and covers graph, gauge, gantt, pivotTable and mapTheme. getInstance hands out one shared
 * factory.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ElementObjectFactory;

import org.w3c.dom.Element;

@Deprecated
public class DvtElementObjectFactory implements ElementObjectFactory
{
  private static DvtElementObjectFactory _instance;

  public DvtElementObjectFactory()
  {
    super();
  }

  public String getNameSpaceUrl()
  {
    return "http://xmlns.oracle.com/adfm/dvt";
  }

  public BaseElementObject create(Element element)
  {

    // The comparison is on the local name, so a prefixed tag such as "dvt:graph" matches too.
    String strElemName = element.getLocalName();

    if ("graph".equals(strElemName))
    {
      return new CtrlGraph();
    }
    else if ("gauge".equals(strElemName))
    {
      return new CtrlGauge();
    }
    else if ("gantt".equals(strElemName))
    {
      return new CtrlGantt();
    }
    else if ("pivotTable".equals(strElemName))
    {
      return new CtrlPivotTable();
    }
    else if ("mapTheme".equals(strElemName))
    {
      return new CtrlMapTheme();
    }
    else
    {
      // Any other tag gives null, so callers must handle elements this factory does not model.
      return null;
    }
  }

  public static DvtElementObjectFactory getInstance()
  {
    // The shared instance is built on the first call and reused after that; the public constructor
    // can still make separate factories.
    if (_instance == null)
    {
      _instance = new DvtElementObjectFactory();
    }
    return _instance;
  }
}
