package oracle.adf.model.dvt.binding.transform;

import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.TransformException;
import oracle.jbo.AttributeDef;
import oracle.jbo.LocaleContext;

/**
 * DataCell used to wrap data
 *
 * Data passed into this class is either a simple data object, or an
 * DataCellInterface object where the getData method returns the value
 * to be wrapped by the RawDataCell.
 */
@Deprecated
public class RawDataCell extends BaseDataCell{

    private static ADFLogger m_logger = ADFLogger.createADFLogger(RawDataCell.class);
    
    protected Object m_data = null;
    protected DataCellInterface m_dataCell = null;
    protected AttributeDef m_attributeDef;
    protected LocaleContext m_locale;
    

    /**
     * @param data a plain value or a DataCellInterface to delegate to
     */
    public RawDataCell(Object data) {
        // A wrapped DataCellInterface takes priority: getValue delegates every type to it and
        // ignores the attribute definition and locale.
        if(data instanceof DataCellInterface){
            m_dataCell = (DataCellInterface) data;
        }
        else{
            m_data = data;
        }
    }

    public RawDataCell(Object data, AttributeDef def, LocaleContext locale) {
        this(data);
        m_attributeDef = def;
        m_locale = locale;
    }
    
    @Override
    public Object getValue(String type) throws TransformException {
        if(m_dataCell != null){
            return m_dataCell.getData(type);
        }
        // Only "dataFormattedValue" and "dataValue" are answered; a null or any other type gives
        // null.
        if(type == null){
            return null;
        }
        Object retVal = null;
        if(type.equals("dataFormattedValue")) {
            try {
                retVal = Utils.getFormattedJavaValue(m_data,
                                                     m_attributeDef,
                                                     m_locale, 
                                                     false);
            }
            catch (Exception e) {
                Utils.reportException(null, e, m_logger);
            }
            
        }
        else if(type.equals("dataValue")){
            retVal = Utils.getJavaValue(m_data);
        }
        return retVal;
    }
}
