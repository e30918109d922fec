package oracle.adf.model.dvt.binding.transform;

import java.text.NumberFormat;
import java.util.ArrayList;

import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Transformation interface implementation used to access data for LiteralMember objects.
 *
 * @see oracle.adf.model.dvt.binding.transform.LiteralDataMember
 */
@Deprecated
public class LiteralDataCell extends BaseDataCell{
    private LiteralDataMember m_member;
    private JUCtrlHierBinding m_hierBinding;
    private ArrayList m_keyPath;
    private TransformDefinition m_td = null;

    private long m_index = -1;

    private static final ADFLogger m_logger = ADFLogger.createADFLogger(LiteralDataCell.class);

    public LiteralDataCell(TransformDefinition td , LiteralDataMember member, JUCtrlHierBinding hierBinding, ArrayList keyPath, long index) {
        m_member = member;
        m_hierBinding = hierBinding;
        m_keyPath = keyPath;
        m_index = index;
        m_td = td;
    }

    /**
     * Returns the key path without resolving a node, so it works even when no node matches; every
     * other type returns null if the node cannot be found.
     */
    @Override
    protected Object getValue(String type) {
        if ("dataKeyPath".equals(type))
          return m_keyPath;

        JUCtrlHierNodeBinding node = Utils.getNode(m_td , m_keyPath , m_hierBinding, (int)m_index);

        if (node != null)
        {
          if ("dataRowKey".equals(type))
            return node.getRowKey();
          else if ("dataValue".equals(type) || "dataFormattedValue".equals(type))
          {
            // The same literal data value is returned for every row; the node lookup only decides
            // whether a row exists at this key path and index.
            String dataValue = m_member.getDataValue();
            // does the data value contain an EL expression?
            Object evaluatedValue =
              Utils.evaluateExpression(m_hierBinding.getBindingContainer(),
                                       dataValue);
            if (evaluatedValue != null)
            {
              return evaluatedValue;
            }
            // not an expression, handle as number
            Number  number = null;
            // A value with no '.' is parsed as an Integer, or a Long past the int range, so "12"
            // gives 12 and "1.5" gives 1.5 as a Double; "1e3" has no '.' and fails whole-number
            // parsing with NumberFormatException.
            if (dataValue.indexOf('.') == -1)
            {
                Long whole = Long.valueOf(dataValue);
                number = whole.longValue() == whole.intValue() ? (Number)Integer.valueOf(whole.intValue()) : whole;
            }
            else
            {
              number = Double.valueOf(dataValue);
            }

            if ("dataValue".equals(type))
              return number;
            else if ("dataFormattedValue".equals(type))
            {
              // Formats with the binding's locale, so 1234.5 may appear as "1,234.5" or "1.234,5"
              // depending on the locale.
              return NumberFormat.getInstance(m_hierBinding.getLocaleContext().getLocale()).format(number);
            }
          }
        }
        return null;
    }
}
