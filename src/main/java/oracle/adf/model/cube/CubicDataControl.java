package oracle.adf.model.cube;

import java.util.Map;

/**
 * A data control that owns the layout, drill and pivot state of its cubic
 * queries, one state per query id (the iterator definition name of the
 * binding that reads it). The second argument of each call is a context the
 * bindings pass as null. execute answers 1 when the layout may have changed
 * (the binding re-reads the STATE property) and 3 when it failed.
 */
public interface CubicDataControl
{
  /**
   * The layout and drill state of a query.
   */
  public static class State
  {
    /**
     * The class copies nothing: its arrays and map are shared with whoever fills them, and any
     * field may be null.
     */
    public String[] edgeStartLayers;
    public String[][] layout;
    public String[][] originalBindingLayout;
    public String measureLayer;
    public Map<String, Object> drillPairs;

    public State()
    {
    }
  }

  /** Properties asked through getProperty. */
  public enum Property
  {
    /**
     * The data model reads the SUPPORTED_* maps and falls back to its definition when the answer
     * is null or of another type.
     */
    STATE, SUPPORTED_METADATAMAP, SUPPORTED_LAYERMETADATAMAP, SUPPORTED_DATAMAP, REPEATS
  }

  /** Aggregations asked through getAggregate. */
  public enum AggType
  {
    AGGTYPE_DEFAULT
  }

  public boolean prepare(String queryID, Object context, State state);

  public int execute(String queryID, Object context);

  public boolean drill(String queryID, Object context, String[] layers, String[] members, int flags);

  public String[] getValidPivotTargets(String queryID, Object context, String source);

  public boolean pivot(String queryID, Object context, String source, String target, int flags);

  public Object getProperty(String queryID, Object context, Property property, Object arg);

  public Object getAggregate(String queryID, Object context, AggType aggType, Map members);
}
