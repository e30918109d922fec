/*
 * Supplies Turkish display text for data-visualization binding names, descriptions, attribute
 * short descriptions and dialog titles through the standard ListResourceBundle lookup, which calls
 * getContents and answers getString requests from the returned key/value rows. Most keys are
 * public static String fields whose text equals their own name, so callers can pass the field
 * instead of a literal. Some values are fetched from Res by index during class initialization, and
 * the rest are literal Turkish strings.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * The _tr suffix follows ResourceBundle naming, so the bundle family resolves to this class when a
 * Turkish locale is requested.
 */
public class DvtSchemaBundle_tr extends ListResourceBundle
{
  /**
   * These key fields are not final, so they are not compile-time constants. The contents table
   * copies their values when it is built, so a later assignment changes what callers pass but not
   * the keys already stored.
   */
  public static String DVT_BINDINGS_DISPLAY_NAME =
    "DVT_BINDINGS_DISPLAY_NAME"; //$NON-NLS-1$
  public static String ATTR_BINDING_CLASS_SD_KEY =
    "ATTR_BINDING_CLASS_SD_KEY"; //$NON-NLS-1$
  /**
   * Each _SD_KEY field holds its own name, and the table pairs it with the short-description value
   * of the matching name.
   */
  public static String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_CONTROLCLASS_SD_KEY =
    "ATTR_CONTROLCLASS_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY"; //$NON-NLS-1$

  public static String ATTR_AV_INITIALVALUE_SD_KEY =
      "ATTR_AV_INITIALVALUE_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_AV_APPLYVALIDATION_SD_KEY =
      "ATTR_AV_APPLYVALIDATION_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY =
      "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_AV_CONTROLCLASS_SD_KEY =
      "ATTR_AV_CONTROLCLASS_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_AV_NULLVALUEID_SD_KEY =
      "ATTR_AV_NULLVALUEID_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_AV_ITERBINDING_SD_KEY =
      "ATTR_AV_ITERBINDING_SD_KEY"; //$NON-NLS-1$


    public static String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY"; //$NON-NLS-1$

  /**
   * These four keys have no Res-backed value field; their Turkish text is written directly into
   * the contents table.
   */
  public static String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY"; //$NON-NLS-1$
  public static String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY"; //$NON-NLS-1$

  /**
   * Each value is read from Res once, when this class initializes, using the index shown. A later
   * change in what Res returns for that index does not reach this bundle.
   */
  public static String ATTR_BINDING_CLASS_SD = Res.getString(0);
  public static String ATTR_DEF_CLASS_SD = Res.getString(1);
  public static String ATTR_CONTROLCLASS_SD = Res.getString(2);
  public static String ATTR_ID_SD = Res.getString(3);

  /**
   * The index alone picks the text, so each field must keep its index to stay paired with the
   * right key.
   */
  public static String ATTR_AV_INITIALVALUE_SD = Res.getString(64);
  public static String ATTR_AV_APPLYVALIDATION_SD = Res.getString(65);
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD = Res.getString(66);
  public static String ATTR_AV_CONTROLCLASS_SD = Res.getString(67);
  public static String ATTR_AV_NULLVALUEID_SD = Res.getString(68);
  public static String ATTR_AV_ITERBINDING_SD = Res.getString(69);

  public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

  /**
   * These final fields are compile-time constants, so code that uses them gets the text inlined
   * when it is compiled. Changing the text here means those callers must be rebuilt to keep
   * matching the table.
   */
  public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING"; //$NON-NLS-1$0
  public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING"; //$NON-NLS-1$0
  public static final String GRAPH_BINDING = "GRAPH_BINDING"; //$NON-NLS-1$0
  public static final String GAUGE_BINDING = "GAUGE_BINDING"; //$NON-NLS-1$0
  public static final String GANTT_BINDING = "GANTT_BINDING"; //$NON-NLS-1$0

  public static final String PIVOT_TABLE_BINDING_DESC =
    "PIVOT_TABLE_BINDING_DESC"; //$NON-NLS-1$0
  public static final String MAP_THEME_BINDING_DESC =
    "MAP_THEME_BINDING_DESC"; //$NON-NLS-1$0
  public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC"; //$NON-NLS-1$0
  public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC"; //$NON-NLS-1$0
  public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC"; //$NON-NLS-1$0

  /**
   * Each group key is paired with its own name as the value, so looking up any of the three
   * returns the key text itself.
   */
  public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY"; //$NON-NLS-1$0
  public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY"; //$NON-NLS-1$0
  public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY"; //$NON-NLS-1$0

  /**
   * Returns the same static array on every call, not a copy, so a caller that edits a row changes
   * what later calls return.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows after the constant-keyed ones use string literals as keys, so a caller must pass the
   * exact literal, such as "GAUGE_EDIT_BINDING_TITLE", to get "Göstergeyi Düzenle". Static fields
   * initialize in textual order, and this field is declared after every field it reads. Moving it
   * above them would leave the non-final key and Res fields null here, and ListResourceBundle
   * throws a NullPointerException for a null key or value when it loads the table.
   */
  private static final Object[][] contents =
    { { DVT_BINDINGS_DISPLAY_NAME, "ADF Veri Görselleştirme Bağlamaları" }, //$NON-NLS-1$
      { PIVOT_TABLE_BINDING, "Özet Tablo" }, //$NON-NLS-1$
      { MAP_THEME_BINDING, "Harita Teması" }, //$NON-NLS-1$
      { GRAPH_BINDING, "Grafik" },
      { GAUGE_BINDING, "Gösterge" }, //$NON-NLS-1$
      { GANTT_BINDING, "Gantt" }, //$NON-NLS-1$
      { PIVOT_TABLE_BINDING_DESC,
        "Verileri Özet Tablosu bileşenine bağla" }, //$NON-NLS-1$
      { MAP_THEME_BINDING_DESC,
        "Verileri, Çubuk Grafiği, Renk, Pasta G rafiği ve Nokta temalarını da içeren Coğrafi Harita Temalarına bağla" }, //$NON-NLS-1$
      { GRAPH_BINDING_DESC, "Verileri Grafik bileşenine bağla" }, //$NON-NLS-1$
      { GAUGE_BINDING_DESC, "Verileri Gösterge bileşenine bağla" }, //$NON-NLS-1$
      { GANTT_BINDING_DESC, "Verileri Gantt bileşenine bağla" }, //$NON-NLS-1$
      { ATTR_BINDING_CLASS_SD_KEY , ATTR_BINDING_CLASS_SD},
      { ATTR_DEF_CLASS_SD_KEY , ATTR_DEF_CLASS_SD},
      { ATTR_CONTROLCLASS_SD_KEY , ATTR_CONTROLCLASS_SD},
      { ATTR_ID_SD_KEY , ATTR_ID_SD},
      { ATTR_AV_INITIALVALUE_SD_KEY , ATTR_AV_INITIALVALUE_SD},
      { ATTR_AV_APPLYVALIDATION_SD_KEY , ATTR_AV_APPLYVALIDATION_SD},
      { ATTR_AV_CHANGEEVENTPOLICY_SD_KEY , ATTR_AV_CHANGEEVENTPOLICY_SD},
      { ATTR_AV_CONTROLCLASS_SD_KEY , ATTR_AV_CONTROLCLASS_SD},
      { ATTR_AV_NULLVALUEID_SD_KEY , ATTR_AV_NULLVALUEID_SD},
      { ATTR_AV_ITERBINDING_SD_KEY , ATTR_AV_ITERBINDING_SD},
      { ATTR_IS_DYNAMIC_SD_KEY , ATTR_IS_DYNAMIC_SD},
      { ATTR_CUBIC_LEAFONLY_SD_KEY , "Hiyerarşik bir sorguda sadece alt düzey verilerin gösterileceğini belirtir"},
      { ATTR_GRAPH_TOTALLABEL_SD_KEY , "Birleştirme etiketi"},
      { ATTR_GRAPH_TOTALLOCATION_SD_KEY , "Birleştirme öğesi konumu"},
      { ATTR_GRAPH_TOTALTYPE_SD_KEY , "Birleştirme türü"},
      { CORE_GROUP_KEY, "CORE_GROUP_KEY" },
      { ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"},
      { CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"},
    // Gantt
    {"PROJECT_GANTT_DIALOG_TITLE", "Proje Gantt'ı Yarat"},
    {"PROJECT_GANTT_EDIT_DIALOG_TITLE", "Proje Gantt'ını Düzenle"},
    {"SCHEDULING_GANTT_DIALOG_TITLE", "Zamanlama Gantt'ı Yarat"},
    {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Zamanlama Gantt'ını Düzenle"},
    {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Kaynak Kullanım Gantt'ı Yarat"},
    {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Kaynak Kullanım Gantt'ını Düzenle"},
    {"PROJECT_GANTT_DATA_SOURCE_LABEL", "İş &Veri Kaynağı:"},
    {"SCHEDULING_GANTT_DATA_SOURCE_LABEL", "&Kaynak Veri Kaynağı:"},
    // Pivot Table
    {"PIVOT_TABLE_CREATE_BINDING_TITLE", "Özet Tablo Yarat"},
    {"PIVOT_TABLE_EDIT_BINDING_TITLE", "Özet Tabloyu Düzenle"},
    {"PIVOT_TABLE_DATA_SOURCE_LABEL", "Özet &Tablo Veri Kaynağı:"},
    // Gauge
    {"GAUGE_CREATE_BINDING_TITLE", "Gösterge Yarat"},
    {"GAUGE_EDIT_BINDING_TITLE", "Göstergeyi Düzenle"},
    {"GAUGE_DATA_SOURCE_LABEL", "&Gösterge Veri Kaynağı:"},
    // Map Themes
    {"MAP_THEME_DATA_SOURCE_LABEL", "&Harita Teması Veri Kaynağı:"},
    { "MAP_BAR_THEME_CREATE_BINDING_TITLE", "Çubuk Grafik Harita Teması Yarat" },
    { "MAP_BAR_THEME_EDIT_BINDING_TITLE", "Çubuk Grafik Harita Temasını Düzenle" },
    { "MAP_PIE_THEME_CREATE_BINDING_TITLE", "Pasta Grafik Harita Teması Yarat" },
    { "MAP_PIE_THEME_EDIT_BINDING_TITLE", "Pasta Grafik Harita Temasını Düzenle" },
    { "MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Renkli Harita Teması Yarat" },
    { "MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Renkli Harita Temasını Düzenle" },
    { "MAP_POINT_THEME_CREATE_BINDING_TITLE", "Nokta Harita Teması Yarat" },
    { "MAP_POINT_THEME_EDIT_BINDING_TITLE", "Nokta Harita Temasını Düzenle" },
    { "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Önceden Tanımlanmış Harita Teması Yarat" },
    { "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Önceden Tanımlanmış Harita Temasını Düzenle" },
    { "MAP_EDIT_BINDING_TITLE", "Harita Temasını Düzenle"},
    { "MAP_CREATE_BINDING_TITLE", "Harita Teması Yarat"},

    //Graph
    {"GRAPH_MF_CREATE_BINDING_TITLE", "Karışık Frekans Yarat"},
    {"GRAPH_MF_EDIT_BINDING_TITLE", "Karışık Frekansı Düzenle"},
    {"GRAPH_CREATE_BINDING_TITLE", "Grafik Yarat"},
    {"GRAPH_EDIT_BINDING_TITLE", "Grafiği Düzenle"},
    {"GRAPH_DATA_SOURCE_LABEL", "&Grafik Veri Kaynağı:"},
    };
}
