/*
 * Wraps a DVT Item element that holds one hierarchy entry in its Value and type attributes. The
 * setters write straight to the element and always return true. CubicHierTypeBinding creates these
 * wrappers and groups them under its AttrNames or Accessors containers.
 */
package oracle.adfdt.model.dvt.objects;

@Deprecated
public class CubicHierItem extends DvtBaseElementObject {
    public static final String HIER_ITEM                = "Item";
    public static final String HIER_ITEM_ATTR_VALUE     = "Value";
    public static final String HIER_ITEM_ATTR_TYPE      = "type";


    public String getHierItemValue() {
        return getAttribute(HIER_ITEM_ATTR_VALUE);
    }

    public boolean setHierItemValue(String strValue) {
        setAttribute(HIER_ITEM_ATTR_VALUE, strValue);
        return true;
    }

    public String getHierItemType() {
        return getAttribute(HIER_ITEM_ATTR_TYPE);
    }

    public boolean setHierItemType(String strType) {
        setAttribute(HIER_ITEM_ATTR_TYPE, strType);
        return true;
    }

    
    public String getXMLElementTag() {
        return HIER_ITEM;
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }
    
}
