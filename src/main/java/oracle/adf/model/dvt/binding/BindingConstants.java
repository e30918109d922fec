/*
 * Holds the fixed names used by the DVT binding layer: binding type names, attribute and child
 * names, the upper-case value words for totals, drills and sorts, model and data-map keys, Gantt,
 * GeoMap, gauge and timeline type names, tag prefixes and namespaces, and two XmlKey values. Every
 * field is an implicit public static final member of an interface, so classes that import or
 * implement it read the values without an instance, and nothing here changes at run time. All
 * String fields are compile-time constants that the compiler copies into each class that uses
 * them, so changing a value means recompiling those classes. The two XmlKey fields at the end are
 * not constants; they are created when the interface is initialized. Several names hold the same
 * string, so a comparison against that string cannot tell those names apart.
 */
package oracle.adf.model.dvt.binding;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * DVT Binding Constants.
 */
public interface BindingConstants
{
  // Common Binding Statics
  public static final String BINDING_NAMESPACE = "http://xmlns.oracle.com/adfm/dvt";
  /**
   * Binding type values are plain strings. Any String.equals check against them is case-sensitive,
   * so "graph" and "Graph" are different keys.
   */
  public static final String GRAPH_BINDING = "graph";
  public static final String GAUGE_BINDING = "gauge";
  public static final String PIVOT_TABLE_BINDING = "pivotTable";
  /**
   * GEOMAP_BINDING holds "mapTheme", and GEOMAP_DATA_MAP holds "mapThemeDataMap". When tracing
   * where these are read, search by value as well as by name.
   */
  public static final String GEOMAP_BINDING = "mapTheme";
  public static final String GANTT_BINDING = "gantt";
  public static final String HV_BINDING = "hv";
  public static final String THEMATIC_MAP_BINDING = "thematicMap";
  public static final String THEMATIC_MAP_LAYER_BINDING = "thematicMapLayer";
  public static final String PIVOT_FILTER_BAR = "pivotFilterBar";
  public static final String TREEMAP_BINDING = "treemap";
  public static final String SUNBURST_BINDING = "sunburst";
  public static final String SEARCH_BINDING = "search";
  /**
   * ATTR_VALUE ("value") and ATTR_NODE_VALUE ("Value") differ only in case, as do BINDING_ITEM
   * ("item") and BINDING_NODE_ITEM ("Item"). Under case-sensitive matching they are distinct keys.
   */
  public static final String ATTR_NAME = "name";
  public static final String ATTR_VALUE = "value";
  public static final String ATTR_LABEL = "label";
  /**
   * "type" is also the value of ATTR_DRILLTYPE and GANTT_TYPE_TYPE. Each is its own literal, so
   * editing this one leaves the others unchanged.
   */
  public static final String ATTR_TYPE = "type";
  public static final String ATTR_DATA = "data";
  public static final String ATTR_QUALIFIER = "qualifier";
  public static final String ATTR_DEF_NAME = "DefName";
  public static final String ATTR_CHILD = "child";
  public static final String ATTR_NODE_VALUE = "Value";
  
  // Hierarchical Viewer specific attributes
  public static final String ATTR_LAYER_INTERFACE = "layerInterface";
  public static final String ATTR_LEAF_ONLY = "leafOnly";
  
  public static final String ATTR_TOTAL_LABEL = "totalLabel";
  public static final String ATTR_TOTAL_LOCATION = "totalLocation";
  public static final String ATTR_TOTAL_TYPE = "totalType";
  
  public static final String ATTR_LATITUDE = "latitude";
  public static final String ATTR_LONGITUDE = "longitude";

  /**
   * "location" is the value of four names: ATTR_LOCATION, ATTR_HIER_LOCATION, BINDING_LOCATION and
   * GEOMAP_TYPE_LOCATION.
   */
  public static final String ATTR_LOCATION = "location";
  public static final String ATTR_STREET = "street";
  public static final String ATTR_INTERSECTING_STREET = "intersectingStreet";
  public static final String ATTR_LAST_LINE = "lastLine";
  public static final String ATTR_CITY = "city";
  public static final String ATTR_STATE = "state";
  public static final String ATTR_ZIP_CODE = "zipCode";
  public static final String ATTR_ADDRESS = "address";
  public static final String ATTR_COUNTRY = "country";
  public static final String ATTR_SUB_AREA = "subArea";
  public static final String ATTR_REGION = "region";
  public static final String ATTR_POSTAL_CODE = "postalCode";
  public static final String ATTR_POSTAL_ADDON_CODE = "postalAddonCode";
  public static final String ATTR_BUILT_UP_AREA = "builtUpArea";
  
  public static final String ATTR_ORDER_8_AREA = "order8Area";
  public static final String ATTR_ORDER_2_AREA = "order2Area";
  public static final String ATTR_ORDER_AREA = "orderArea";
  
  public static final String ATTR_AGGREGATE_DUPLICATES = "aggregateDuplicates";
  public static final String ATTR_DEFAULT_AGGREGATE_TYPE = "defaultAggregateType";
  
  public static final String ATTR_AGGREGATE_TYPE = "aggregateType";
  public static final String ATTR_AGGREGATE_LOCATION = "aggregateLocation";
  public static final String ATTR_AGGREGATE_LABEL = "aggregateLabel";
  
  /**
   * The value is "direction", with no sort prefix. The direction strings defined in this interface
   * are SORT_DIRECTION_ASCENDING and SORT_DIRECTION_DESCENDING.
   */
  public static final String ATTR_SORT_DIRECTION = "direction";
  public static final String ATTR_SORT_EDGE = "edge";
  public static final String ATTR_SORT_SLICE = "slice";
  public static final String ATTR_SORT_QDR = "qdr";
  public static final String ATTR_SORT_GROUPED = "grouped";
  public static final String ATTR_SORT_NULLS_FIRST = "nullsFirst"; // whether null values should appear at head or tail of sorted data. A value of "true"
                                                                   // indicates null values come before non-null values at the head of the data set. A
                                                                   // value of "false" indicates nulls come at the tail of the data set. If no value is
                                                                   // specified, the default behavior is that nulls will come at the tail of the data.
  public static final String ATTR_SORT_ATTR = "sortAttribute";
  public static final String ATTR_VALUE_TYPE = "valueType";
  
  // Gantt Specific Drill attributes
  public static final String ATTR_DRILLTYPE = "type";
  /**
   * Some drill attribute names share values with common ones: ATTR_DRILL_VALUE equals ATTR_VALUE
   * ("value") and ATTR_DRILL_ID equals ATTR_ID ("id").
   */
  public static final String ATTR_DRILL_COLUMN = "column";
  public static final String ATTR_DRILL_TARGET = "target";
  public static final String ATTR_DRILL_VALUE = "value";
  public static final String ATTR_DRILL_ID = "id";

  // Gantt Specific Hierarchy attributes
  public static final String ATTR_HIER_LOCATION = "location";
  /**
   * These values are spelled differently from the general ATTR_AGGREGATE_TYPE ("aggregateType")
   * and ATTR_AGGREGATE_LABEL ("aggregateLabel"): "aggregation" against "aggregateType", and
   * "aggLabel" against "aggregateLabel". The two sets therefore do not match each other.
   */
  public static final String ATTR_HIER_AGGTYPE = "aggregation";
  public static final String ATTR_HIER_AGGLABEL = "aggLabel";
  
  // Pivot Table specific attributes
  public static final String ATTR_ITEM = "item";
  /**
   * ATTR_ITEM holds "item", the same string as BINDING_ITEM. ATTR_ITEM_LABEL and
   * ATTR_ITEM_EXPRESSION append to that stem.
   */
  public static final String ATTR_ITEM_LABEL = "itemLabel";
  public static final String ATTR_ITEM_EXPRESSION = "itemExpression";
  
  // Thematic Map specific attributes
  public static final String ATTR_SELECTED = "selected";
  public static final String ATTR_ID = "id";
  
  // PivotFilterBar specific attributes
  public static final String ATTR_MODEL_NAME = "modelName";
  
  /**
   * "ChangeEventPolicy" starts with a capital letter, unlike most attribute names here, while its
   * paired value ATTR_CHANGE_EVENT_POLICY_PPR is lower case.
   */
  public static final String ATTR_CHANGE_EVENT_POLICY = "ChangeEventPolicy";
  public static final String ATTR_CHANGE_EVENT_POLICY_PPR = "ppr";
  
  // Common Binding IterNames
  public static final String BINDING_ITEM = "item";                         
  public static final String BINDING_NODE_ITEM = "Item";                    
  /**
   * "data" is also held by ATTR_DATA and GEOMAP_TYPE_DATA.
   */
  public static final String BINDING_DATA = "data";
  public static final String BINDING_NODE_DEFINITION = "nodeDefinition";
  /**
   * "AttrNames" and "Accessors" are capitalized, while most nearby names start lower case, so
   * their exact spelling matters in any case-sensitive lookup.
   */
  public static final String BINDING_ATTRIBUTES = "AttrNames";
  public static final String BINDING_ACCESSORS = "Accessors";
  public static final String BINDING_LAYER_NAME = "layerName";
  public static final String BINDING_AGGREGATED_ITEMS = "aggregatedItems";
  /**
   * BINDING_PROPERTIES and BINDING_PROPERTY differ only by the plural ending.
   */
  public static final String BINDING_PROPERTIES = "properties";
  public static final String BINDING_PROPERTY = "property";
  public static final String BINDING_AGGREGATE_COLUMN = "__aggregate_column"; // reserved column name for aggregateDuplicates
  public static final String BINDING_SORTS = "sorts";
  public static final String BINDING_QDR_SLICE_SORT = "qdrSliceSort";
  public static final String BINDING_CATEGORY_SORT = "categorySort";
  public static final String BINDING_HIERARCHIES = "hierarchies";
  public static final String BINDING_DRILLS = "drills";
  /**
   * PIVOT_TABLE_PAGES holds the same "pages" string.
   */
  public static final String BINDING_PAGES = "pages";
  public static final String BINDING_ROW_VARIABLE = "row";
  public static final String BINDING_PIVOT_FILTER_MODEL = "pivotFilterBarModel";
  public static final String BINDING_CHILD = "child";
  public static final String BINDING_CACHING = "caching";
  public static final String BINDING_LOCATION = "location";
  /**
   * The marker is a non-null string. A data value whose text is exactly "__NULL__" cannot be told
   * apart from it by string comparison.
   */
  public static final String BINDING_NULL_MARKER = "__NULL__";
  
  public static final String BINDING_CUSTOMIZATION = "customization";
  public static final String ATTR_LAYOUT = "layout";
  public static final String PROPERTY_DYNAMIC_ATTRIBUTES = "dynamicAttributes";

  // Valid Binding Attribute Values
  public static final String TOTAL_LOCATION_AFTER = "AFTER";
  public static final String TOTAL_LOCATION_BEFORE = "BEFORE";
  /**
   * TOTAL_LOCATION_REPLACE and DRILL_TYPE_REPLACE both hold "REPLACE" but are separate literals,
   * unlike the AFTER and BEFORE drill values, which refer back to these.
   */
  public static final String TOTAL_LOCATION_REPLACE = "REPLACE";
  /**
   * The value is the single word "NODISPLAY", with no underscore, even though the constant name
   * has one.
   */
  public static final String TOTAL_LOCATION_DONT_DISPLAY = "NODISPLAY";

  public static final String TOTAL_TYPE_AVERAGE = "AVERAGE";
  public static final String TOTAL_TYPE_COUNT = "COUNT";
  public static final String TOTAL_TYPE_MAX = "MAX";
  public static final String TOTAL_TYPE_MIN = "MIN";
  /**
   * NONE is an explicit total type value alongside the aggregate words, not the absence of one.
   */
  public static final String TOTAL_TYPE_NONE = "NONE";
  public static final String TOTAL_TYPE_STDDEV = "STDDEV";
  public static final String TOTAL_TYPE_SUM = "SUM";
  public static final String TOTAL_TYPE_VARIANCE = "VARIANCE";

  public static final String DRILL_TYPE_FILTER = "FILTER";
  public static final String DRILL_TYPE_REPLACE = "REPLACE";
  public static final String DRILL_TYPE_INSERT = "INSERT";
 
  /**
   * DRILL_TYPE_LOCATION_AFTER and DRILL_TYPE_LOCATION_BEFORE are defined as TOTAL_LOCATION_AFTER
   * and TOTAL_LOCATION_BEFORE. Changing either total value also changes the drill value, and both
   * still fold to constants at compile time.
   */
  public static final String DRILL_TYPE_LOCATION_AFTER = TOTAL_LOCATION_AFTER;
  public static final String DRILL_TYPE_LOCATION_BEFORE = TOTAL_LOCATION_BEFORE;
  
  public static final String SORT_DIRECTION_ASCENDING = "ASCENDING";
  public static final String SORT_DIRECTION_DESCENDING = "DESCENDING";
  
  /**
   * These type values are lower case with underscores, for example "data_column", unlike the
   * upper-case total, drill and sort words above.
   */
  public static final String TYPE_MIXED_FREQUENCY = "mixed_frequency";
  public static final String TYPE_DATA_COLUMN = "data_column";
  /**
   * TYPE_TREE holds "tree", the same value as GEOMAP_TREE.
   */
  public static final String TYPE_TREE = "tree";
  public static final String TYPE_ROWSET = "rowset";

  // Graph Specific Binding Statics
  public static final String GRAPH_DATA_MAP = "graphDataMap";
  public static final String GRAPH_MODEL = "graphModel";
  public static final String GRAPH_SERIES = "series";
  public static final String GRAPH_GROUPS = "groups";
  /**
   * The graph types are upper case: "PIE" here, while GEOMAP_PIE_THEME is "pie". The two do not
   * match under case-sensitive comparison.
   */
  public static final String GRAPH_TYPE_PIE = "PIE";
  public static final String GRAPH_TYPE_RING = "RING";
  /**
   * DONT_DISPLAY_LABEL, DEFAULT_ARTIFICIAL_LAYER_NAME, BINDING_NULL_MARKER,
   * BINDING_AGGREGATE_COLUMN and GEOMAP_CLIENT_KEY_PREFIX all begin with two underscores. The
   * default data and dynamic layer names do not.
   */
  public static final String DONT_DISPLAY_LABEL = "__NO_LABEL";
  public static final String DEFAULT_DATA_LAYER_NAME = "DataLayer";
  public static final String DEFAULT_DYNAMIC_LAYER_NAME = "DynamicLayer";
  public static final String DEFAULT_ARTIFICIAL_LAYER_NAME = "__ArtificialLayer";

  // Pivot Table Specific Binding Statics
  public static final String PIVOT_TABLE_DATA_MAP = "pivotTableDataMap";
  public static final String PIVOT_TABLE_MODEL = "pivotTableModel";
  /**
   * PIVOT_TABLE_ROWS and PIVOT_TABLE_COLUMNS hold the same strings as GAUGE_ROWS and
   * GAUGE_COLUMNS.
   */
  public static final String PIVOT_TABLE_ROWS = "rows";
  public static final String PIVOT_TABLE_COLUMNS = "columns";
  public static final String PIVOT_TABLE_PARTIAL_TRIGGERS = "partialTriggers";
  public static final String PIVOT_TABLE_PAGES = "pages";

  // Gauge Specific Binding Statics
  public static final String GAUGE_MODEL = "gaugeModel";
  public static final String GAUGE_DATA_MAP = "gaugeDataMap";
  public static final String GAUGE_DATA_SPEC = "gaugeDataSpec";
  public static final String GAUGE_TYPE_METRIC = "metric";
  public static final String GAUGE_TYPE_MINIMUM = "minimum";
  public static final String GAUGE_TYPE_MAXIMUM = "maximum";
  public static final String GAUGE_TYPE_THRESHOLD = "threshold";
  /**
   * GAUGE_THRESHOLDS is the plural "thresholds", and GAUGE_TYPE_THRESHOLD is the singular
   * "threshold". They are separate keys.
   */
  public static final String GAUGE_THRESHOLDS = "thresholds";
  public static final String GAUGE_TYPE_TOP_LABEL = "topLabel";
  public static final String GAUGE_TYPE_BOTTOM_LABEL = "bottomLabel";
  public static final String GAUGE_ROWS = "rows";
  public static final String GAUGE_COLUMNS = "columns"; 
  public static final String GAUGE_ATTRIBUTE = "attribute";
  public static final String GAUGE_LITERAL = "literal";

  //Funnel
  public static final String FUNNEL_NAME_ATTR = "attributeName";
  /**
   * The funnel name and value attributes are "attributeName" and "attributeValue", not the bare
   * ATTR_NAME and ATTR_VALUE strings.
   */
  public static final String FUNNEL_VALUE_ATTR = "attributeValue";
  public static final String FUNNEL_TARGET_VALUE = "targetValue";
  public static final String FUNNEL_ACTUAL_VALUE = "actualValue";
  public static final String FUNNEL_SELECTIONS = "selections";
  
  // GeoMap Specific Binding Constants
  public static final String GEOMAP_MODEL = "geoMapModel";
  public static final String GEOMAP_DATA_MAP = "mapThemeDataMap";
  public static final String GEOMAP_TREE = "tree";
  public static final String GEOMAP_TYPE_LOCATION = "location";
  public static final String GEOMAP_TYPE_DATA = "data";
  /**
   * The GeoMap type values mix forms. Several use underscores and digits, while "location" and
   * "data" repeat ATTR_LOCATION and ATTR_DATA, and "label" repeats ATTR_LABEL and
   * GANTT_TYPE_LABEL.
   */
  public static final String GEOMAP_TYPE_LAT_LONG = "lat_long";
  public static final String GEOMAP_TYPE_CATEGORY = "category";
  public static final String GEOMAP_TYPE_US_FORM_1 = "us_form_1";
  public static final String GEOMAP_TYPE_US_FORM_2 = "us_form_2";
  public static final String GEOMAP_TYPE_GEN_FORM_2 = "gen_form_2";
  public static final String GEOMAP_TYPE_GDF_FORM_2 = "gdf_form_2";
  public static final String GEOMAP_TYPE_STATIC = "static";
  public static final String GEOMAP_TYPE_UNFORMATTED = "unformatted";
  public static final String GEOMAP_TYPE_LABEL = "label";
  public static final String GEOMAP_THEME_TYPE = "mapThemeType";
  public static final String GEOMAP_BAR_THEME = "bar";
  public static final String GEOMAP_COLOR_THEME = "color";
  public static final String GEOMAP_PIE_THEME = "pie";
  public static final String GEOMAP_POINT_THEME = "point";
  public static final String GEOMAP_CLIENT_KEY_PREFIX = "__dvt_geomap";
  
  // Gantt Specific Statics
  public static final String GANTT_PROJECT_MODEL = "projectGanttModel";
  public static final String GANTT_SCHEDULING_MODEL = "schedulingGanttModel";
  public static final String GANTT_RESOURCEUTILIZATION_MODEL = "resourceUtilizationGanttModel";
  public static final String GANTT_RUG_TASKBARFORMAT_MANAGER = "resourceUtilizationGanttTaskbarFormatManager";
  public static final String GANTT_RUG_METRICS = "metrics";
  public static final String GANTT_DATA_MAP = "ganttDataMap";
  /**
   * The node values are capitalized ("Tasks", "SubTasks", "Subresources"), while the GANTT_TYPE_*
   * values start lower case ("tasks", "subTasks", "subResources"). "Subresources" has a lower-case
   * r where GANTT_TYPE_SUBRESOURCES has an upper-case R.
   */
  public static final String GANTT_TASKS_NODE = "Tasks";
  public static final String GANTT_SPLITTASKS_NODE = "SplitTasks";
  public static final String GANTT_DEPENDENTS_NODE = "Dependents";
  public static final String GANTT_RESOURCES_NODE = "Resources";
  public static final String GANTT_SUBTASKS_NODE = "SubTasks";
  public static final String GANTT_SUBRESOURCES_NODE = "Subresources";
  public static final String GANTT_RECURRINGTASKS_NODE = "RecurringTasks";
  public static final String GANTT_TIMEBUCKETS_NODE = "TimeBuckets";
  public static final String GANTT_TYPE_TASKID = "taskId";
  public static final String GANTT_TYPE_TASKNAME = "taskName";
  public static final String GANTT_TYPE_STARTTIME = "startTime";
  public static final String GANTT_TYPE_ENDTIME = "endTime";
  public static final String GANTT_TYPE_TASKTYPE = "taskType";
  public static final String GANTT_TYPE_SUBTASKS = "subTasks";
  public static final String GANTT_TYPE_SUBTASKTYPE = "subTaskType";
  public static final String GANTT_TYPE_SPLITTASKS = "splitTasks";
  /**
   * GANTT_TYPE_DEPENDENTS holds "dependencies", while GANTT_DEPENDENTS_NODE holds "Dependents".
   * They differ in the word itself as well as in case.
   */
  public static final String GANTT_TYPE_DEPENDENTS = "dependencies";
  public static final String GANTT_TYPE_SPLITID = "splitId";
  public static final String GANTT_TYPE_TYPE = "type";
  public static final String GANTT_TYPE_FROMID = "fromId";
  public static final String GANTT_TYPE_TOID = "toId";
  public static final String GANTT_TYPE_RESOURCEID = "resourceId";
  public static final String GANTT_TYPE_SUBRESOURCES = "subResources";
  public static final String GANTT_TYPE_TASKS = "tasks";
  public static final String GANTT_TYPE_RECURRINGTASKS = "recurringTasks";
  /**
   * The value is "recurringTaskId", longer than the constant name suggests.
   */
  public static final String GANTT_TYPE_RECURRINGID = "recurringTaskId";
  public static final String GANTT_TYPE_TIMEBUCKETS = "timeBuckets";
  public static final String GANTT_TYPE_SUBTYPE = "subType";
  /**
   * "metric" is also the value of GAUGE_TYPE_METRIC.
   */
  public static final String GANTT_TYPE_METRIC = "metric";
  /**
   * GANTT_TYPE_DATE holds "time", not "date".
   */
  public static final String GANTT_TYPE_DATE = "time";
  public static final String GANTT_TYPE_LABEL = "label";
  public static final String GANTT_TYPE_ICON1 = "icon1";
  public static final String GANTT_TYPE_ICON2 = "icon2";
  public static final String GANTT_TYPE_ICON3 = "icon3";
  
  public static final String GANTT_TYPE_ACTUAL_START_TIME = "actualStartTime";
  public static final String GANTT_TYPE_ACTUAL_END_TIME = "actualEndTime";
  public static final String GANTT_TYPE_PERCENT_COMPLETE = "percentComplete";
  public static final String GANTT_TYPE_COMPLETED_THROUGH = "completedThrough";
  public static final String GANTT_TYPE_CRITICAL = "critical";
  public static final String GANTT_TYPE_WORKING_START_TIME = "workingStartTime";
  public static final String GANTT_TYPE_WORKING_END_TIME = "workingEndTime";
  
  public static final String GANTT_TYPE_WORKING_DAYS_OF_THE_WEEK = "workingDaysOfTheWeek";
  public static final String GANTT_TYPE_STARTUP_TIME = "startupTime";
  public static final String GANTT_TYPE_SHUTDOWN_TIME = "shutdownTime";
  public static final String GANTT_TYPE_LABELS = "labels";
  
  /**
   * "projectGantt" matches the stem of GANTT_PROJECT_MODEL ("projectGanttModel"), and the
   * scheduling and resource-utilization names follow the same pattern.
   */
  public static final String DVT_FACES_GANTT_NAME = "projectGantt";
  public static final String DVT_FACES_SCHEDULING_GANTT_NAME = "schedulingGantt";
  public static final String DVT_FACES_RESOURCE_UTILIZATION_GANTT_NAME = "resourceUtilizationGantt";

  // Trinidad UIComponent tagging statics
  public static final String AF_PREFIX = "af";
  /**
   * The prefixes are bare words with no trailing colon.
   */
  public static final String DVT_PREFIX = "dvt";
  public static final String F_PREFIX = "f";
  
  public static final String ATTR_GROUP = "group";
  public static final String ATTR_GROUPING_USED = "groupingUsed";
  public static final String ATTR_NO_WRAP = "noWrap";
  public static final String ATTR_PATTERN = "pattern";
  public static final String ATTR_SOURCE = "source";
  
  public static final String BINDING_CONVERT_DATE_TIME = "convertDateTime";
  public static final String BINDING_CONVERT_NUMBER = "convertNumber";
  public static final String BINDING_IMAGE = "image";
  public static final String BINDING_OUTPUT_FORMATTED = "outputFormatted";
  public static final String BINDING_OUTPUT_TEXT = "outputText";
  public static final String BINDING_PANEL_GROUP_LAYOUT = "panelGroupLayout";
  public static final String BINDING_PANEL_LABEL_AND_MESSAGE = "panelLabelAndMessage";
  
  // Data Presentation Specific Binding Statics
  public static final String DATA_PRES_BINDINGS_NS = "http://xmlns.oracle.com/adfm/dvt";
  /**
   * The factory is named as text, not by a class literal. This interface has no compile-time
   * dependency on that class, so renaming or moving the class is not caught by the compiler and
   * only shows up where the name is later looked up.
   */
  public static final String DATA_PRES_BINDING_FACTORY = "oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory";

  public static final String MARKER_BINDING = "marker";
  public static final String TIME_AXIS_BINDING = "timeAxis";
  /**
   * TIMELINE_BINDING and DVT_FACES_TIMELINE both hold "timeline". DVT_FACES_TIMELINE is the local
   * name used in both XmlKey fields.
   */
  public static final String TIMELINE_BINDING = "timeline";
  public static final String TIMELINE_ITEM_BINDING = "timelineItem";
  public static final String TIMELINE_OVERVIEW_BINDING = "timelineOverview";
  public static final String TIMELINE_SERIES_BINDING = "timelineSeries";
  public static final String TIMELINE_MODEL = "timelineModel";
  public static final String TIMELINE_DATA_MAP = "timelineDataMap";
  /**
   * TIMELINE_TYPE_STARTTIME and TIMELINE_TYPE_ENDTIME hold the same strings as
   * GANTT_TYPE_STARTTIME and GANTT_TYPE_ENDTIME.
   */
  public static final String TIMELINE_TYPE_STARTTIME = "startTime";
  public static final String TIMELINE_TYPE_ENDTIME = "endTime";
  
  /**
   * The two tag namespaces differ in a single path segment. That difference is the only thing that
   * separates the two timeline XmlKey fields, because they share a local name.
   */
  public static final String DATA_PRES_FACES_TAGS_NS = "http://xmlns.oracle.com/dss/adf/faces";
  public static final String DATA_PRES_TRINIDAD_TAGS_NS = "http://xmlns.oracle.com/dss/trinidad/faces";


  // Data Presentation Trinidad Tag Names Statics
  public static final String DVT_FACES_TIMELINE = "timeline";

  // Timeline element keys
  public static final XmlKey DVT_FACES_TIMELINE_KEY = ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_TIMELINE);
  /**
   * Built from the same local name as the faces key but with the other tag namespace, so the two
   * keys differ only by namespace. Both arguments are constant variables, which are initialized
   * before any other static initializer runs. So createElementKey receives set values whatever the
   * declaration order is.
   */
  public static final XmlKey DVT_TRINIDAD_TIMELINE_KEY = ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS, DVT_FACES_TIMELINE);
}
