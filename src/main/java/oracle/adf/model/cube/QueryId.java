package oracle.adf.model.cube;

/**
 * Identifies a query of a cubic data control: the iterator definition name
 * of the binding that reads it.
 */
public class QueryId
{
  private final String m_id;

  public QueryId(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  /**
   * Equality and hash follow the id alone; two QueryIds with null ids are equal.
   */
  public boolean equals(Object o)
  {
    return o instanceof QueryId && java.util.Objects.equals(m_id, ((QueryId)o).m_id);
  }

  public int hashCode()
  {
    return java.util.Objects.hashCode(m_id);
  }

  public String toString()
  {
    return m_id;
  }
}
