/*
 * Supplies Portuguese display strings to Java's ResourceBundle lookup by returning a fixed
 * key-to-text table from getContents. Most keys are constants whose value equals their own name,
 * and callers look text up with those keys. Other keys appear only as string literals inside the
 * table. Several values are not written here but are fetched from Res by numeric index when the
 * class initializes, then copied into the table. Static fields initialize top to bottom, so every
 * field the table reads must be declared above it.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * Extends ListResourceBundle, which reads getContents on first lookup and serves later getString
 * calls from its own cached map.
 */
public class DvtSchemaBundle_pt_BR extends ListResourceBundle
{
  /**
   * Kept public and argument-free because ResourceBundle.getBundle creates bundle classes
   * reflectively through a public no-argument constructor.
   */
  public DvtSchemaBundle_pt_BR()
  {
  }


  /**
   * Each *_KEY field holds its own name as its value, so the lookup key and the constant that
   * names it are the same text. These fields are not final, so they are not compile-time constants
   * and are read only when the class initializes.
   */
  public  static String DVT_BINDINGS_DISPLAY_NAME           = "DVT_BINDINGS_DISPLAY_NAME";

  public  static String ATTR_BINDING_CLASS_SD_KEY           = "ATTR_BINDING_CLASS_SD_KEY";

  public  static String ATTR_DEF_CLASS_SD_KEY               = "ATTR_DEF_CLASS_SD_KEY";

  public  static String ATTR_CONTROLCLASS_SD_KEY            = "ATTR_CONTROLCLASS_SD_KEY";

  public  static String ATTR_ID_SD_KEY                      = "ATTR_ID_SD_KEY";

  public  static String ATTR_AV_INITIALVALUE_SD_KEY         = "ATTR_AV_INITIALVALUE_SD_KEY";

  public  static String ATTR_AV_APPLYVALIDATION_SD_KEY      = "ATTR_AV_APPLYVALIDATION_SD_KEY";

  public  static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY    = "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";


  public  static String ATTR_AV_CONTROLCLASS_SD_KEY         = "ATTR_AV_CONTROLCLASS_SD_KEY";

  public  static String ATTR_AV_NULLVALUEID_SD_KEY          = "ATTR_AV_NULLVALUEID_SD_KEY";

  public  static String ATTR_AV_ITERBINDING_SD_KEY          = "ATTR_AV_ITERBINDING_SD_KEY";

  public  static String ATTR_IS_DYNAMIC_SD_KEY              = "ATTR_IS_DYNAMIC_SD_KEY";

  /**
   * These four keys get their text written directly in contents, unlike the earlier _SD_KEY
   * entries, whose text comes from Res.
   */
  public  static String ATTR_CUBIC_LEAFONLY_SD_KEY          = "ATTR_CUBIC_LEAFONLY_SD_KEY";

  public  static String ATTR_GRAPH_TOTALLABEL_SD_KEY        = "ATTR_GRAPH_TOTALLABEL_SD_KEY";

  public  static String ATTR_GRAPH_TOTALLOCATION_SD_KEY     = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";

  public  static String ATTR_GRAPH_TOTALTYPE_SD_KEY         = "ATTR_GRAPH_TOTALTYPE_SD_KEY";

  /**
   * Resolved once, when the class initializes, by asking Res for the string at this index. If that
   * call throws, class initialization fails and the bundle cannot be loaded at all.
   */
  public  static String ATTR_BINDING_CLASS_SD               = Res.getString(0);


  public  static String ATTR_DEF_CLASS_SD                   = Res.getString(1);


  public  static String ATTR_CONTROLCLASS_SD                = Res.getString(2);


  public  static String ATTR_ID_SD                          = Res.getString(3);


  /**
   * Same pattern as above, and ATTR_IS_DYNAMIC_SD below also comes from Res. These values are
   * copied into contents when the array is built, so assigning a new string to one of these public
   * fields later does not change what the bundle returns.
   */
  public  static String ATTR_AV_INITIALVALUE_SD             = Res.getString(64);

  public  static String ATTR_AV_APPLYVALIDATION_SD          = Res.getString(65);

  public  static String ATTR_AV_CHANGEEVENTPOLICY_SD        = Res.getString(66);

  public  static String ATTR_AV_CONTROLCLASS_SD             = Res.getString(67);


  public  static String ATTR_AV_NULLVALUEID_SD              = Res.getString(68);

  public  static String ATTR_AV_ITERBINDING_SD              = Res.getString(69);

  public  static String ATTR_IS_DYNAMIC_SD                  = Res.getString(115);

  /**
   * Unlike the fields above, these are final String constants initialized with literals, so the
   * compiler inlines them and their position relative to contents does not matter.
   */
  public final static String PIVOT_TABLE_BINDING =  "PIVOT_TABLE_BINDING";

  public final static String MAP_THEME_BINDING =  "MAP_THEME_BINDING";

  public final static String GRAPH_BINDING =  "GRAPH_BINDING";

  public final static String GAUGE_BINDING =  "GAUGE_BINDING";

  public final static String GANTT_BINDING =  "GANTT_BINDING";

  public final static String PIVOT_TABLE_BINDING_DESC =  "PIVOT_TABLE_BINDING_DESC";

  public final static String MAP_THEME_BINDING_DESC =  "MAP_THEME_BINDING_DESC";

  public final static String GRAPH_BINDING_DESC =  "GRAPH_BINDING_DESC";

  public final static String GAUGE_BINDING_DESC =  "GAUGE_BINDING_DESC";

  public final static String GANTT_BINDING_DESC =  "GANTT_BINDING_DESC";

  /**
   * Group keys map to themselves in contents, so getString(CORE_GROUP_KEY) returns the text
   * "CORE_GROUP_KEY" rather than translated text.
   */
  public final static String CORE_GROUP_KEY =  "CORE_GROUP_KEY";

  public final static String ADVANCED_GROUP_KEY =  "ADVANCED_GROUP_KEY";

  public final static String CHANGEEVENT_GROUP_KEY =  "CHANGEEVENT_GROUP_KEY";

  /**
   * Returns the shared static array itself, not a copy; the parent class reads it to build its
   * lookup map.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

  /**
   * Must stay below every non-final field it reads. If it were declared first, entries such as
   * ATTR_BINDING_CLASS_SD would still be null when the array is built, and ListResourceBundle
   * throws NullPointerException on a null key or value when it loads the table. Each row is a
   * {key, value} pair. Rows with literal keys, such as "GRAPH_DATA_SOURCE_LABEL", have no
   * constant, so callers must repeat the exact text. A later row with the same key replaces an
   * earlier one in the parent's map.
   */
  private static final Object [][] contents =
  {
    {DVT_BINDINGS_DISPLAY_NAME,"Vincula\u00E7\u00F5es para Visualiza\u00E7\u00E3o de Dados ADF"},

    {PIVOT_TABLE_BINDING, "Tabela de Piv\u00F4s"},

    {MAP_THEME_BINDING, "Tema do Mapa"},

    {GRAPH_BINDING, "Gr\u00E1fico"},

    {GAUGE_BINDING, "Gauge"},

    {GANTT_BINDING, "Gantt"},

    {PIVOT_TABLE_BINDING_DESC, "Vincular dados com o componente Tabela de Piv\u00F4s"},

    {MAP_THEME_BINDING_DESC, "Vincular dados com os Temas do Mapa Geogr\u00E1fico incluindo temas do Gr\u00E1fico de Barras, da Cor, do Gr\u00E1fico de Pizza e do Ponto"},

    {GRAPH_BINDING_DESC, "Vincular dados com o componente Gr\u00E1fico"},

    {GAUGE_BINDING_DESC, "Vincular dados com o componente Gauge"},

    {GANTT_BINDING_DESC, "Vincular dados com o componente Gantt"},

    {ATTR_BINDING_CLASS_SD_KEY,ATTR_BINDING_CLASS_SD},

    {ATTR_DEF_CLASS_SD_KEY,ATTR_DEF_CLASS_SD},

    {ATTR_CONTROLCLASS_SD_KEY,ATTR_CONTROLCLASS_SD},

    {ATTR_ID_SD_KEY,ATTR_ID_SD},

    {ATTR_AV_INITIALVALUE_SD_KEY,ATTR_AV_INITIALVALUE_SD},

    {ATTR_AV_APPLYVALIDATION_SD_KEY,ATTR_AV_APPLYVALIDATION_SD},

    {ATTR_AV_CHANGEEVENTPOLICY_SD_KEY,ATTR_AV_CHANGEEVENTPOLICY_SD},


    {ATTR_AV_CONTROLCLASS_SD_KEY,ATTR_AV_CONTROLCLASS_SD},

    {ATTR_AV_NULLVALUEID_SD_KEY,ATTR_AV_NULLVALUEID_SD},

    {ATTR_AV_ITERBINDING_SD_KEY,ATTR_AV_ITERBINDING_SD},

    {ATTR_IS_DYNAMIC_SD_KEY,ATTR_IS_DYNAMIC_SD},

    {ATTR_CUBIC_LEAFONLY_SD_KEY, "Especifica se somente dados em n\u00EDvel de folha devem ser mostrados na consulta hier\u00E1rquica"},

    {ATTR_GRAPH_TOTALLABEL_SD_KEY, "Label de agrega\u00E7\u00E3o"},

    {ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Localiza\u00E7\u00E3o do item agregado"},

    {ATTR_GRAPH_TOTALTYPE_SD_KEY, "Tipo de agrega\u00E7\u00E3o"},

    {CORE_GROUP_KEY,"CORE_GROUP_KEY"},

    {ADVANCED_GROUP_KEY,"ADVANCED_GROUP_KEY"},

    {CHANGEEVENT_GROUP_KEY,"CHANGEEVENT_GROUP_KEY"},

     {"PROJECT_GANTT_DIALOG_TITLE", "Criar Projeto Gantt"},

     {"PROJECT_GANTT_EDIT_DIALOG_TITLE", "Editar Projeto Gantt"},

     {"SCHEDULING_GANTT_DIALOG_TITLE", "Criar Programa\u00E7\u00E3o Gantt"},

     {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Editar Gantt de Programa\u00E7\u00E3o"},

     {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Criar Gantt de Utiliza\u00E7\u00E3o de Recursos"},

     {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Editar Gantt de Utiliza\u00E7\u00E3o de Recursos"},

     {"PROJECT_GANTT_DATA_SOURCE_LABEL", "O&rigem dos Dados da Tarefa:"},

     {"SCHEDULING_GANTT_DATA_SOURCE_LABEL", "Origem de Dados do &Recurso:"},

     {"PIVOT_TABLE_CREATE_BINDING_TITLE", "Criar Tabela de Piv\u00F4s"},

     {"PIVOT_TABLE_EDIT_BINDING_TITLE", "Editar Tabela de Piv\u00F4s"},

     {"PIVOT_TABLE_DATA_SOURCE_LABEL", "Origem de Dado&s da Tabela de Piv\u00F4s:"},

     {"GAUGE_CREATE_BINDING_TITLE", "Criar Gauge"},

     {"GAUGE_EDIT_BINDING_TITLE", "Editar Gauge"},

     {"GAUGE_DATA_SOURCE_LABEL", "Origem de Dados de &Gauge:"},

     {"MAP_THEME_DATA_SOURCE_LABEL", "Origem de Dados do Tema do &Mapa:"},

     {"MAP_BAR_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa do Gr\u00E1fico de Barras"},

     {"MAP_BAR_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa do Gr\u00E1fico de Barras"},

     {"MAP_PIE_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa de Gr\u00E1ficos de Pizza"},

     {"MAP_PIE_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa do Gr\u00E1fico de Pizza"},

     {"MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa de Cores"},

     {"MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa de Cores"},

     {"MAP_POINT_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa de Ponto"},

     {"MAP_POINT_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa de Pontos"},

     {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa Predefinido"},

     {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa Predefinido"},

     {"MAP_EDIT_BINDING_TITLE", "Editar Tema do Mapa"},

     {"MAP_CREATE_BINDING_TITLE", "Criar Tema do Mapa"},

     {"GRAPH_MF_CREATE_BINDING_TITLE", "Criar Frequ\u00EAncia Mista"},

     {"GRAPH_MF_EDIT_BINDING_TITLE", "Editar Frequ\u00EAncia Mista"},

     {"GRAPH_CREATE_BINDING_TITLE", "Criar Gr\u00E1fico"},

     {"GRAPH_EDIT_BINDING_TITLE", "Editar Gr\u00E1fico"},

     {"GRAPH_DATA_SOURCE_LABEL", "Origem de Dados do &Gr\u00E1fico:"}

    };

}
