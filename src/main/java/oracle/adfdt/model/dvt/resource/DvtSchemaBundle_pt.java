/*
 * Supplies Portuguese texts for binding display names, binding descriptions, attribute
 * descriptions, and dialog titles and labels as a ListResourceBundle, which ResourceBundle lookup
 * selects for the pt locale by the _pt suffix. The public constants hold the lookup keys.
 * getContents hands back one static key-value table that pairs each key either with a literal text
 * or with a string fetched from Res when the class initializes. Any key missing from the table is
 * resolved through the parent bundle chain that ResourceBundle builds.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * Every value in the table is fixed once class initialization finishes, so this type does no work
 * per lookup beyond what ListResourceBundle does.
 */
public class DvtSchemaBundle_pt extends ListResourceBundle
{

  /* Keys for localizable Binding display names */
  public static String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";

  /**
   * Each *_SD_KEY value equals its own field name, and callers look up that string, not the field.
   * Renaming a field therefore keeps lookups working, but editing the string breaks them. The
   * fields are not final, yet contents copies the reference at class initialization, so assigning
   * a new value later changes neither the table nor any lookup.
   */
  public static String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
  public static String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY";
  public static String ATTR_CONTROLCLASS_SD_KEY = "ATTR_CONTROLCLASS_SD_KEY";
  public static String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY";

  /**
   * These keys pair one for one with the ATTR_AV_*_SD texts declared below, and both lists must
   * stay in step with the rows in contents.
   */
  public static String ATTR_AV_INITIALVALUE_SD_KEY = "ATTR_AV_INITIALVALUE_SD_KEY";
  public static String ATTR_AV_APPLYVALIDATION_SD_KEY = "ATTR_AV_APPLYVALIDATION_SD_KEY";
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY = "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";
  public static String ATTR_AV_CONTROLCLASS_SD_KEY = "ATTR_AV_CONTROLCLASS_SD_KEY";
  public static String ATTR_AV_NULLVALUEID_SD_KEY = "ATTR_AV_NULLVALUEID_SD_KEY";
  public static String ATTR_AV_ITERBINDING_SD_KEY = "ATTR_AV_ITERBINDING_SD_KEY";
  /**
   * ATTR_IS_DYNAMIC_SD_KEY pairs with ATTR_IS_DYNAMIC_SD.
   */
  public static String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY";
  /**
   * Unlike its neighbours, this key has no Res-backed field; its text is written as a literal in
   * contents.
   */
  public static String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY";

  /**
   * The three graph-total keys also take literal texts in contents rather than strings from Res.
   */
  public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
  public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
  public static String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY";

  /**
   * Each of these is read once through Res.getString during static initialization, in declaration
   * order, and the index passed selects the string. The result is what contents stores for the
   * matching *_SD_KEY. If Res returned null here, ListResourceBundle would throw
   * NullPointerException when it builds its lookup table.
   */
  public static String ATTR_BINDING_CLASS_SD = Res.getString(0);
  public static String ATTR_DEF_CLASS_SD = Res.getString(1);
  public static String ATTR_CONTROLCLASS_SD = Res.getString(2);
  public static String ATTR_ID_SD = Res.getString(3);

  /**
   * The indexes skip from 3 to 64 and later to 115, and nothing in this class checks that an index
   * points at the intended string.
   */
  public static String ATTR_AV_INITIALVALUE_SD = Res.getString(64);
  public static String ATTR_AV_APPLYVALIDATION_SD = Res.getString(65);
  public static String ATTR_AV_CHANGEEVENTPOLICY_SD = Res.getString(66);
  public static String ATTR_AV_CONTROLCLASS_SD = Res.getString(67);
  public static String ATTR_AV_NULLVALUEID_SD = Res.getString(68);
  public static String ATTR_AV_ITERBINDING_SD = Res.getString(69);
  public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

  /**
   * Binding keys are final and equal their names; contents pairs them with literal Portuguese
   * display names.
   */
  public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
  public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
  public static final String GRAPH_BINDING = "GRAPH_BINDING";
  public static final String GAUGE_BINDING = "GAUGE_BINDING";
  public static final String GANTT_BINDING = "GANTT_BINDING";

  /* Keys for localizable Binding descriptions */
  public static final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
  /**
   * Description keys follow the same pattern as the binding keys, each with one row in contents.
   */
  public static final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
  public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
  public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
  public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";

  /**
   * Group keys map to themselves in contents, so a lookup returns the key text unchanged rather
   * than a translation.
   */
  public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
  public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
  public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

  /**
   * ListResourceBundle calls this to fill its lookup map.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array is returned on every call; it is not copied.
    return contents;
  }

  /**
   * Each row is a key followed by its value, and every key must be a String. If a key appeared
   * twice, only the later row's value would survive in the lookup map. The array must stay below
   * the fields it reads, because Java rejects a simple-name forward reference inside a static
   * initializer. The dialog-title and data-source-label keys near the end are string literals with
   * no constants, so callers must spell them exactly as written here.
   */
  private static final Object[][] contents = {

      {DVT_BINDINGS_DISPLAY_NAME, "Associações de Visualizações de Dados do ADF"},
      {PIVOT_TABLE_BINDING, "Tabela Dinâmica"},
      {MAP_THEME_BINDING, "Tema do Mapa"},
      {GRAPH_BINDING, "Gráfico"},
      {GAUGE_BINDING, "Manómetro"},
      {GANTT_BINDING, "Gantt"},

      {PIVOT_TABLE_BINDING_DESC, "Associar dados ao componente Tabela Dinâmica"},
      {MAP_THEME_BINDING_DESC, "Associar dados a Temas de Mapas Geográficos incluindo temas de Gráficos de Barras, Cores, Sectogramas e Pontos"},
      {GRAPH_BINDING_DESC, "Associar dados ao componente Gráfico"},
      {GAUGE_BINDING_DESC, "Associar dados ao componente Manómetro"},
      {GANTT_BINDING_DESC, "Associar dados ao componente Gantt"},

      {ATTR_BINDING_CLASS_SD_KEY,
      ATTR_BINDING_CLASS_SD},
      {ATTR_DEF_CLASS_SD_KEY,
       ATTR_DEF_CLASS_SD},
      {ATTR_CONTROLCLASS_SD_KEY,
       ATTR_CONTROLCLASS_SD},
      {ATTR_ID_SD_KEY, ATTR_ID_SD},
      {ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD},
      {ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD},
      {ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD},
      {ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD},
      {ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD},
      {ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD},
      {ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD},
      {ATTR_CUBIC_LEAFONLY_SD_KEY, "Especifica se só devem ser mostrados os dados do nível folha numa consulta hierárquica"},

      // graph totals
      {ATTR_GRAPH_TOTALLABEL_SD_KEY, "Etiqueta da agregação"},
      {ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Localização do item agregado"},
      {ATTR_GRAPH_TOTALTYPE_SD_KEY, "Tipo de agregação"},

      {CORE_GROUP_KEY, CORE_GROUP_KEY},
      {ADVANCED_GROUP_KEY, ADVANCED_GROUP_KEY},
      {CHANGEEVENT_GROUP_KEY, CHANGEEVENT_GROUP_KEY},

      // PROJECT_GANTT_DIALOG_TITLE
      {"PROJECT_GANTT_DIALOG_TITLE", "Criar Gráfico de Gantt de Projeto"},
      // PROJECT_GANTT_EDIT_DIALOG_TITLE
      {"PROJECT_GANTT_EDIT_DIALOG_TITLE", "Editar Gráfico de Gantt de Projeto"},
      // SCHEDULING_GANTT_DIALOG_TITLE
      {"SCHEDULING_GANTT_DIALOG_TITLE", "Criar Gráfico de Gantt de Agenda"},
      // SCHEDULING_GANTT_EDIT_DIALOG_TITLE
      {"SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Editar Gráfico de Gantt de Agenda"},
      // RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE
      {"RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Criar Gráfico de Gantt de Utilização de Recursos"},
      // RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE
      {"RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Editar Gráfico de Gantt de Utilização de Recursos"},
      // PROJECT_GANTT_DATA_SOURCE_LABEL
      {"PROJECT_GANTT_DATA_SOURCE_LABEL", "O&rigem de Dados da Tarefa:"},
      // SCHEDULING_GANTT_DATA_SOURCE_LABEL
      {"SCHEDULING_GANTT_DATA_SOURCE_LABEL", "Origem de Dados do &Recurso:"},
      // PIVOT_TABLE_CREATE_BINDING_TITLE
      {"PIVOT_TABLE_CREATE_BINDING_TITLE", "Criar Tabela Dinâmica"},
      // PIVOT_TABLE_EDIT_BINDING_TITLE
      {"PIVOT_TABLE_EDIT_BINDING_TITLE", "Editar Tabela Dinâmica"},
      // PIVOT_TABLE_DATA_SOURCE_LABEL
      {"PIVOT_TABLE_DATA_SOURCE_LABEL", "Origem de Dado&s da Tabela Dinâmica:"},
      // GAUGE_CREATE_BINDING_TITLE
      {"GAUGE_CREATE_BINDING_TITLE", "Criar Manómetro"},
      // GAUGE_EDIT_BINDING_TITLE
      {"GAUGE_EDIT_BINDING_TITLE", "Editar Manómetro"},
      // GAUGE_DATA_SOURCE_LABEL
      {"GAUGE_DATA_SOURCE_LABEL", "Ori&gem de Dados do Manómetro:"},
      // MAP_THEME_DATA_SOURCE_LABEL
      {"MAP_THEME_DATA_SOURCE_LABEL", "Origem de Dados do Tema do &Mapa:"},
      // MAP_BAR_THEME_CREATE_BINDING_TITLE
      {"MAP_BAR_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa do Gráfico de Barras"},
      // MAP_BAR_THEME_EDIT_BINDING_TITLE
      {"MAP_BAR_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa do Gráfico de Barras"},
      // MAP_PIE_THEME_CREATE_BINDING_TITLE
      {"MAP_PIE_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa do Sectograma"},
      // MAP_PIE_THEME_EDIT_BINDING_TITLE
      {"MAP_PIE_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa do Sectograma"},
      // MAP_COLOR_THEME_CREATE_BINDING_TITLE
      {"MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa de Cores"},
      // MAP_COLOR_THEME_EDIT_BINDING_TITLE
      {"MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa de Cores"},
      // MAP_POINT_THEME_CREATE_BINDING_TITLE
      {"MAP_POINT_THEME_CREATE_BINDING_TITLE", "Criar Tema do Mapa de Pontos"},
      // MAP_POINT_THEME_EDIT_BINDING_TITLE
      {"MAP_POINT_THEME_EDIT_BINDING_TITLE", "Editar Tema do Mapa de Pontos"},
      //MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE
      {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Criar Tema Predefinido do Mapa"},
      //MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE
      {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Editar Tema Predefinido do Mapa"},
      //MAP_EDIT_BINDING_TITLE
      {"MAP_EDIT_BINDING_TITLE", "Editar Tema do Mapa"},
      //MAP_CREATE_BINDING_TITLE
      {"MAP_CREATE_BINDING_TITLE", "Criar Tema do Mapa"},
      // GRAPH_MF_CREATE_BINDING_TITLE
      {"GRAPH_MF_CREATE_BINDING_TITLE", "Criar Frequência Mista"},
      // GRAPH_MF_EDIT_BINDING_TITLE
      {"GRAPH_MF_EDIT_BINDING_TITLE", "Editar Frequência Mista"},
      //GRAPH_CREATE_BINDING_TITLE
      {"GRAPH_CREATE_BINDING_TITLE", "Criar Gráfico"},
      //GRAPH_EDIT_BINDING_TITLE
      {"GRAPH_EDIT_BINDING_TITLE", "Editar Gráfico"},

      // GRAPH_DATA_SOURCE_LABEL
      {"GRAPH_DATA_SOURCE_LABEL", "Origem de Dados do &Gráfico:"},

      };
}
