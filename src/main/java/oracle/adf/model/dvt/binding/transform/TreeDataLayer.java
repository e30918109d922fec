/*
 * Exposes the data items of a tree data layer definition as lazily built data members and data
 * attribute names, and keeps the definition's layer name in step with the layer's "layerName"
 * entry. Both lists are built together on first request and reused afterwards; clearCaches only
 * empties the caches held inside DataMember entries and leaves the lists in place.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LiteralDataItemDefinition;
import oracle.adf.model.dvt.binding.common.TreeDataLayerDefinition;
import oracle.dss.util.transform.MemberInterface;

/**
 * Data layer of a TreeDefinition.
 * It builds the data members from the data items of the layer definition.
 */
@Deprecated
public class TreeDataLayer extends DataLayer {
    private static final long serialVersionUID = 1L;
    TreeDataLayerDefinition m_layerDef;
    
    protected ArrayList<MemberInterface> m_arDataMembers = null;
    protected ArrayList<String> m_arDataAttrs = null;

    public TreeDataLayer(TreeDataLayerDefinition layerDef, TreeDefinition treeDef) {
        super(layerDef.getLayerName(), treeDef, layerDef);
        m_layerDef = layerDef;
    }

    /**
     * The put call also renames the definition through the override of put below, so both paths
     * end with the same name.
     */
    public void setLayerName(String layerName)
    {
        m_layerDef.setLayerName(layerName);
        put("layerName", layerName);
    }
   
   @Override
   public ArrayList<MemberInterface> getDataMembers() {
       if (m_arDataMembers == null) {
           populateArrays();
       }
       return m_arDataMembers;
   }
    
   @Override
   public ArrayList<String> getDataAttributes() {
       if (m_arDataAttrs == null) {
           populateArrays();
       }
       return m_arDataAttrs;
   }
    
    /**
     * Fills both lists in one pass so they always describe the same items. Literal items become
     * LiteralDataMember entries and are left out of the attribute list; for items A (literal), B
     * and C the members are [A, B, C] and the attributes [B, C].
     */
    private void populateArrays() {
        m_arDataMembers = new ArrayList<MemberInterface>();
        m_arDataAttrs = new ArrayList<String>();
       for (DataItemDefinition dataItem : m_layerDef.getDataItems()) {
           if (dataItem instanceof LiteralDataItemDefinition) {
               LiteralDataItemDefinition literalDataItem = (LiteralDataItemDefinition)dataItem;
               m_arDataMembers.add(new LiteralDataMember(literalDataItem.getValue(), literalDataItem.getLiteralValue(), literalDataItem));
           } else {
               DataMember dm = new DataMember(dataItem.getValue(), dataItem.getLabel(), dataItem);
               dm.setCubicBinding(m_cubicBinding);
               m_arDataMembers.add(dm);
               m_arDataAttrs.add(dataItem.getValue());    
           }
       }
    }
   
   @Override
   public void clearCaches() {
       if (m_arDataMembers != null) {
           for (MemberInterface member : m_arDataMembers) {
               if (member instanceof DataMember) {
                   ((DataMember)member).clearCache();
               }
           }
       }
   }
    
    // Keeps the layer definition's name in step with the "layerName" entry.
    @Override
    public Object put(Object key, Object value) {
        // The null check lets a put that runs before m_layerDef is assigned update only the map.
        if ("layerName".equals(key) && value != null && m_layerDef != null) {
            m_layerDef.setLayerName(value.toString());
        }
        return super.put(key, value);
    }
}
