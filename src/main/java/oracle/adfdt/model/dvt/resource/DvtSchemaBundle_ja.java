/*
 * Supplies Japanese display strings for data-visualization binding metadata as a
 * java.util.ListResourceBundle, where each row of the contents table pairs a string key with its
 * text. ResourceBundle lookup finds this class for the "ja" locale by its _ja suffix on the base
 * name DvtSchemaBundle in this package. Each key field holds its own name, so callers can pass
 * either the field or the same literal. Some texts are written inline as Unicode escapes. The rest
 * are fetched once from Res.getString by index while the class initializes, and the table holds
 * whatever those fields referenced at that moment.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * The class name and package must stay as they are, because ResourceBundle.getBundle finds this
 * class by appending the locale suffix to the base name; after a rename or move the "ja" lookup
 * would fall back to another bundle.
 */
public class DvtSchemaBundle_ja extends ListResourceBundle{
  /**
   * Lookup keys whose value equals the field's own name, for example DVT_BINDINGS_DISPLAY_NAME
   * holds "DVT_BINDINGS_DISPLAY_NAME". These fields are not final, so callers read them at run
   * time; assigning one later does not change the key already stored in contents.
   */
  public static String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";
  public static String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
  public static String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY";
  public static String ATTR_CONTROLCLASS_SD_KEY = "ATTR_CONTROLCLASS_SD_KEY";
  public static String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY";
  public static String ATTR_AV_INITIALVALUE_SD_KEY = "ATTR_AV_INITIALVALUE_SD_KEY";
  public static String ATTR_AV_APPLYVALIDATION_SD_KEY =
    "ATTR_AV_APPLYVALIDATION_SD_KEY";
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY =
    "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";
  public static String ATTR_AV_CONTROLCLASS_SD_KEY =
    "ATTR_AV_CONTROLCLASS_SD_KEY";
  public static String ATTR_AV_NULLVALUEID_SD_KEY =
    "ATTR_AV_NULLVALUEID_SD_KEY";
  public static String ATTR_AV_ITERBINDING_SD_KEY =
    "ATTR_AV_ITERBINDING_SD_KEY";
  /**
   * Pairs with ATTR_IS_DYNAMIC_SD below, the only text fetched at index 115.
   */
  public static String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY";
  /**
   * The next four keys have no matching text field; their texts are written directly in the
   * contents table.
   */
  public static String ATTR_CUBIC_LEAFONLY_SD_KEY= "ATTR_CUBIC_LEAFONLY_SD_KEY";
  public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
  public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
  public static String ATTR_GRAPH_TOTALTYPE_SD_KEY ="ATTR_GRAPH_TOTALTYPE_SD_KEY";
  /**
   * Texts fetched from Res by index during static initialization, in declaration order, before
   * contents is built. They must stay declared above contents, since that initializer names them
   * by simple name and a forward reference would not compile. Indices run 0 to 3, then 64 to 69,
   * then 115. Each index is tied to one key only through its row in contents, so changing an index
   * changes the text that key returns.
   */
  public static String ATTR_BINDING_CLASS_SD = Res.getString(0);
  public static String ATTR_DEF_CLASS_SD = Res.getString(1);
  public static String ATTR_CONTROLCLASS_SD = Res.getString(2);
  public static String ATTR_ID_SD = Res.getString(3);
  public static String ATTR_AV_INITIALVALUE_SD =
    Res.getString(64);
  public static String ATTR_AV_APPLYVALIDATION_SD =
    Res.getString(65);
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD =
    Res.getString(66);
  public static String ATTR_AV_CONTROLCLASS_SD =
    Res.getString(67);
  public static String ATTR_AV_NULLVALUEID_SD =
    Res.getString(68);
  public static String ATTR_AV_ITERBINDING_SD =
    Res.getString(69);
  public static String ATTR_IS_DYNAMIC_SD =Res.getString(115);
  /**
   * These static final fields have literal initializers, so they are compile-time constants. Other
   * classes that use them embed the text when they are compiled, and changing a value here
   * requires rebuilding those classes.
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
  /**
   * Group keys map to their own names in contents, so a lookup returns the key unchanged;
   * CORE_GROUP_KEY yields "CORE_GROUP_KEY".
   */
  public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
  public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
  public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

  /**
   * The ListResourceBundle base class reads this array when it first resolves a key and builds its
   * own lookup map from the rows. It returns the static array itself rather than a copy.
   */
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Each row is {key, text}. Rows after the group keys use literal keys with no field, so callers
   * must spell them exactly, as in "GRAPH_DATA_SOURCE_LABEL". When the rows are loaded,
   * ListResourceBundle throws NullPointerException for a null key or value, so a null from
   * Res.getString would make the whole bundle fail. If a key appears twice, the later row's text
   * is kept. The comma after the last row is legal in a Java array initializer.
   */
  private static final Object[][] contents =
  {
      {DVT_BINDINGS_DISPLAY_NAME, "ADF\u30C7\u30FC\u30BF\u8996\u899A\u5316\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"},
      {PIVOT_TABLE_BINDING, "\u30D4\u30DC\u30C3\u30C8\u30FB\u30C6\u30FC\u30D6\u30EB"},
      {MAP_THEME_BINDING, "\u30DE\u30C3\u30D7\u30FB\u30C6\u30FC\u30DE"},
      {GRAPH_BINDING, "\u30B0\u30E9\u30D5"},
      {GAUGE_BINDING, "\u30B2\u30FC\u30B8"},
      {GANTT_BINDING, "\u30AC\u30F3\u30C8"},
      {PIVOT_TABLE_BINDING_DESC, "\u30D4\u30DC\u30C3\u30C8\u30FB\u30C6\u30FC\u30D6\u30EB\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3078\u30C7\u30FC\u30BF\u3092\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059"},
      {MAP_THEME_BINDING_DESC, "\u68D2\u30B0\u30E9\u30D5\u3001\u30AB\u30E9\u30FC\u3001\u5186\u30B0\u30E9\u30D5\u304A\u3088\u3073\u70B9\u306E\u30C6\u30FC\u30DE\u306A\u3069\u306E\u5730\u7406\u30DE\u30C3\u30D7\u30FB\u30C6\u30FC\u30DE\u3078\u30C7\u30FC\u30BF\u3092\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059"},
      {GRAPH_BINDING_DESC, "\u30B0\u30E9\u30D5\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3078\u30C7\u30FC\u30BF\u3092\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059"},
      {GAUGE_BINDING_DESC, "\u30B2\u30FC\u30B8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3078\u30C7\u30FC\u30BF\u3092\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059"},
      {GANTT_BINDING_DESC, "\u30AC\u30F3\u30C8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3078\u30C7\u30FC\u30BF\u3092\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059"},
      {ATTR_BINDING_CLASS_SD_KEY, ATTR_BINDING_CLASS_SD},
      {ATTR_DEF_CLASS_SD_KEY, ATTR_DEF_CLASS_SD},
      {ATTR_CONTROLCLASS_SD_KEY, ATTR_CONTROLCLASS_SD},
      {ATTR_ID_SD_KEY, ATTR_ID_SD},
      {ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD},
      {ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD},
      {ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD},
      {ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD},
      {ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD},
      {ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD},
      {ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD},
      {ATTR_CUBIC_LEAFONLY_SD_KEY , "\u30EA\u30FC\u30D5\u30FB\u30EC\u30D9\u30EB\u306E\u30C7\u30FC\u30BF\u306E\u307F\u3092\u968E\u5C64\u554F\u5408\u305B\u306B\u8868\u793A\u3059\u308B\u304B\u3069\u3046\u304B\u3092\u6307\u5B9A\u3057\u307E\u3059"},
      {ATTR_GRAPH_TOTALLABEL_SD_KEY , "\u96C6\u8A08\u30E9\u30D9\u30EB"},
      {ATTR_GRAPH_TOTALLOCATION_SD_KEY , "\u96C6\u8A08\u30A2\u30A4\u30C6\u30E0\u306E\u4F4D\u7F6E"},
      {ATTR_GRAPH_TOTALTYPE_SD_KEY , "\u96C6\u8A08\u30BF\u30A4\u30D7"},
      {CORE_GROUP_KEY, "CORE_GROUP_KEY"},
      {ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"},
      {CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"},
      {"PROJECT_GANTT_DIALOG_TITLE","\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30AC\u30F3\u30C8\u306E\u4F5C\u6210"},
      {"PROJECT_GANTT_EDIT_DIALOG_TITLE","\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30AC\u30F3\u30C8\u306E\u7DE8\u96C6"},
      {"SCHEDULING_GANTT_DIALOG_TITLE","\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u30FB\u30AC\u30F3\u30C8\u306E\u4F5C\u6210"},
      {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE","\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u30FB\u30AC\u30F3\u30C8\u306E\u7DE8\u96C6"},
      {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE","\u30EA\u30BD\u30FC\u30B9\u4F7F\u7528\u7387\u30AC\u30F3\u30C8\u306E\u4F5C\u6210"},
      {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE","\u30EA\u30BD\u30FC\u30B9\u4F7F\u7528\u7387\u30AC\u30F3\u30C8\u306E\u7DE8\u96C6"},
      {"PROJECT_GANTT_DATA_SOURCE_LABEL","\u30BF\u30B9\u30AF\u30FB\u30C7\u30fc\u30BF\u30BD\u30FC\u30B9(&R):"},
      {"SCHEDULING_GANTT_DATA_SOURCE_LABEL","\u30EA\u30BD\u30FC\u30B9\u30fb\u30C7\u30fc\u30BF\u30BD\u30FC\u30B9(&R):"},
      {"PIVOT_TABLE_CREATE_BINDING_TITLE","\u30D4\u30dc\u30C3\u30c8\u30FB\u30c6\u30fc\u30d6\u30EB\u306E\u4F5C\u6210"},
      {"PIVOT_TABLE_EDIT_BINDING_TITLE","\u30D4\u30dc\u30C3\u30c8\u30FB\u30c6\u30fc\u30d6\u30EB\u306E\u7DE8\u96C6"},
      {"PIVOT_TABLE_DATA_SOURCE_LABEL","\u30D4\u30DC\u30C3\u30C8\u30FB\u30C6\u30FC\u30D6\u30EB\u306E\u30C7\u30FC\u30BF\u30BD\u30FC\u30B9(&S):"},
      {"GAUGE_CREATE_BINDING_TITLE","\u30b2\u30fc\u30b8\u306E\u4f5c\u6210"},
      {"GAUGE_EDIT_BINDING_TITLE","\u30b2\u30fc\u30b8\u306E\u7de8\u96c6"},
      {"GAUGE_DATA_SOURCE_LABEL","\u30b2\u30fc\u30b8\u306E\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9(&G):"},
      {"MAP_THEME_DATA_SOURCE_LABEL","\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9(&M):"},
      {"MAP_BAR_THEME_CREATE_BINDING_TITLE","\u68d2\u30b0\u30e9\u30d5\u30fb\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u4f5c\u6210"},
      {"MAP_BAR_THEME_EDIT_BINDING_TITLE","\u68d2\u30b0\u30e9\u30d5\u30fb\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_PIE_THEME_CREATE_BINDING_TITLE","\u5186\u30b0\u30e9\u30d5\u30fb\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u4f5c\u6210"},
      {"MAP_PIE_THEME_EDIT_BINDING_TITLE","\u5186\u30b0\u30e9\u30d5\u30fb\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_COLOR_THEME_CREATE_BINDING_TITLE","\u8272\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u4f5c\u6210"},
      {"MAP_COLOR_THEME_EDIT_BINDING_TITLE","\u8272\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_POINT_THEME_CREATE_BINDING_TITLE","\u70b9\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u4f5c\u6210"},
      {"MAP_POINT_THEME_EDIT_BINDING_TITLE","\u70b9\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE","\u4e8b\u524d\u5b9a\u7fa9\u3055\u308c\u305f\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306e\u4f5c\u6210"},
      {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE","\u4e8b\u524d\u5b9a\u7fa9\u3055\u308c\u305f\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_EDIT_BINDING_TITLE","\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u7de8\u96c6"},
      {"MAP_CREATE_BINDING_TITLE","\u30de\u30c3\u30d7\u30fb\u30c6\u30fc\u30de\u306E\u4f5c\u6210"},
      {"GRAPH_MF_CREATE_BINDING_TITLE","\u6df7\u5408\u983b\u5ea6\u306E\u4f5c\u6210"},
      {"GRAPH_MF_EDIT_BINDING_TITLE","\u6df7\u5408\u983b\u5ea6\u306E\u7de8\u96c6"},
      {"GRAPH_CREATE_BINDING_TITLE","\u30b0\u30e9\u30d5\u306E\u4f5c\u6210"},
      {"GRAPH_EDIT_BINDING_TITLE","\u30b0\u30e9\u30d5\u306E\u7de8\u96c6"},
      {"GRAPH_DATA_SOURCE_LABEL", "\u30b0\u30e9\u30d5\u306e\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9(&G):"},
  };
}
