/*
 * Serves as the abstract base for the dvt control bindings in this package. Subclasses supply the
 * column and row edge names, the dialog titles and the tag of their datamap element. The datamap
 * and "customization" children are not cached. Each getter searches by tag, requires exactly one
 * match and wraps that element in a new object bound to this control. The createDefault methods
 * build detached elements that callers attach, for example with setDatamap.
 */
package oracle.adfdt.model.dvt.objects;

import java.util.Collection;

import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.DataControl;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Deprecated
abstract public class CtrlCubicHier extends CtrlHier {
    abstract public String getColumnEdgeName();
    abstract public String getRowEdgeName();
    abstract public String getCustomDialogTitle(boolean isEditBinding);

    public String getCustomDialogTitle() {
      // Without an argument, the create-mode title is used, the same as passing false.
      return getCustomDialogTitle(false);
    }
      
    public boolean hasCustomDialog() {
      return true;
    }
    
    /**
     * Left empty, so building from a data control definition changes nothing in this class.
     */
    public void initializeFromDefinition(DataControl datacontrol
                                          , NamedDefinition def
                                          , Collection attrNames) {
    }
  
    public String getDataSourceLabel() {
      // The null label is a default that subclasses override with a resource string.
      return null;
    }

    protected abstract String getDatamapName();
    
    public void setDatamap(DataMap datamap) {
        this.appendChild(datamap);
    }

    public DataMap getDataMap() {
        // Zero matches and duplicates are treated alike: with two datamap elements, the result is
        // null, not the first one.
        NodeList datamapNodes = this.getElementsByTagName(getDatamapName());
        if (datamapNodes == null || datamapNodes.getLength() != 1) {
            return null;
        } 

        Node datamapElement = datamapNodes.item(0);
        if (null == datamapElement) {
            return null;
        }

        // Each call builds a new wrapper, so two calls return distinct objects over the same
        // element.
        DataMap datamap = this.createDatamapObject();
        datamap.initializeFromElement(this.getTransactionManager(), (org.w3c.dom.Element) datamapElement);
        return datamap;
    }

    public DataMap createDatamapObject() {
        DataMap datamap = new DataMap(getDatamapName());
        // The binding is this control itself, so the datamap reaches its owner through
        // getControlBinding.
        datamap.setControlBinding(this);
        return datamap;
    }

    public DataMap createDefaultDatamap() {
        DataMap datamap = createDatamapObject();
        // The tag comes from the subclass through getDatamapName, and the element stays detached
        // until appended.
        Element node = getDocument().createElementNS(datamap.getNameSpaceUrl(), getDatamapName());
        datamap.initializeFromElement(this.getTransactionManager(), node);
        return datamap;
    }

    @Override
    public boolean isSameDefinition(Object obj) {
        // The parent check runs, its result is discarded, and false is returned for any argument.
        super.isSameDefinition(obj);
        return false;
    }

    public CubicCustomization getCustomization() {
      NodeList customizationNodes = this.getElementsByTagName("customization");
      // Only a single "customization" element is accepted; none or several give null.
      if (customizationNodes == null || customizationNodes.getLength() != 1) {
          return null;
      } 

      Node element = customizationNodes.item(0);
      if (null == element) {
          return null;
      }

      CubicCustomization customization = this.createCustomizationObject();
      customization.initializeFromElement(this.getTransactionManager(), (org.w3c.dom.Element)element);
      return customization;
    }

    public CubicCustomization createCustomizationObject() {
      CubicCustomization customization = new CubicCustomization();
      customization.setControlBinding(this);
      return customization;
    }

    public CubicCustomization createDefaultCustomization() {
        CubicCustomization customization = createCustomizationObject();
        Element node = getDocument().createElementNS(customization.getNameSpaceUrl(), customization.getXMLElementTag());
        customization.initializeFromElement(this.getTransactionManager(), node);
        return customization;
    }
}
