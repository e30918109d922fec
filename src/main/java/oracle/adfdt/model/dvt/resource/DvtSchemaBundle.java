/*
 * Maps string keys to display text for the DVT binding schema, and ResourceBundle lookups read it
 * through getContents, which returns one static two-column table. The key constants are public, so
 * callers can look up by constant instead of by literal. Some values are literal English text;
 * others are fetched from Res by index when the class initializes, and the table pairs each
 * _SD_KEY with its fetched _SD string. Static initializers run in textual order, so every field
 * that contents reads must be assigned before the contents initializer runs. Dialog titles and
 * data source labels use inline literal keys with no constant.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * Base (English) ListResourceBundle for the DVT binding schema: the parent of the translated
 * bundles, and the one ResourceBundle.getBundle falls back to for a locale that has none.
 */
public class DvtSchemaBundle extends ListResourceBundle {

  /**
   * Kept public and argument-free because ResourceBundle.getBundle creates bundle classes by
   * reflection through such a constructor.
   */
  public DvtSchemaBundle() {
  }

  /**
   * ListResourceBundle calls this when it first builds its lookup table; the override widens
   * access from protected to public and returns the shared static array itself rather than a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each _KEY constant holds its own field name as its value, so the key stored in contents equals
   * the name. The fields are not final, so the table keeps whatever value each one held when
   * contents was built during class initialization.
   */
  public static String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";
  public static String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
  public static String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY";
  public static String ATTR_CONTROLCLASS_SD_KEY = "ATTR_CONTROLCLASS_SD_KEY";
  public static String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY";
  public static String ATTR_AV_INITIALVALUE_SD_KEY = "ATTR_AV_INITIALVALUE_SD_KEY";
  public static String ATTR_AV_APPLYVALIDATION_SD_KEY = "ATTR_AV_APPLYVALIDATION_SD_KEY";
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY = "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";
  public static String ATTR_AV_CONTROLCLASS_SD_KEY = "ATTR_AV_CONTROLCLASS_SD_KEY";
  public static String ATTR_AV_NULLVALUEID_SD_KEY = "ATTR_AV_NULLVALUEID_SD_KEY";
  public static String ATTR_AV_ITERBINDING_SD_KEY = "ATTR_AV_ITERBINDING_SD_KEY";
  public static String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY";
  /**
   * These four keys have no Res-backed _SD field; contents pairs each with literal text instead.
   */
  public static String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY";
  public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
  public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
  public static String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY";

  // Resolved through Res when the class loads; they must stay above contents.
  public static String ATTR_BINDING_CLASS_SD = Res.getString(0);
  /**
   * The Res indices come in three runs: 0 to 3, 64 to 69, and 115. If one of these fields were
   * declared below contents, the table initializer would read it before assignment and store null
   * as that key's value.
   */
  public static String ATTR_DEF_CLASS_SD = Res.getString(1);
  public static String ATTR_CONTROLCLASS_SD = Res.getString(2);
  public static String ATTR_ID_SD = Res.getString(3);

  /**
   * These six belong to the attribute-value (AV) family and pair in contents with the six
   * ATTR_AV_*_SD_KEY constants in the same order.
   */
  public static String ATTR_AV_INITIALVALUE_SD = Res.getString(64);
  public static String ATTR_AV_APPLYVALIDATION_SD = Res.getString(65);
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD = Res.getString(66);
  public static String ATTR_AV_CONTROLCLASS_SD = Res.getString(67);
  public static String ATTR_AV_NULLVALUEID_SD = Res.getString(68);
  public static String ATTR_AV_ITERBINDING_SD = Res.getString(69);

  /**
   * The one Res-backed field outside the two runs above, paired with ATTR_IS_DYNAMIC_SD_KEY.
   */
  public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

  /**
   * Unlike the _KEY fields above, these binding-type keys are final. Each _DESC key holds the
   * longer description for the same binding type as its short-named twin.
   */
  public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
  public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
  public static final String GRAPH_BINDING = "GRAPH_BINDING";
  public static final String GAUGE_BINDING = "GAUGE_BINDING";
  public static final String GANTT_BINDING = "GANTT_BINDING";
  public static final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
  public static final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
  public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
  public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
  public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";
  // Attribute Group Values for Property Inspector
  public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
  /**
   * In contents, each group key maps to its own name, so a lookup returns the key string
   * unchanged.
   */
  public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
  public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

  /**
   * Column 0 of each row is the key and column 1 is the value. Rows with inline string keys, such
   * as the dialog titles and data source labels, can only be looked up by that literal text. A '&'
   * inside a label value stays part of the returned string.
   */
  static private final Object[][] contents =
   {
      { DVT_BINDINGS_DISPLAY_NAME, "ADF Data Visualization Bindings"},
      { PIVOT_TABLE_BINDING, "Pivot Table"},
      { MAP_THEME_BINDING, "Map Theme"},
      { GRAPH_BINDING, "Graph"},
      { GAUGE_BINDING, "Gauge"},
      { GANTT_BINDING, "Gantt"},
      { PIVOT_TABLE_BINDING_DESC, "Bind data to a Pivot Table component"},
      { MAP_THEME_BINDING_DESC, "Bind data to geographic map themes, including bar graph, color, pie graph and point themes"},
      { GRAPH_BINDING_DESC, "Bind data to a Graph component"},
      { GAUGE_BINDING_DESC, "Bind data to a Gauge component"},
      { GANTT_BINDING_DESC, "Bind data to a Gantt component"},

      { ATTR_BINDING_CLASS_SD_KEY, ATTR_BINDING_CLASS_SD},
      { ATTR_DEF_CLASS_SD_KEY, ATTR_DEF_CLASS_SD},
      { ATTR_CONTROLCLASS_SD_KEY, ATTR_CONTROLCLASS_SD},
      { ATTR_ID_SD_KEY, ATTR_ID_SD},

      { ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD},
      { ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD},
      { ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD},
      { ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD},
      { ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD},
      { ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD},
      { ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD},
      { ATTR_CUBIC_LEAFONLY_SD_KEY, "Specifies whether only leaf level data should be displayed in a hierarchical query"},
      { ATTR_GRAPH_TOTALLABEL_SD_KEY, "Aggregation Label"},
      { ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Aggregated Item Location"},
      { ATTR_GRAPH_TOTALTYPE_SD_KEY, "Aggregation Type"},

      //PI attribute groups
      {CORE_GROUP_KEY, "CORE_GROUP_KEY"},
      {ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"},
      {CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"},

      // PropDlg Titles
      {"PROJECT_GANTT_DIALOG_TITLE",  "Create Project Gantt"},
      {"PROJECT_GANTT_EDIT_DIALOG_TITLE",  "Edit Project Gantt"},
      {"SCHEDULING_GANTT_DIALOG_TITLE",  "Create Scheduling Gantt"},
      {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE",  "Edit Scheduling Gantt"},
      {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE",  "Create Resource Utilization Gantt"},
      {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE",  "Edit Resource Utilization Gantt"},

      {"PROJECT_GANTT_DATA_SOURCE_LABEL",  "Task Data Sou&rce:"},
      {"SCHEDULING_GANTT_DATA_SOURCE_LABEL",  "&Resource Data Source:"},

      {"PIVOT_TABLE_CREATE_BINDING_TITLE",  "Create Pivot Table"},
      {"PIVOT_TABLE_EDIT_BINDING_TITLE",  "Edit Pivot Table"},

      {"PIVOT_TABLE_DATA_SOURCE_LABEL",  "Pivot Table Data &Source:"},

      {"GAUGE_CREATE_BINDING_TITLE",  "Create Gauge"},
      {"GAUGE_EDIT_BINDING_TITLE",  "Edit Gauge"},

      {"GAUGE_DATA_SOURCE_LABEL",  "&Gauge Data Source:"},

      {"MAP_THEME_DATA_SOURCE_LABEL",  "&Map Theme Data Source:"},

      {"MAP_BAR_THEME_CREATE_BINDING_TITLE",  "Create Bar Graph Map Theme"},
      {"MAP_BAR_THEME_EDIT_BINDING_TITLE",  "Edit Bar Graph Map Theme"},

      {"MAP_PIE_THEME_CREATE_BINDING_TITLE",  "Create Pie Graph Map Theme"},
      {"MAP_PIE_THEME_EDIT_BINDING_TITLE",  "Edit Pie Graph Map Theme"},

      {"MAP_COLOR_THEME_CREATE_BINDING_TITLE",  "Create Color Map Theme"},
      {"MAP_COLOR_THEME_EDIT_BINDING_TITLE",  "Edit Color Map Theme"},

      {"MAP_POINT_THEME_CREATE_BINDING_TITLE",  "Create Point Map Theme"},
      {"MAP_POINT_THEME_EDIT_BINDING_TITLE",  "Edit Point Map Theme"},

      {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE",  "Create Predefined Map Theme"},
      {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE",  "Edit Predefined Map Theme"},

      {"MAP_EDIT_BINDING_TITLE",  "Edit Map Theme"},
      {"MAP_CREATE_BINDING_TITLE",  "Create Map Theme"},

      {"GRAPH_MF_CREATE_BINDING_TITLE",  "Create Mixed Frequency"},
      {"GRAPH_MF_EDIT_BINDING_TITLE",  "Edit Mixed Frequency"},

      {"GRAPH_CREATE_BINDING_TITLE",  "Create Graph"},
      {"GRAPH_EDIT_BINDING_TITLE",  "Edit Graph"},

      {"GRAPH_DATA_SOURCE_LABEL",  "&Graph Data Source:"},
    };
}
