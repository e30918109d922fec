/*
 * Supplies Hebrew-locale text for the data-visualization binding tooling as a ListResourceBundle,
 * where every lookup by key is answered from one static table of key and text pairs returned by
 * getContents. Most keys are public String fields whose value is their own name, so callers can
 * pass the field instead of a literal; other keys appear only as literals inside the table. Eleven
 * description values are fetched from Res by index when the class initializes and are then copied
 * into that table, so their declarations must stay above it.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * The _iw suffix follows ResourceBundle's naming rule of base name plus locale, so getBundle can
 * select this class for a locale whose language code is iw. No instance state is kept; all text
 * lives in the shared static table.
 */
public class DvtSchemaBundle_iw extends ListResourceBundle {
   /**
    * Each key field holds its own name as text. These fields are not final, so other code could
    * reassign them, but the table has already stored the original strings, and a later
    * reassignment changes the field, not the stored key.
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
   public static String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY";
   public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
   public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
   public static String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY";
   
   /**
    * Resolved through Res once, during class initialization, using the index shown. Each result
    * becomes the value paired with the matching _KEY field in the table, and ListResourceBundle
    * throws NullPointerException while building its lookup if any value is null.
    */
   public static String ATTR_BINDING_CLASS_SD = Res.getString(0);
   
   public static String ATTR_DEF_CLASS_SD = Res.getString(1);
   public static String ATTR_CONTROLCLASS_SD = Res.getString(2);
   public static String ATTR_ID_SD = Res.getString(3);
   public static String ATTR_AV_INITIALVALUE_SD = Res.getString(64);
   public static String ATTR_AV_APPLYVALIDATION_SD = Res.getString(65);
   public static String ATTR_AV_CHANGEEVENTPOLICY_SD = Res.getString(66);
   public static String ATTR_AV_CONTROLCLASS_SD = Res.getString(67);
   public static String ATTR_AV_NULLVALUEID_SD = Res.getString(68);
   public static String ATTR_AV_ITERBINDING_SD = Res.getString(69);
   /**
    * This is the last value taken from Res. The leaf-only and graph-total _KEY fields declared
    * above have no matching field; their text is written directly into the table instead.
    */
   public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);
   
   /**
    * Unlike the fields above, these are compile-time constants, so callers inline their text into
    * their own class files. Changing a value therefore takes effect in a caller only after that
    * caller is recompiled.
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
    * In the table each of these three group keys maps to its own name, so a lookup returns the key
    * text itself rather than translated wording.
    */
   public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
   public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
   public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

   /**
    * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
    * constructor, so this constructor must stay public.
    */
   public DvtSchemaBundle_iw()
   {
   }

   /**
    * Hands back the shared static array itself, not a copy. ListResourceBundle reads it when it
    * first builds its key map, and each row must be exactly a key followed by its value.
    */
   @Override
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Each row pairs a key with its text. Rows for the _KEY fields take their text from the
    * Res-derived fields, while the literal-keyed rows for dialog titles and data-source labels
    * carry their text inline. An ampersand inside a label is part of the stored value and is
    * returned verbatim. The table must stay declared after every static field it names: referring
    * to a later-declared static field by simple name here is rejected as an illegal forward
    * reference, and static initializers run in textual order.
    */
   private static final Object[][] contents =
   {
      {DVT_BINDINGS_DISPLAY_NAME, "ADF \u05db\u05e8\u05d9\u05db\u05d5\u05ea \u05ea\u05e6\u05d5\u05d2\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd"},
      {PIVOT_TABLE_BINDING, "טבלת ציר"},
      {MAP_THEME_BINDING, "נושא מפה"},
      {GRAPH_BINDING, "תרשים"},
      {GAUGE_BINDING, "שעון"},
      {GANTT_BINDING, "תרשים גאנט"},
      {PIVOT_TABLE_BINDING_DESC, "\u05db\u05e8\u05d9\u05db\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05dc\u05e8\u05db\u05d9\u05d1 \u05d8\u05d1\u05dc\u05ea \u05e6\u05d9\u05e8"},
      {MAP_THEME_BINDING_DESC, "\u05db\u05e8\u05d9\u05db\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05dc\u05e0\u05d5\u05e9\u05d0\u05d9 \u05de\u05e4\u05d4 \u05d2\u05d9\u05d0\u05d5\u05d2\u05e8\u05e4\u05d9\u05ea, \u05db\u05d5\u05dc\u05dc \u05e0\u05d5\u05e9\u05d0\u05d9\u05dd \u05e9\u05dc \u05ea\u05e8\u05e9\u05d9\u05dd \u05e2\u05de\u05d5\u05d3\u05d5\u05ea, \u05e6\u05d1\u05e2, \u05ea\u05e8\u05e9\u05d9\u05dd \u05e2\u05d5\u05d2\u05d4 \u05d5\u05e0\u05e7\u05d5\u05d3\u05d4."},
      {GRAPH_BINDING_DESC, "\u05db\u05e8\u05d9\u05db\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05dc\u05e8\u05db\u05d9\u05d1 \u05ea\u05e8\u05e9\u05d9\u05dd"},
      {GAUGE_BINDING_DESC, "\u05db\u05e8\u05d9\u05db\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05dc\u05e8\u05db\u05d9\u05d1 \u05e9\u05e2\u05d5\u05df"},
      {GANTT_BINDING_DESC, "\u05db\u05e8\u05d9\u05db\u05ea \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05dc\u05e8\u05db\u05d9\u05d1 \u05ea\u05e8\u05e9\u05d9\u05dd \u05d2\u05d0\u05e0\u05d8"},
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
      {ATTR_CUBIC_LEAFONLY_SD_KEY, "\u05de\u05e6\u05d9\u05d9\u05df \u05d0\u05dd \u05d9\u05e9 \u05dc\u05d4\u05e6\u05d9\u05d2 \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05d1\u05e8\u05de\u05ea \u05e2\u05dc\u05d4 \u05d1\u05dc\u05d1\u05d3 \u05d1\u05e9\u05d0\u05d9\u05dc\u05ea\u05d0 \u05d4\u05d9\u05e8\u05e8\u05db\u05d9\u05ea."},
      {ATTR_GRAPH_TOTALLABEL_SD_KEY, "\u05e8\u05de\u05ea \u05e6\u05d1\u05d9\u05e8\u05d4"},
      {ATTR_GRAPH_TOTALLOCATION_SD_KEY, "\u05de\u05d9\u05e7\u05d5\u05dd \u05e4\u05e8\u05d9\u05d8 \u05e6\u05d1\u05d9\u05e8\u05d4"},
      {ATTR_GRAPH_TOTALTYPE_SD_KEY, "\u05e1\u05d5\u05d2 \u05e6\u05d1\u05d9\u05e8\u05d4"},
      {CORE_GROUP_KEY, "CORE_GROUP_KEY"},
      {ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"},
      {CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"},
      {"PROJECT_GANTT_DIALOG_TITLE", "צור גאנט לפרויקט"},
      {"PROJECT_GANTT_EDIT_DIALOG_TITLE", "ערוך גאנט לפרויקט"},
      
      {"SCHEDULING_GANTT_DIALOG_TITLE", "צור גאנט לתזמון"},
      {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "ערוך גאנט לתזמון"},
      
      {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "צור גאנט לניצולת משאבים"},
      {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "ערוך גאנט לניצולת משאבים"},
      
      {"PROJECT_GANTT_DATA_SOURCE_LABEL", "מקור &נתונים של משימה:"},
      {"SCHEDULING_GANTT_DATA_SOURCE_LABEL", "מקור נתונים של &משאב:"},
          {"PIVOT_TABLE_CREATE_BINDING_TITLE", "צור טבלת ציר"},
          {"PIVOT_TABLE_EDIT_BINDING_TITLE", "ערוך טבלת ציר"},
          {"PIVOT_TABLE_DATA_SOURCE_LABEL", "מקור נתונים של &טבלת ציר:"},
          {"GAUGE_CREATE_BINDING_TITLE", "צור שעון"},
          {"GAUGE_EDIT_BINDING_TITLE", "ערוך שעון"},
          {"GAUGE_DATA_SOURCE_LABEL", "מקור נ&תונים של שעון:"},
          {"MAP_THEME_DATA_SOURCE_LABEL", "מקור נתונים של נו&שא מפה:"},
          {"MAP_BAR_THEME_CREATE_BINDING_TITLE", "צור נושא של מפת תרשים עמודות"},
          {"MAP_BAR_THEME_EDIT_BINDING_TITLE", "ערוך נושא של מפת תרשים עמודות"},
          {"MAP_PIE_THEME_CREATE_BINDING_TITLE", "צור נושא של מפת תרשים עוגה"},
          {"MAP_PIE_THEME_EDIT_BINDING_TITLE", "ערוך נושא של מפת תרשים עוגה"},
          {"MAP_COLOR_THEME_CREATE_BINDING_TITLE", "צור נושא של מפת צבע"},
          {"MAP_COLOR_THEME_EDIT_BINDING_TITLE", "ערוך נושא של מפת צבע"},
          {"MAP_POINT_THEME_CREATE_BINDING_TITLE", "צור נושא של מפת נקודות"},
          {"MAP_POINT_THEME_EDIT_BINDING_TITLE", "ערוך נושא של מפת נקודות"},
          {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "\u05e6\u05d5\u05e8 \u05e0\u05d5\u05e9\u05d0 \u05de\u05d5\u05d2\u05d3\u05e8 \u05de\u05e8\u05d0\u05e9 \u05e9\u05dc \u05de\u05e4\u05d4"},
          {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "\u05e2\u05e8\u05d5\u05da \u05e0\u05d5\u05e9\u05d0 \u05de\u05d5\u05d2\u05d3\u05e8 \u05de\u05e8\u05d0\u05e9 \u05e9\u05dc \u05de\u05e4\u05d4"},
          {"MAP_EDIT_BINDING_TITLE", "ערוך נושא מפה"},
          {"MAP_CREATE_BINDING_TITLE", "צור נושא של מפה"},
          {"GRAPH_MF_CREATE_BINDING_TITLE", "צור תדירות מעורבת"},
          {"GRAPH_MF_EDIT_BINDING_TITLE", "ערוך תדירות מעורבת"},
          {"GRAPH_CREATE_BINDING_TITLE", "יצירת תרשים"},
          {"GRAPH_EDIT_BINDING_TITLE", "עריכת תרשים"},
          {"GRAPH_DATA_SOURCE_LABEL", "מקור נתונים של ת&רשים:"}
          
          
   };
}
