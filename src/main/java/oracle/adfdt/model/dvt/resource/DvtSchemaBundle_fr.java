/*
 * Supplies a ListResourceBundle for the fr locale. Its lookup table pairs string keys with display
 * text for data-visualization binding types, their descriptions, attribute descriptions, attribute
 * groups, and dialog titles and labels. Each public key constant holds its own name as its value,
 * so callers can look text up without typing literals. Some values are fetched once from Res by
 * index while the class initializes, and the table declared last copies them, so the order of the
 * static fields matters.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * The inherited getString and getObject call getContents to fill their lookup, so every row of the
 * table is reachable through the standard ResourceBundle API once this bundle is loaded.
 */
public class DvtSchemaBundle_fr extends ListResourceBundle {

  /**
   * A public no-argument constructor is what ResourceBundle.getBundle needs to instantiate the
   * bundle reflectively.
   */
  public DvtSchemaBundle_fr() {
  }

  /**
   * Hands back the shared static array itself, not a copy, so every call returns the same object.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * These key constants are neither private nor final. The table already holds the original
   * strings, so reassigning one of these fields after class initialization would not change the
   * table. For example, ATTR_ID_SD_KEY is the text "ATTR_ID_SD_KEY", and that text stays the key
   * in the table whatever the field later holds.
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
   * Each of these values is read from Res once, during class initialization, by a numeric index.
   * The indexes are not contiguous (0 to 3, 64 to 69, then 115), and each must match the slot Res
   * holds for that text.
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
   * This field must stay declared above contents. Static fields initialize in textual order, so a
   * field declared after the table would still be null when the table copies it.
   */
  public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

  /**
   * Unlike the _SD_KEY constants, these are final with literal values, so the compiler inlines
   * them into callers. As before, each holds its own name.
   */
  public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
  public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
  public static final String GRAPH_BINDING = "GRAPH_BINDING";
  public static final String GAUGE_BINDING = "GAUGE_BINDING";
  public static final String GANTT_BINDING = "GANTT_BINDING";
  /**
   * There is one _DESC key per binding type, five in all, matching the five binding keys above.
   */
  public static final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
  public static final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
  public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
  public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
  public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";
  // Attribute Group Values for Property Inspector
  public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
  /**
   * In the table these group keys map to their own names, so a lookup returns the untranslated key
   * text rather than French wording.
   */
  public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
  public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";



  /**
   * The table is built once when the class initializes, after every field above. The first eleven
   * rows name and describe the binding types. The attribute rows reuse the Res-derived strings,
   * except for four descriptions that are written out inline. The dialog title and label rows use
   * string literals as keys, so callers must spell them exactly, such as
   * "GAUGE_EDIT_BINDING_TITLE". For a key that is not found here or in any parent bundle,
   * getString throws MissingResourceException.
   */
  static private final Object[][] contents =
   {
      { DVT_BINDINGS_DISPLAY_NAME, "Liaisons de visualisation de donn\u00e9es ADF"},
      { PIVOT_TABLE_BINDING, "Tableau crois\u00e9 dynamique"},
      { MAP_THEME_BINDING, "Th\u00e8me de carte"},
      { GRAPH_BINDING, "Graphique"},
      { GAUGE_BINDING, "Jauge"},
      { GANTT_BINDING, "Graphique de Gantt"},
      { PIVOT_TABLE_BINDING_DESC, "Lier les donn\u00e9es \u00e0 un composant Tableau crois\u00e9 dynamique"},
      { MAP_THEME_BINDING_DESC, "Lier les donn\u00e9es \u00e0 des th\u00e8mes de carte g\u00e9ographique, y compris des th\u00e8mes de graphique \u00e0 barres, de couleur, \u00e0 secteurs et \u00e0 points"},
      { GRAPH_BINDING_DESC, "Lier les donn\u00e9es \u00e0 un composant Graphique"},
      { GAUGE_BINDING_DESC, "Lier les donn\u00e9es \u00e0 un composant Jauge"},
      { GANTT_BINDING_DESC, "Lier les donn\u00e9es \u00e0 un composant Graphique de Gantt"},
      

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
      { ATTR_CUBIC_LEAFONLY_SD_KEY, "Indique si seules les donn\u00e9es de niveau feuille doivent \u00eatre affich\u00e9es dans une requ\u00eate hi\u00e9rarchique"},
      { ATTR_GRAPH_TOTALLABEL_SD_KEY, "Libell\u00e9 d'agr\u00e9gation"},
      { ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Emplacement d'\u00e9l\u00e9ment agr\u00e9g\u00e9"},
      { ATTR_GRAPH_TOTALTYPE_SD_KEY, "Type d'agr\u00e9gation"},

      //PI attribute groups
      {CORE_GROUP_KEY, "CORE_GROUP_KEY"},
      {ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"},
      {CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"},

      // PropDlg Titles
      {"PROJECT_GANTT_DIALOG_TITLE",  "Cr\u00e9er un graphique de Gantt projet"},
      {"PROJECT_GANTT_EDIT_DIALOG_TITLE",  "Modifier un graphique de Gantt projet"},
      {"SCHEDULING_GANTT_DIALOG_TITLE",  "Cr\u00e9er un graphique de Gantt programmation"},
      {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE",  "Modifier un graphique de Gantt programmation"},
      {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE",  "Cr\u00e9er un graphique de Gantt utilisation de ressources"},
      {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE",  "Modifier un graphique de Gantt utilisation de ressources"},

      {"PROJECT_GANTT_DATA_SOURCE_LABEL",  "Sou&rce de donn\u00e9es de t\u00e2che :"},
      {"SCHEDULING_GANTT_DATA_SOURCE_LABEL",  "Source de donn\u00e9es de &ressource :"},

      {"PIVOT_TABLE_CREATE_BINDING_TITLE",  "Cr\u00e9er un tableau crois\u00e9 dynamique"},
      {"PIVOT_TABLE_EDIT_BINDING_TITLE",  "Modifier un tableau crois\u00e9 dynamique"},

      {"PIVOT_TABLE_DATA_SOURCE_LABEL",  "&Source de donn\u00e9es de tableau crois\u00e9 dynamique :"},

      {"GAUGE_CREATE_BINDING_TITLE",  "Cr\u00e9er une jauge"},
      {"GAUGE_EDIT_BINDING_TITLE",  "Modifier une jauge"},

      {"GAUGE_DATA_SOURCE_LABEL",  "Source de donn\u00e9es de &jauge :"},

      {"MAP_THEME_DATA_SOURCE_LABEL",  "Source de donn\u00e9es de th\u00e8me de &carte :"},

      {"MAP_BAR_THEME_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte de graphique \u00e0 barres"},
      {"MAP_BAR_THEME_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte de graphique \u00e0 barres"},

      {"MAP_PIE_THEME_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte de graphique \u00e0 secteurs"},
      {"MAP_PIE_THEME_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte de graphique \u00e0 secteurs"},

      {"MAP_COLOR_THEME_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte de couleur"},
      {"MAP_COLOR_THEME_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte de couleur"},

      {"MAP_POINT_THEME_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte de point"},
      {"MAP_POINT_THEME_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte de point"},

      {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte pr\u00e9d\u00e9fini"},
      {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte pr\u00e9d\u00e9fini"},

      {"MAP_EDIT_BINDING_TITLE",  "Modifier un th\u00e8me de carte"},
      {"MAP_CREATE_BINDING_TITLE",  "Cr\u00e9er un th\u00e8me de carte"},

      {"GRAPH_MF_CREATE_BINDING_TITLE",  "Cr\u00e9er une fr\u00e9quence mixte"},
      {"GRAPH_MF_EDIT_BINDING_TITLE",  "Modifier une fr\u00e9quence mixte"},

      {"GRAPH_CREATE_BINDING_TITLE",  "Cr\u00e9er un graphique"},
      {"GRAPH_EDIT_BINDING_TITLE",  "Modifier un graphique"},

      {"GRAPH_DATA_SOURCE_LABEL",  "Source de donn\u00e9es de &graphique :"},

      

    };
}
