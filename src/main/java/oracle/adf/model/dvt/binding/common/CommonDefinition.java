package oracle.adf.model.dvt.binding.common;

import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.jbo.AttributeDef;

/*
 * CommonDefinition -- this abstract implementation of CubicDefinition should be
 * subclassed further and implemented for specific CubicDefinition
 * implementations (TreeDefinition, RowsetDefinition, etc.)
 */
 @Deprecated
public abstract class CommonDefinition implements CubicDefinition
{
 public CommonDefinition()
 {
 }

 /*
  * Associate this object with the CubicBinding object which initialized it and
  * which this definition will service.
  * 
  * Essentially this object must be associated with the CubicBinding object in
  * which it is used and must reflect the binding from which it queries data
  * not the binding it's definition state is based on or the binding it is
  * instanced in.
  */
 public void setCubicBinding(CubicBinding c)
 {
   m_cubicBinding = c;
   // Any cached state was built for the previous binding, so rebinding always drops it through
   // clearCaches().
   clearCaches();
 }

 /*
  * This can be used to get the CubicBinding previously set using
  * setCubicBinding.  This should be the CubicBinding that this definition will
  * perform queries for -- NOT the CubicBinding from which this definition's
  * definition state is defined or the CubicBinding in which this object may be
  * instanced.
  */
 public CubicBinding getCubicBinding()
 {
   return m_cubicBinding;
 }

 /*
  * CubicBinding.setCaching() is the external entry point
  */
 public void setCaching(boolean fCaching)
 {
   m_caching = fCaching;
 }

 public boolean isCaching()
 {
   return m_caching;
 }
 
 
 /**
  * A fresh map is built on every call, so callers may change the returned map without affecting
  * later calls.
  */
 public MetadataMap getSupportedMetadataMap()
 {
   String[] pValue = new String[]{"value", "label", "date"};
   return new MetadataMap(pValue);
 }
 
 public LayerMetadataMap getSupportedLayerMetadataMap()
 {
   String[] pValue = new String[]{"layerName", "layerLabel"};
   return new LayerMetadataMap(pValue);
 }
 
 public DataMap getSupportedDataMap()
 {
   String[] pKeys = new String[]{"dataValue", "dataFormattedValue", "dataRowKey", "dataKeyPath"};
   DataMap map = new DataMap(pKeys);
   return map;
 }
 
 public void applyCustomization(CubicCustomization cc)
 {
 }
 
 /**
  * This is a no-op hook that subclasses override to drop data derived from the current binding.
  */
 public void clearCaches()
 {
 }

 /*
  * findAttributeDefByName -- given a list of attribute definitions locate and
  * return the attribute definition with the specified name.
  */
 protected AttributeDef findAttributeDefByName(final AttributeDef[] pDefs, String strName)
 {
   // Null entries are skipped; with no match or an empty array the result is null. A null pDefs
   // array throws.
   for(int i=0;i<pDefs.length;i++)
   {
     // The match is exact and case-sensitive, and the first matching entry wins when names repeat.
     if(pDefs[i] != null && pDefs[i].getName().equals(strName))
       return pDefs[i];
   }
   return null;
 }

 /*
  * This is NOT a persistent instance field.
  */
 protected CubicBinding m_cubicBinding = null;
 
 /**
  * Instances start with the same default as CubicDefinitionState, so a new definition matches a
  * new state.
  */
 private boolean m_caching = CubicDefinitionState.CACHING_DEFAULT;
}
