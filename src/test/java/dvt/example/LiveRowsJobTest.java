/*
 * Checks that a cubic binding follows changes to its rows: each read through the binding's data
 * model must show inserted, edited and removed rows. A listener added to the model records every
 * cube it is handed. Rows are then changed through the iterator's RowSet and read back through
 * read, as a view would on each render.
 */
package dvt.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CommonDataModel;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSet;

import org.junit.Test;

public class LiveRowsJobTest
{
  static int value(DataAccess da, int row, int column) throws Exception
  {
    return ((Number)Pages.cell(da, row, column)).intValue();
  }

  /** What a view does on each render: ask the binding for its model, then for the cube. */
  static DataAccess read(CubicBinding binding) throws Exception
  {
    return ((CommonDataModel)binding.getDataModel()).getDataAccess();
  }

  @Test
  public void rowChangesShowInTheNextRead() throws Exception
  {
    DCBindingContainer container = Pages.load(
      "<pivotTable xmlns='" + Pages.NS + "' id='p' IterBinding='It'><pivotTableDataMap>" +
      "<columns><data><item value='Sales'/></data></columns><rows><item value='Region'/></rows>" +
      "</pivotTableDataMap></pivotTable>", "Sales", "Region,Sales\nEast,10\nWest,20\n");
    CubicBinding binding = (CubicBinding)container.findCtrlBinding("p");
    CommonDataModel model = (CommonDataModel)binding.getDataModel();
    final List<DataAccess> received = new ArrayList<DataAccess>();
    // viewDataAvailable keeps each cube it is handed, so received counts the deliveries;
    // viewDataChanged ignores its events.
    model.addDataDirectorListener(new DataDirectorListener()
    {
      public void viewDataAvailable(DataAvailableEvent e)
      {
        received.add(e.getDataAccess());
      }

      public void viewDataChanged(DataChangedEvent e)
      {
      }
    });
    // One cube arrives as soon as the listener is added, without a separate read.
    assertEquals(1, received.size());
    assertEquals(20, value(received.get(0), 1, 0));

    // Rows are changed through the same RowSet the binding's iterator reads.
    RowSet rows = binding.getIteratorBinding().getRowSetIterator().getRowSet();
    Row north = rows.createRow();
    north.setAttribute("Region", "North");
    north.setAttribute("Sales", 5);
    // The inserted North row becomes row 2, holding 5.
    rows.insertRow(north);
    DataAccess added = read(binding);
    assertEquals(3, added.getEdgeExtent(1));
    assertEquals(5, value(added, 2, 0));

    // Changing East's Sales to 11 shows in the next read.
    rows.getAllRowsInRange()[0].setAttribute("Sales", 11);
    assertEquals(11, value(read(binding), 0, 0));

    // Removing row 1, West, moves North up to row 1.
    rows.removeRow(rows.getAllRowsInRange()[1]);
    DataAccess removed = read(binding);
    assertEquals(2, removed.getEdgeExtent(1));
    assertEquals("North", Pages.member(removed, 1, 0, 1));

    // A range refresh with no change to the rows must leave the next read returning the same cube
    // instance.
    model.rangeRefreshed(new RangeRefreshEvent(rows, false));
    assertSame(removed, read(binding));
  }
}
