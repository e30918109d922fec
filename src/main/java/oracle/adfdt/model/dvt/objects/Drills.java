/*
 * Wraps the DVT drills element and exposes its type attribute; createDefaultItem returns null, so
 * it supplies no default child item.
 */
package oracle.adfdt.model.dvt.objects;

@Deprecated
public class Drills extends DvtBaseElementObject {

    public String getType() {
        return getAttribute("type");
    }

    public boolean setType(String strType) {
        setAttribute("type", strType);
        return true;
    }    
    
    public String getXMLElementTag() {
        return "drills";
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }

    @Override
    public Drills createDefaultItem() {
        return null;
    }
}
