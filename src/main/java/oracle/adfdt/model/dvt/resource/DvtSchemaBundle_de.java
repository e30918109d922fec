/*
 * German-language ListResourceBundle for the DVT binding schema that maps string keys to display
 * names, descriptions, attribute help texts, dialog titles and data-source labels. Each public key
 * field holds its own name, so callers can look up an entry either through the field or by the
 * same literal string. The _SD fields take their texts from Res.getString when the class
 * initializes. The contents table pairs keys with those fields or with fixed German text, and
 * getContents hands that table to the ListResourceBundle lookup.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

public class DvtSchemaBundle_de extends ListResourceBundle {
    /**
     * Returns the shared array itself. ListResourceBundle reads it when it first builds its
     * lookup, and a null key or value in any row makes that step fail with a NullPointerException.
     */
    @java.lang.Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each key's value equals its own name. These fields are static but not final, so the static
     * initializer assigns them in source order, before contents further down is built.
     */
    static public String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";
    static public String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
    static public String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY";
    static public String ATTR_CONTROLCLASS_SD_KEY = "ATTR_CONTROLCLASS_SD_KEY";
    static public String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY";
    static public String ATTR_AV_INITIALVALUE_SD_KEY = "ATTR_AV_INITIALVALUE_SD_KEY";
    static public String ATTR_AV_APPLYVALIDATION_SD_KEY = "ATTR_AV_APPLYVALIDATION_SD_KEY";
    static public String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY = "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";
    static public String ATTR_AV_CONTROLCLASS_SD_KEY = "ATTR_AV_CONTROLCLASS_SD_KEY";
    static public String ATTR_AV_NULLVALUEID_SD_KEY = "ATTR_AV_NULLVALUEID_SD_KEY";
    static public String ATTR_AV_ITERBINDING_SD_KEY = "ATTR_AV_ITERBINDING_SD_KEY";
    static public String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY";
    static public String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY";
    static public String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
    static public String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
    static public String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY";

    /**
     * Resolved once, by index into Res, during class initialization. They must stay declared above
     * contents: a field initialized after it would still be null when the table is built, and the
     * bundle would then fail to load.
     */
    static public String ATTR_BINDING_CLASS_SD = Res.getString(0);
    static public String ATTR_DEF_CLASS_SD = Res.getString(1);
    static public String ATTR_CONTROLCLASS_SD = Res.getString(2);
    static public String ATTR_ID_SD = Res.getString(3);
    static public String ATTR_AV_INITIALVALUE_SD = Res.getString(64);
    static public String ATTR_AV_APPLYVALIDATION_SD = Res.getString(65);
    static public String ATTR_AV_CHANGEEVENTPOLICY_SD = Res.getString(66);
    static public String ATTR_AV_CONTROLCLASS_SD = Res.getString(67);
    static public String ATTR_AV_NULLVALUEID_SD = Res.getString(68);
    static public String ATTR_AV_ITERBINDING_SD = Res.getString(69);
    static public String ATTR_IS_DYNAMIC_SD = Res.getString(115);

    /**
     * Final constants whose values are also their own names. Their entries in contents carry the
     * German display name and description texts.
     */
    static public final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
    static public final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
    static public final String GRAPH_BINDING = "GRAPH_BINDING";
    static public final String GAUGE_BINDING = "GAUGE_BINDING";
    static public final String GANTT_BINDING = "GANTT_BINDING";
    static public final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
    static public final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
    static public final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
    static public final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
    static public final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";

    /**
     * These keys map to their own names in contents, so a lookup returns the key text itself
     * rather than a translation.
     */
    static public final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
    static public final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
    static public final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

    /**
     * Each row is a key followed by its value. The dialog-title and label rows near the end use
     * literal keys with no matching constant, so renaming one must be matched by every lookup that
     * spells it. Non-ASCII letters are written as Unicode escapes. Several label values keep an
     * '&' before one letter as part of the stored text.
     */
    private static final Object[][] contents = {
    {
        DVT_BINDINGS_DISPLAY_NAME, "ADF-Datenvisualisierungs-Bindings"
    },
    {
        PIVOT_TABLE_BINDING, "Pivot-Tabelle"
    },
    {
        MAP_THEME_BINDING, "Karten-Theme"
    },
    {
        GRAPH_BINDING, "Diagramm"
    },
    {
        GAUGE_BINDING, "Gauge"
    },
    {
        GANTT_BINDING, "Gantt"
    },
    {
        PIVOT_TABLE_BINDING_DESC, "Daten mit Pivot-Tabellenkomponente binden"
    },
    {
        MAP_THEME_BINDING_DESC,
        "Daten mit geografischen Karten-Themes binden, einschlie\u00DFlich Balkendiagramm-, Farb-, Kreisdiagramm- und Punkt-Themes"
    },
    {
        GRAPH_BINDING_DESC, "Daten mit Diagrammkomponente binden"
    },
    {
        GAUGE_BINDING_DESC, "Daten mit Gauge-Komponente binden"
    },
    {
        GANTT_BINDING_DESC, "Daten mit Gantt-Komponente binden"
    },
    {
        ATTR_BINDING_CLASS_SD_KEY, ATTR_BINDING_CLASS_SD
    },
    {
        ATTR_DEF_CLASS_SD_KEY, ATTR_DEF_CLASS_SD
    },
    {
        ATTR_CONTROLCLASS_SD_KEY, ATTR_CONTROLCLASS_SD
    },
    {
        ATTR_ID_SD_KEY, ATTR_ID_SD
    },
    {
        ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD
    },
    {
        ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD
    },
    {
        ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD
    },
    {
        ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD
    },
    {
        ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD
    },
    {
        ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD
    },
    {
        ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD
    },
    {
        ATTR_CUBIC_LEAFONLY_SD_KEY, "Gibt an, ob nur Blattebenendaten in hierarchischen Abfragen angezeigt werden sollen"
    },
    {
        ATTR_GRAPH_TOTALLABEL_SD_KEY, "Aggregationsbeschriftung"
    },
    {
        ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Speicherort f\u00FCr aggregiertes Element"
    },
    {
        ATTR_GRAPH_TOTALTYPE_SD_KEY, "Aggregationstyp"
    },
    {
        CORE_GROUP_KEY, "CORE_GROUP_KEY"
    },
    {
        ADVANCED_GROUP_KEY, "ADVANCED_GROUP_KEY"
    },
    {
        CHANGEEVENT_GROUP_KEY, "CHANGEEVENT_GROUP_KEY"
    },
    {
        "PROJECT_GANTT_DIALOG_TITLE", "Projekt-Gantt erstellen"
    },
    {
        "PROJECT_GANTT_EDIT_DIALOG_TITLE", "Projekt-Gantt bearbeiten"
    },
    {
        "SCHEDULING_GANTT_DIALOG_TITLE", "Ausf\u00FChrungsplanungs-Gantt erstellen"
    },
    {
        "SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Ausf\u00FChrungsplanungs-Gantt bearbeiten"
    },
    {
            "RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Ressourcenauslastungs-Gantt erstellen"
    },
    {
            "RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Ressourcenauslastungs-Gantt bearbeiten"
    },
    {
        "PROJECT_GANTT_DATA_SOURCE_LABEL", "Task-Daten&quelle:"
    },
    {
        "SCHEDULING_GANTT_DATA_SOURCE_LABEL", "&Ressourcendatenquelle:"
    },
        {
            "PIVOT_TABLE_CREATE_BINDING_TITLE", "Pivot-Tabelle erstellen"
        },
        {
            "PIVOT_TABLE_EDIT_BINDING_TITLE", "Pivot-Tabelle bearbeiten"
        },
        {
            "PIVOT_TABLE_DATA_SOURCE_LABEL", "&Datenquelle der Pivot-Tabelle:"
        },
        {
            "GAUGE_CREATE_BINDING_TITLE", "Gauge erstellen"
        },
        {
            "GAUGE_EDIT_BINDING_TITLE", "Gauge bearbeiten"
        },
        {
            "GAUGE_DATA_SOURCE_LABEL", "&Gauge-Datenquelle:"
        },
        {
            "MAP_THEME_DATA_SOURCE_LABEL", "Datenquelle des &Karten-Themes:"
        },
        {
            "MAP_BAR_THEME_CREATE_BINDING_TITLE", "Balkendiagrammkarten-Theme erstellen"
        },
        {
            "MAP_BAR_THEME_EDIT_BINDING_TITLE", "Balkendiagrammkarten-Theme bearbeiten"
        },
        {
            "MAP_PIE_THEME_CREATE_BINDING_TITLE", "Kreisdiagrammkarten-Theme erstellen"
        },
        {
            "MAP_PIE_THEME_EDIT_BINDING_TITLE", "Kreisdiagrammkarten-Theme bearbeiten"
        },
        {
            "MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Farbpaletten-Theme erstellen"
        },
        {
            "MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Farbpaletten-Theme bearbeiten"
        },
        {
            "MAP_POINT_THEME_CREATE_BINDING_TITLE", "Punktkarten-Theme erstellen"
        },
        {
            "MAP_POINT_THEME_EDIT_BINDING_TITLE", "Punktkarten-Theme bearbeiten"
        },
        {
            "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Vordefiniertes Karten-Theme erstellen"
        },
        {
            "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Vordefiniertes Karten-Theme bearbeiten"
        },
        {
            "MAP_EDIT_BINDING_TITLE", "Karten-Theme bearbeiten"
        },
        {
            "MAP_CREATE_BINDING_TITLE", "Karten-Theme erstellen"
        },
        {
            "GRAPH_MF_CREATE_BINDING_TITLE", "Gemischte H\u00E4ufigkeit erstellen"
        },
        {
            "GRAPH_MF_EDIT_BINDING_TITLE", "Gemischte H\u00E4ufigkeit bearbeiten"
        },
        {
            "GRAPH_CREATE_BINDING_TITLE", "Diagramm erstellen"
        },
        {
            "GRAPH_EDIT_BINDING_TITLE", "Diagramm bearbeiten"
        },
        {
            "GRAPH_DATA_SOURCE_LABEL", "Diagra&mmdatenquelle:"
        }
    };
}
