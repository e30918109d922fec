package oracle.adf.model.dvt.binding.transform;

import java.util.HashMap;

import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.TransformException;
import oracle.dss.util.transform.TransformUtils;

@Deprecated
public abstract class BaseDataCell implements DataCellInterface
  {
    /**
     * Key = userDataType (caller), value is the retrieved value of the datatype
      */
    protected HashMap<String, Object> m_cache = new HashMap<String, Object>();


    /**
     * Returns the cached value for the given type. Caches this value if it is
     * not taken from the cache. Looks up the cache by converted type name
     */
    @Override
    public Object getData(String type) throws TransformException
    {
      Object retVal = null;
      // for health check the cache needs to be ignored
      if (!"healthCheckUncachedDataValue".equals(type))
      {
        retVal = m_cache.get(TransformUtils.convertDataType(type));
        
        if (retVal != null)
        {
          //in the hash map the value is a null marker instead of a java null so check for it
          //and return a java null so the non-exisitance of the data value type is irrelevant
          //to the caller
          if (retVal instanceof Utils.NullMarker)
          {
            return null;
          }
          return retVal;
        }
      }
      //healthCheckUncachedDataValue
      else
      {
        // switch type to get the data value
        type = "dataValue";
      }
      retVal = getValue(type);

      // cache return value
      if (retVal != null)
      {
        m_cache.put(type, retVal);
      }
      // for the hash to reflect the cache miss put a null marker in this key
      else
      {
        // A null result is stored as the marker, because a plain null would look the same as a key
        // that was never fetched.
        m_cache.put(type, Utils.m_nullMarker);
      }
      return retVal;
    }

    /**
     * Method that implementers need to implement which will return a the data
     * value associated with the passed string. This method is used by the
     * getData(String type) caching mechanism in this class.
     * 
     * @param type
     *          The type of data value as defined in the base package
     *          oracle.dss.util.transform.TransformUtils
     * @return the data value associated with type
     * @see oracle.dss.util.transform.TransformUtils
     */
    protected abstract Object getValue(String type) throws TransformException;


    public boolean setData(Object value, String type)
    {
      // Writes are not supported. Every call logs a warning and stores nothing.
      ADFLogger.createADFLogger(BaseDataCell.class).warning(Utils.getResource("setDataNotSupported"));
      // return false because this method is not supported
      return false;
    }
}
