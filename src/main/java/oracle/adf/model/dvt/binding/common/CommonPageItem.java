package oracle.adf.model.dvt.binding.common;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;

/*
 * CommonPageItem -- a single layer of the page edge (edge 2) of a CommonDataModel.
 */
 @Deprecated
public class CommonPageItem 
{

 /**
  * Edge 2 is the page edge, and nLayer indexes a layer within that edge.
  */
 public CommonPageItem(CommonDataModel dataModel, int nLayer) 
 {
   m_dataModel = dataModel;
   m_layer = nLayer;
 }
 
 public int size() 
 {
   try 
   {
     final int[] pHPos = getDataAccess().getEdgeCurrentHPos(2);
     // This counts the members of this layer under the current page position; -1 means the lookup
     // failed.
     return getDataAccess().getMemberSiblingCount(2, pHPos, m_layer);
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     return -1;
   }
 }

 public Object getLabel() 
 {
   try
   {
     return  getDataAccess().getLayerMetadata(2, m_layer, "layerLabel");
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     // On failure the error is reported and an empty label is returned instead of null.
     return "";
   }
 }

 public Object getKey() 
 {
   try
   {
     return getDataAccess().getLayerMetadata(2, m_layer, "layerName");
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     return "";
   }
 }

 public Object getMetadata(int nIndex, String strType) 
 {
   try 
   {
     final int[] pHPos = getDataAccess().getEdgeCurrentHPos(2);
     return getDataAccess().getMemberMetadata(2, pHPos, m_layer, nIndex, strType);
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     return null;
   }
 }

 public int getSelectedIndex() 
 {
   try 
   {
     final int[] pHPos = getDataAccess().getEdgeCurrentHPos(2);

     // returns current slice, {0,0,X} at the page layer
     return m_layer < pHPos.length ? pHPos[m_layer] : -1;
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     return -1;
   }
 }

 public void setSelected(int nPos, Object oLabel)
 {
   // A null label is ignored and the current slice stays the same.
   if(oLabel != null)
   {
     try 
     {
       final int nCurrentSlice = getDataAccess().getEdgeCurrentSlice(2);
            
       // acquire a QDR
       final QDR qdr = getDataAccess().getSliceQDR(2, nCurrentSlice, 1);

       // use layer name -- the member at nPos gives the layer value
       final String strName = getDataAccess().getLayerMetadata(2, m_layer, "layerName").toString();
       qdr.put(strName, getMetadata(nPos, "value").toString());

       int[] pSlices = null;

       // rebuild qdr so that it uniquely identifies the first slice: {_,_,0}
       int nIndex = getDataAccess().getLayerCount(2) - 1;
       // Layers are dropped from the QDR starting with the innermost, until it resolves to a slice
       // (index 2 of the result is not -1). If no QDR resolves, nIndex goes below zero and the
       // lookup throws, which the catch reports.
       while((pSlices = getDataAccess().getSlicesFromQDR(qdr, null, null))[2] == -1)
       {
         final String strLayer =getDataAccess(). getLayerMetadata(2, nIndex, "layerName").toString();
         qdr.remove(strLayer);
         --nIndex;
       }

       // change the current page slice of the data model
       m_dataModel.changeEdgeCurrentSlice(2, pSlices[2]);
     }
     catch(Exception ex)
     {
       Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     }
   }
 }

 public int find(String strLabel)
 {
   if(strLabel != null)
   {
     try
     {
       // (1) isolate the data model query to this particular layer
       final int[] pHPos = getDataAccess().getEdgeCurrentHPos(2);
  
       // set current hiplite to 0 on the target layer to isolate layer
       pHPos[m_layer] = 0;
  
       // (2) look up the member of the target layer whose label matches
       return getDataAccess().findMember(2, pHPos, m_layer, strLabel, "label", 129);
     }
     catch(Exception ex)
     {
       Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
       return -1;
     }
   }
   else
     return -1;
 }
 
 protected DataAccess getDataAccess()
 {
   try
   {
     return m_dataModel.getDataAccess();
   }
   catch(Exception ex)
   {
     Utils.reportException(m_dataModel.getCubicBinding(), ex, m_logger);
     // On failure this returns null, so every caller above throws a NullPointerException inside
     // its own try and reports the error a second time.
     return null;
   }
 }

 protected CommonDataModel m_dataModel;
 protected int m_layer;

 private static final ADFLogger m_logger = ADFLogger.createADFLogger(CommonPageItem.class);
}
