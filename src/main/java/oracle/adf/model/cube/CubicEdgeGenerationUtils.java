package oracle.adf.model.cube;

/**
 * The naming contract between a cubic data control's structure and the
 * bindings that read it: property keys and usages of edge attributes, and
 * the names of the edge accessors.
 */
public class CubicEdgeGenerationUtils
{
  /** Property key: the usage of a query or edge attribute. */
  public static final String ATTRIBUTE_USAGE = "usage";
  /** Property key: the edge number of a query attribute, an int as a String. */
  public static final String ATTRIBUTE_USAGE_EDGE_NUMBER = "usageEdgeNumber";
  /** Usage: the edge's extent. */
  public static final String ATTRIBUTE_USAGE_EXTENT = "extent";
  /** Usage: whether the edge is symmetric. */
  public static final String ATTRIBUTE_USAGE_SYMMETRIC = "symmetric";
  /** Usage: the edge type, axis or page. */
  public static final String ATTRIBUTE_USAGE_EDGETYPE = "edgeType";

  /**
   * Both methods build on this prefix, so they round-trip: getEdgeName(2) gives "Edge2", and
   * getEdgeNumber("Edge2") gives 2.
   */
  private static final String EDGE_PREFIX = "Edge";

  /**
   * Returns the name of the edge accessor for an edge number.
   */
  public static String getEdgeName(int edge)
  {
    return EDGE_PREFIX + edge;
  }

  /**
   * Returns the edge number of an edge accessor name, -1 when the name is
   * not an edge name.
   */
  public static int getEdgeNumber(String name)
  {
    // Null, a name without the prefix, and a suffix that is not an int, such as "Edge" or "EdgeX",
    // all give -1.
    if (name != null && name.startsWith(EDGE_PREFIX))
    {
      try
      {
        return Integer.parseInt(name.substring(EDGE_PREFIX.length()));
      }
      catch (NumberFormatException e)
      {
        return -1;
      }
    }
    return -1;
  }
}
