/*
 * Produces cells and members for the current row of a data-column transform. For the configured
 * data column and data item ID column it builds DataCell and RowMember objects backed by
 * expression maps; every other column is left to the parent iterator. getCell also caches each
 * data cell with its ID member when the row cache is on.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

@Deprecated
public class DataColumnTransformRowIterator
  extends TransformRowIterator
{
  public DataColumnTransformRowIterator(TransformDefinition td)
  {
    super(td);
  }

  public DataColumnTransformRowIterator(TransformDefinition td, ArrayList<JUCtrlHierNodeBinding> nodes)
  {
    super(td, nodes);
  }

  public DataCellInterface getCell(String column)
  {
    // A definition of any other type yields null, not the parent's cell.
    if(!(m_td instanceof DataColumnTransformDefinition))
      return null;

    DataColumnTransformDefinition dctd = (DataColumnTransformDefinition)m_td;
    String dataColumn = dctd.getDataColumn();

    if (!column.equals(dataColumn)) {
      return super.getCell(column);
    }

    // The cell's expressions start with "dataValue" naming the column, then each data property is
    // copied in, so a property keyed "dataValue" would replace that entry.
    HashMap<String, String> expressionMap = new HashMap<String, String>();
    expressionMap.put("dataValue", column);

    if (dctd.getDataProperties() != null) {
      HashMap<String, String> properties = dctd.getDataProperties();
      Set<String> names = properties.keySet();
      for (String name : names) {
        expressionMap.put(name, properties.get(name));
      }
    }

    DataCell dataCell = new DataCell(m_td, expressionMap, m_hierBinding,
             m_curNode.getKeyPath(), m_lRowIndex);

    if (enableCurrentRowCache()) {
      // The cached entry pairs the cell with a new member for the data item ID column, built by
      // getMember below.
      addDataCellToCurrentRowCacheStorage(column, 
                        new DataColumnInfo(getMember(dctd.getDataItemIDColumn()), 
                        dataCell));
    }

    return dataCell;
  }

  public MemberInterface getMember(String column)
  {
    if(!(m_td instanceof DataColumnTransformDefinition))
      return null;

    DataColumnTransformDefinition dctd = (DataColumnTransformDefinition)m_td;
    String idColumn = dctd.getDataItemIDColumn();

    if(!column.equals(idColumn))
      return super.getMember(column);

    HashMap<String, String> expressionMap = new HashMap<String, String>();
    expressionMap.put("value", column);

    return new RowMember(column, expressionMap, m_hierBinding, m_curNode.getKeyPath(), m_lRowIndex);
  }
}
