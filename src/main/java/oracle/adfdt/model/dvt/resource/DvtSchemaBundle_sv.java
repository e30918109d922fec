/*
 * Supplies Swedish display strings for the data-visualization binding editors as a
 * ListResourceBundle, whose lookup machinery calls getContents and answers getString requests from
 * the key/value table it returns. Most keys are public constants whose value equals their own
 * name, so callers can pass either the constant or the literal. The rest appear as literal keys
 * only inside the table. A few values are not Swedish literals but are fetched from Res.getString
 * by index during class initialization, so those fields must be set before the table that reads
 * them is built.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

/**
 * ResourceBundle.getBundle picks this class for a Swedish locale through the _sv suffix on the
 * base bundle name; keys missing here fall back to the parent bundle.
 */
public class DvtSchemaBundle_sv extends ListResourceBundle
{

  /**
   * Key for the overall title of this group of bindings; its Swedish value is the first row of the
   * table below.
   */
  public static String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";

    // ===========================================================
    //             F U N C T I O N     K E Y     C O N S T A N T   S
    // ===========================================================

    public static String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
    
    /**
     * Each of these key constants holds a string identical to its own name, so looking up the
     * constant or the literal name gives the same entry.
     */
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
     * This key and the three graph aggregation keys after it have no Res-backed field; their
     * Swedish text is written directly into the table.
     */
    public static String ATTR_CUBIC_LEAFONLY_SD_KEY = "ATTR_CUBIC_LEAFONLY_SD_KEY";
    public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
    public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY = "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
    public static String ATTR_GRAPH_TOTALTYPE_SD_KEY = "ATTR_GRAPH_TOTALTYPE_SD_KEY";

    /**
     * These values are read from Res once, when the class initializes, by position rather than by
     * key; the table copies whatever they hold at that moment. Java runs static initializers in
     * textual order, so these fields must stay above contents, which reads them while it is being
     * built.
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
    public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

    // ===========================================================
    //             B I N D I N G     D I S P L A Y     N A M E S
    // ===========================================================    
    
    public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
    /**
     * Keys for the short display names of each binding kind; the table maps them to Swedish nouns,
     * for example GAUGE_BINDING becomes "Mätare".
     */
    public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
    public static final String GRAPH_BINDING = "GRAPH_BINDING";
    public static final String GAUGE_BINDING = "GAUGE_BINDING";
    public static final String GANTT_BINDING = "GANTT_BINDING";
    
    // the following are descriptions of the above binding
    public static final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
    /**
     * Each description key pairs with the display-name key of the same prefix and maps to a
     * one-line Swedish sentence of the form "Bind data till ...".
     */
    public static final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
    public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
    public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
    public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";

    // ============================================================
    //             B I N D I N G     G R O U P    K E Y S
    // ============================================================   

    public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
    /**
     * The three group keys map to themselves in the table, so a lookup returns the key text
     * unchanged rather than a translation.
     */
    public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
    public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";

    private static final Object[][] contents = 
    {
        { DVT_BINDINGS_DISPLAY_NAME, "Bindningar f\u00f6r ADF-datavisualisering" },

        { PIVOT_TABLE_BINDING, "Pivottabell" },
        { MAP_THEME_BINDING, "Karttema" },
        { GRAPH_BINDING, "Diagram" },
        { GAUGE_BINDING, "M\u00e4tare" },
        { GANTT_BINDING, "Gantt" },

        { PIVOT_TABLE_BINDING_DESC, "Bind data till pivottabellskomponenten" },
        { MAP_THEME_BINDING_DESC, "Bind data till geografiska kartteman, till exempel stapeldiagram-, f\u00e4rg-, cirkeldiagram- och punktteman" },
        { GRAPH_BINDING_DESC, "Bind data till diagramkomponent" },
        { GAUGE_BINDING_DESC, "Bind data till m\u00e4tarkomponent" },
        { GANTT_BINDING_DESC, "Bind data till Gantt-komponent" },

        { ATTR_BINDING_CLASS_SD_KEY, ATTR_BINDING_CLASS_SD },
        { ATTR_DEF_CLASS_SD_KEY, ATTR_DEF_CLASS_SD },
        { ATTR_CONTROLCLASS_SD_KEY, ATTR_CONTROLCLASS_SD },
        { ATTR_ID_SD_KEY, ATTR_ID_SD },

        { ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD },
        { ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD },
        { ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD },
        { ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD },
        { ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD },
        { ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD },
        
        { ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD },
        { ATTR_CUBIC_LEAFONLY_SD_KEY, "Anger om bara bladniv\u00e5data ska visas i hierarkisk fr\u00e5ga" },
        { ATTR_GRAPH_TOTALLABEL_SD_KEY, "Aggregeringsetikett" },
        { ATTR_GRAPH_TOTALLOCATION_SD_KEY, "Plats f\u00f6r aggregeringsobjekt" },
        { ATTR_GRAPH_TOTALTYPE_SD_KEY, "Aggregeringstyp" },
        
        { CORE_GROUP_KEY, CORE_GROUP_KEY },
        { ADVANCED_GROUP_KEY, ADVANCED_GROUP_KEY },
        { CHANGEEVENT_GROUP_KEY, CHANGEEVENT_GROUP_KEY },

        { "PROJECT_GANTT_DIALOG_TITLE", "Skapa projekt-Gantt" },
        { "PROJECT_GANTT_EDIT_DIALOG_TITLE", "Redigera projekt-Gantt" },

        { "SCHEDULING_GANTT_DIALOG_TITLE", "Skapa schemal\u00e4ggnings-Gantt" },
        { "SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Redigera schemal\u00e4ggnings-Gantt" },

        { "RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Skapa resursutnyttjande-Gantt" },
        { "RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Redigera resursutnyttjande-Gantt" },

        { "PROJECT_GANTT_DATA_SOURCE_LABEL", "Uppgiftsdata&k\u00e4lla:" },
        { "SCHEDULING_GANTT_DATA_SOURCE_LABEL", "&Resursdatak\u00e4lla:" },

        //Added Keys for Pivot Table Bindings
        { "PIVOT_TABLE_CREATE_BINDING_TITLE", "Skapa pivottabell" },
        { "PIVOT_TABLE_EDIT_BINDING_TITLE", "Redigera pivottabell" },

        { "PIVOT_TABLE_DATA_SOURCE_LABEL", "Datak\u00e4lla f\u00f6r &pivottabell:" },
        
        //Added Keys for Gauge Bindings
        { "GAUGE_CREATE_BINDING_TITLE", "Skapa m\u00e4tare" },
        { "GAUGE_EDIT_BINDING_TITLE", "Redigera m\u00e4tare" },

        { "GAUGE_DATA_SOURCE_LABEL", "&M\u00e4tardatak\u00e4lla:" },
        
        //Added Keys for Map Bindings
        { "MAP_THEME_DATA_SOURCE_LABEL", "Datak\u00e4lla f\u00f6r &karttema:" },
        { "MAP_BAR_THEME_CREATE_BINDING_TITLE", "Skapa stapeldiagrammets karttema"},
        { "MAP_BAR_THEME_EDIT_BINDING_TITLE", "Redigera stapeldiagrammets karttema"},
        { "MAP_PIE_THEME_CREATE_BINDING_TITLE", "Skapa cirkeldiagrammets karttema"},
        { "MAP_PIE_THEME_EDIT_BINDING_TITLE", "Redigera cirkeldiagrammets karttema"},
        { "MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Skapa f\u00e4rgkartetema"},
        { "MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Redigera f\u00e4rgkartetema"},
        { "MAP_POINT_THEME_CREATE_BINDING_TITLE", "Skapa punktkartetema"},
        { "MAP_POINT_THEME_EDIT_BINDING_TITLE", "Redigera punktkartetema"},
        { "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Skapa f\u00f6rdefinierat karttema"},
        { "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Redigera f\u00f6rdefinierat karttema"},
        { "MAP_EDIT_BINDING_TITLE", "Redigera karttema"},
        { "MAP_CREATE_BINDING_TITLE", "Skapa karttema"},
        
        //Added Keys for Graph Bindings
        { "GRAPH_MF_CREATE_BINDING_TITLE", "Skapa blandad frekvens"},
        { "GRAPH_MF_EDIT_BINDING_TITLE", "Redigera blandad frekvens"},
        { "GRAPH_CREATE_BINDING_TITLE", "Skapa diagram"},
        { "GRAPH_EDIT_BINDING_TITLE", "Redigera diagram"},
        { "GRAPH_DATA_SOURCE_LABEL", "&Datak\u00e4lla f\u00f6r diagram:"},
    };

      /*(non-Javadoc)
       * @see java.util.ResourceBundle#getContents()
       */
      @Override
      public Object[][] getContents() 
      {
        // Hands back the shared static array itself rather than a copy. ListResourceBundle reads
        // these rows to build its internal key map.
        return contents;
      }
}
