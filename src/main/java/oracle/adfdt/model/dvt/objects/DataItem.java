/*
 * Wraps a DVT data element that holds a list of Item children. Adding, creating and looking up
 * items is delegated to ItemContainerUtils. Two attributes on the element govern aggregation:
 * whether duplicate entries are aggregated and which aggregate type is the default.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.List;

@Deprecated
public class DataItem extends DvtBaseElementObject {

    public void addItem(Item item) {
        appendChild(item);
    }
        
    @Override
    public Item createDefaultItem() {
        return ItemContainerUtils.createDefaultItem(this);
    }

    public List getItems() {
        return ItemContainerUtils.getItems(this);
    }
        
    /**
     * Looks an item up by its lowercase value attribute, so it is a shortcut for getItem("value",
     * strValue).
     */
    public Item getItemByValue(String strValue) {
        return ItemContainerUtils.getItem(this, 
                                          "value", 
                                          strValue);
    }
        
    public Item getItem(String strAttr, 
                        String strAttrValue) {
        return ItemContainerUtils.getItem(this,strAttr, strAttrValue);
    }

    /**
     * Only a case-insensitive "true" counts as set, so a missing attribute or an empty one both
     * read as false.
     */
    public boolean getAggregateDuplicates() {
        return "true".equalsIgnoreCase(getAttribute("aggregateDuplicates"));
    }

    /**
     * false is written as an empty string rather than by removing the attribute, and
     * getAggregateDuplicates reads that as false.
     */
    public boolean setAggregateDuplicates(boolean aggregateDuplicates) {
        setAttribute("aggregateDuplicates", 
                     aggregateDuplicates ? "true" : "");
        return true;
    }

    public String getDefaultAggregateType() {
        return getAttribute("defaultAggregateType");
    }

    public boolean setDefaultAggregateType(String strDefaultAggregateType) {
        setAttribute("defaultAggregateType", strDefaultAggregateType);
        return true;
    }

    public String getXMLElementTag() {
        return "data";
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }                    
}
