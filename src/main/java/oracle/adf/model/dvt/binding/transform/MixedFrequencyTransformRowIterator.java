/*
 * Row iterator that returns a DataCell for the column named as the definition's mixed frequency
 * layer, with that column as the cell's dataValue expression; every other column is resolved by
 * the inherited getCell.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.dss.util.transform.DataCellInterface;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Row iterator that returns data cells for the mixed frequency layer of a
 * MixedFrequencyTransformDefinition.
 */
@Deprecated
public class MixedFrequencyTransformRowIterator extends TransformRowIterator{

    public MixedFrequencyTransformRowIterator(TransformDefinition td) {
        super(td);
    }

    public MixedFrequencyTransformRowIterator(TransformDefinition td, ArrayList<JUCtrlHierNodeBinding> nodes) {
        super(td, nodes);
    }

    @Override
    public DataCellInterface getCell(String column) {
        // When the definition is not a mixed frequency one, every column returns null, not only
        // the mixed frequency column.
        if(! (m_td instanceof MixedFrequencyTransformDefinition)){
            return null;
        }
        MixedFrequencyTransformDefinition mftd = (MixedFrequencyTransformDefinition)m_td;
        String strMfColumn = mftd.getMixedFrequencyLayer();
        if ( null != strMfColumn && strMfColumn.equals ( column ) ) {
            HashMap<String, String> expressionMap = new HashMap<String, String> ();
            expressionMap.put("dataValue", column);
            // The cell uses the current node's key path and row index, so the iterator must be
            // positioned on a row when this is called.
            return new DataCell(m_td, expressionMap, m_hierBinding, m_curNode.getKeyPath(), m_lRowIndex);
        }
        return super.getCell(column);
    }
    
}
