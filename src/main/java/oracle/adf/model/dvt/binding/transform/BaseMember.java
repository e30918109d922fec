package oracle.adf.model.dvt.binding.transform;

import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.TransformException;

@Deprecated
public abstract class BaseMember implements MemberInterface
{
    //logger for this class
    private static ADFLogger m_logger = ADFLogger.createADFLogger(BaseMember.class);
    
    /**
     * Obtain the value of the member.
     * @return String
     */
    @Override
    public abstract String getValue() throws TransformException;

    /**
     * Compares the name of the Member.
     * This method will return true if they are equal, same objects or point to
     * the same member instance.
     *
     * @param member
     *            object to test
     * @return boolean
     */
    public boolean equals(MemberInterface member)
    {
      // check for equivalence first, in case pointing to the same component
      if (super.equals(member))
      {
          // Object.equals is identity, so the same instance always matches. Otherwise, members
          // match only when both values are non-null and equal.
          return true;
      }
     
      //if this member and the parm to match have the same value then return true 
      Object thisValue = null;
      Object targetLayerValue = null;
      try
      {
        thisValue = this.getValue();
        targetLayerValue = member.getValue();
      }
      catch (TransformException e)
      {
        thisValue = null;
        targetLayerValue = null;
        // A failed value lookup is logged, and the members are treated as not matching.
        Utils.reportException(null, e, m_logger);
      }

        //if same value then return true
        if ((null != thisValue && null != targetLayerValue) && thisValue.equals(targetLayerValue))
        {
          return true;
        }

        return false;
    }

    /**
     * Returns the hashcode for the member.
     */
    @Override
    public int hashCode()
    {
      int value = 0;
      try
      {
        // Uses the value's hash when the value is non-null, otherwise the identity hash. getValue
        // is called twice. If it throws, the error is logged and 0 is returned.
        value = (this.getValue() != null ? this.getValue().hashCode() : super.hashCode());
      }
      catch (TransformException e)
      {
        Utils.reportException(null, e, m_logger);
      }
      return value;
    }

    /**
     * Obtain member metadata. Currently this method by default returns noop
     * values, new members should override this method with their metadata.
     * 
     * @see oracle.dss.util.transform.TransformUtils
     * 
     * @return metadata corresponding to the passed type return a value only for the
     * collapsed and aggregate position types.
     * All other types return null.
     */
    @Override
    public Object getMetadata(String type) throws TransformException
    {
        // Defaults are not collapsed and no aggregate position. Every other type gives null unless
        // a subclass overrides it.
        if ("memberMetadataIsCollapsed".equals(type))
        {
            return Boolean.valueOf(false);
        }
        else if ("memberMetadataAggPosition".equals(type))
        {
            return AggregatePosition.NONE;
        }
          // default otherwise
          return null;
    }
}
