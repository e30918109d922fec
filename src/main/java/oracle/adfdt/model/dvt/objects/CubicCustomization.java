/*
 * Wraps a "customization" element with "layout" and "type" attributes and an optional nested
 * "sorts" list. Utils converts the layout between a two-dimensional string array and the single
 * attribute string. The sort list is found by tag each time it is requested and is wrapped anew.
 */
package oracle.adfdt.model.dvt.objects;

import oracle.adf.model.dvt.binding.transform.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
public class CubicCustomization extends DvtBaseElementObject {
    public String[][] getLayout() {
      String strLayout = this.getAttribute("layout");
      // Parsing is left to Utils, so what an absent attribute returns depends on that method.
      return Utils.convertLayoutToDoubleArray(strLayout);
    }  

    public boolean setLayout(String[][] layout) {
      // The array is flattened to one string, and the attribute is replaced whole, not merged.
      String strLayout = Utils.convertLayoutToString(layout);
      this.setAttribute("layout", strLayout);
      return true;
    }

    public boolean setType(String strType) {
      this.setAttribute("type", strType);
      return true;
    }
    
    public String getType() {
      return this.getAttribute("type");
    }    
    
    public String getXMLElementTag() {
        return "customization";
    }

    @Override
    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/dvt";
    }
    
    public SortList getSortList() {
      // Zero or several "sorts" elements give null, so a duplicate list makes the sorts
      // unreachable here.
      NodeList sortListNodes = this.getElementsByTagName("sorts");
      if (sortListNodes == null || sortListNodes.getLength() != 1) {
          return null;
      } 

      Node sortListElement = sortListNodes.item(0);
      if (null == sortListElement) {
          return null;
      }

      SortList sorts = this.createSortListObject();
      sorts.initializeFromElement(this.getTransactionManager(), (org.w3c.dom.Element) sortListElement);
      return sorts;
    }

    public SortList createSortListObject() {
      SortList sorts = new SortList();
      // The owning control's binding is copied, since this object is not itself a control binding.
      sorts.setControlBinding(this.getControlBinding());
      return sorts;
    }

    public SortList createDefaultSortList() {
        SortList sorts = createSortListObject();
        // The new sorts element is detached; the caller must append it under this customization
        // element.
        Element node = getDocument().createElementNS(sorts.getNameSpaceUrl(), sorts.getXMLElementTag());
        sorts.initializeFromElement(this.getTransactionManager(), node);
        return sorts;
    }    
}
