/*
 * Checks that GraphDataMapHandler turns a graph element into a RowsetDefinitionState: the groups
 * edge becomes layout row 0, the series edge becomes row 1, and the data items keep their document
 * order.
 */
package oracle.adf.model.dvt.binding.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.jbo.mom.xml.DefElement;

import org.junit.Test;

public class GraphDataMapHandlerTest
{
  static DefElement parse(String xml) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // The graph and its children sit in the dvt namespace, so the parser must keep namespace URIs.
    f.setNamespaceAware(true);
    return new DefElement(f.newDocumentBuilder().parse(
      new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
  }

  @Test
  public void readsEdgesLayersAndDataItems() throws Exception
  {
    DefElement graph = parse(
      "<graph xmlns='http://xmlns.oracle.com/adfm/dvt' id='g1' IterBinding='SalesIter'>" +
      "<graphDataMap leafOnly='true'>" +
      "<series><item value='Region'/><item value='Product'/></series>" +
      "<groups><item value='Year'/><data><item value='Sales'/><item value='Cost'/></data></groups>" +
      "</graphDataMap></graph>");

    RowsetDefinitionState state = (RowsetDefinitionState)GraphDataMapHandler.getDefinitionState(graph);

    String[][] layout = state.getLayout();
    // The groups edge gains a leading __ArtificialLayer, and its data element becomes DataLayer at
    // the place it stands, which is after Year.
    assertArrayEquals(new String[] {"__ArtificialLayer", "Year", "DataLayer"}, layout[0]);
    assertArrayEquals(new String[] {"Region", "Product"}, layout[1]);
    // Sales and Cost keep their document order in the data layer.
    assertEquals(2, state.getDataLayer().getDataItems().size());
    DataItemDefinition sales = state.getDataLayer().getDataItems().get(0);
    DataItemDefinition cost = state.getDataLayer().getDataItems().get(1);
    assertEquals("Sales", sales.getValue());
    assertEquals("Cost", cost.getValue());
  }
}
