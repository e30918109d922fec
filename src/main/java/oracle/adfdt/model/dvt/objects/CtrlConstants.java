/*
 * Holds the binding descriptors for five control kinds. Each pairs the dvt namespace with the
 * element name that identifies that kind of binding.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.binding.BindingInfo;

@Deprecated
public interface CtrlConstants {
    /**
     * All five entries share one namespace and differ only in their local element name.
     */
    public static final BindingInfo BINDING_INFO_GRAPH = new BindingInfo("http://xmlns.oracle.com/adfm/dvt", "graph");
    public static final BindingInfo BINDING_INFO_GAUGE = new BindingInfo("http://xmlns.oracle.com/adfm/dvt", "gauge");
    public static final BindingInfo BINDING_INFO_GANTT = new BindingInfo("http://xmlns.oracle.com/adfm/dvt", "gantt");
    public static final BindingInfo BINDING_INFO_PIVOT_TABLE = new BindingInfo("http://xmlns.oracle.com/adfm/dvt", "pivotTable");
    public static final BindingInfo BINDING_INFO_MAP_THEME = new BindingInfo("http://xmlns.oracle.com/adfm/dvt", "mapTheme");
}
