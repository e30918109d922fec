/*
 * Describes a map theme binding. It keeps its datamap in a "mapThemeDataMap" element with its own
 * accessors, since getDatamapName returns null for the base lookup. The theme type is an attribute
 * on that datamap, so reading or writing it first needs exactly one such element. A theme root
 * element and an EL-expression flag are held only in memory and set by callers. The root's local
 * name feeds the dialog title.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.binding.DCDefBase;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
public class CtrlMapTheme extends CtrlCubicHier {
    // mapThemeDataMap Constants
    public static final String MAP_THEME_TYPE_ATTR = "mapThemeType";
    /**
     * These are the values written to MAP_THEME_TYPE_ATTR; the setter does not check that its
     * argument is one of them.
     */
    public static final String MAP_THEME_TYPE_POINT = "point";
    public static final String MAP_THEME_TYPE_PIE_CHART = "pieChart";
    public static final String MAP_THEME_TYPE_BAR_CHART = "barChart";
    public static final String MAP_THEME_TYPE_COLOR = "color";
    public static final String MAP_THEME_TYPE_PREDEFINED = "predefined";
    
    /**
     * The root element is not stored in the binding XML; it only provides the theme name for the
     * dialog title.
     */
    protected Element m_themeRoot;
    
    public String getMapThemeType() {
        // Returns null when there is no single map theme datamap, and also when the attribute is
        // absent.
        MapThemeDataMap mapThemeDataMap =  this.getMapThemeDataMap();
        if (null == mapThemeDataMap) {
            return null;  
        }
        return mapThemeDataMap.getAttribute(CtrlMapTheme.MAP_THEME_TYPE_ATTR);
    }
    
    public void setMapThemeType(String strMapThemeType) {
        MapThemeDataMap mapThemeDataMap =  this.getMapThemeDataMap();
        // Without a datamap the call does nothing and reports nothing. Create and attach one with
        // createDefaultMapThemeDatamap and setMapThemeDatamap first.
        if (null == mapThemeDataMap) {
            return;  
        }
        mapThemeDataMap.setAttribute(CtrlMapTheme.MAP_THEME_TYPE_ATTR, strMapThemeType);
    }                         
    
    public void setMapThemeDatamap(MapThemeDataMap mapThemeDataMap) {
        this.appendChild(mapThemeDataMap);
    }
    
    public MapThemeDataMap getMapThemeDataMap() {
        // Zero or several matches give null, the same rule the base class uses for its own
        // datamap.
        NodeList mapThemeDataMapNodes = this.getElementsByTagName("mapThemeDataMap");
        if (mapThemeDataMapNodes == null || mapThemeDataMapNodes.getLength() != 1) {
            return null;
        }
        
        Node mapThemeDataMapElement = mapThemeDataMapNodes.item(0);
        if (null == mapThemeDataMapElement) {
            return null;
        }
        
        // A new wrapper is made on each call, bound to this control and initialized from the found
        // element.
        MapThemeDataMap mapThemeDataMap = this.createMapThemeDatamapObject();
        mapThemeDataMap.initializeFromElement(this.getTransactionManager(), (org.w3c.dom.Element) mapThemeDataMapElement);
        return mapThemeDataMap;
    }
    
    public MapThemeDataMap createMapThemeDatamapObject() {
        MapThemeDataMap mapThemeDataMap = new MapThemeDataMap();
        mapThemeDataMap.setControlBinding(this);
        return mapThemeDataMap;        
    }
    
    public MapThemeDataMap createDefaultMapThemeDatamap() {
        MapThemeDataMap mapThemeDataMap = createMapThemeDatamapObject();
        // The element is created in the datamap's namespace but left detached; setMapThemeDatamap
        // appends it.
        Element node = getDocument().createElementNS(mapThemeDataMap.getNameSpaceUrl(), "mapThemeDataMap");
        mapThemeDataMap.initializeFromElement(this.getTransactionManager(), node);
        return mapThemeDataMap;        
    }  
    
    @Override
    public String getCustomDialogTitle(boolean isEditBinding) {
        // With no root set, the name passed to ResourceUtils is null. A root created without
        // namespace support also has a null local name under DOM rules.
        String strThemeName = this.getThemeRoot() != null ? this.getThemeRoot().getLocalName() : null;
        return ResourceUtils.getMapThemeTitle(isEditBinding, strThemeName);
    }
    
    @Override
    public String getDataSourceLabel() {
      return ResourceUtils.getResource("MAP_THEME_DATA_SOURCE_LABEL");
    }
    
    protected DCDefBase createDefInstance() {
        return null;
    }
    
    @Override
    public boolean hasCustomDialog() {
        return true;
    }
    
    public String getXMLElementTag() {
        return "mapTheme";
    }
    
    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    public boolean isSameDefinition(BaseObject obj) {
        // Returns false when the parent check fails or obj is a map theme, and true only for a
        // non-map-theme object that passes.
        boolean ret = super.isSameDefinition(obj);
        if (!ret)
            return ret;
        if (!(obj instanceof CtrlMapTheme))
            return ret;
        return false;
    }
    
    public void setThemeRoot(Element themeRoot) {
        m_themeRoot = themeRoot;
    }
    
    public Element getThemeRoot() {
        return m_themeRoot;
    }

    @Override
    public String getColumnEdgeName() {
      return null;
    }

    @Override
    public String getRowEdgeName() {
      return null;
    }

    @Override
    protected String getDatamapName() 
    {
      // Returning null keeps the base datamap methods unused here; map theme data goes through the
      // mapThemeDataMap accessors.
      return null;
    }
    
    /**
     * Starts false and changes only through setElExpression; it is not read from or written to the
     * element.
     */
    private boolean elExpression = false;
    
    public void setElExpression(boolean selected) {
      elExpression = selected;
    }
    
    public boolean isElExpression() {
      return elExpression;
    }
}
