package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.DataCellInterface;
import oracle.dss.util.transform.LayerInterface;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.MemberWrapper;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.RowIterator;
import oracle.dss.util.transform.TransformException;
import oracle.jbo.AttributeDef;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

@Deprecated
public class TransformRowIterator implements RowIterator {
   protected JUCtrlHierBinding m_hierBinding;
   /**
    * Starts at -1 so the first nextRow() moves to index 0; it is reset to -1 at the end of the
    * rowset and on close() so the iterator can run again.
    */
   protected long m_lRowIndex = -1;
   private ArrayList<JUCtrlHierNodeBinding> m_nodes;
   protected JUCtrlHierNodeBinding m_curNode;
   protected TransformDefinition m_td;
   
   // added to keep track of all the Maps for the current row.
   protected HashMap<String, MemberInterface> m_hMembers;
   
   /* 
    * we will populate the Data Object cache with a 
    * DataColumnInfo object which caches the dataCell and the
    * data column member.
    */
   protected HashMap<String, DataColumnInfo> m_hDataCols;
   
   /**
    * When true, the node list is fetched from the hierarchy binding on demand and dropped on
    * close(); when false, the list passed in is kept across close().
    */
   private boolean m_dynamicNodes = true;
   
   protected int m_dataLayerEdge = -1;
   /**
    * Columns known to have no cross-edge MemberInterface, so the lookup is skipped for them;
    * cleared on close().
    */
   protected List<String> m_noMI = new ArrayList<String>();

   private static ADFLogger m_logger = 
      ADFLogger.createADFLogger(TransformRowIterator.class);

   public TransformRowIterator(TransformDefinition td) {
       m_td = td;
       m_dynamicNodes = true;
   }
   
   public TransformRowIterator(TransformDefinition td, 
           ArrayList<JUCtrlHierNodeBinding> nodes) {
      this(td);
      m_nodes = nodes;
      // assume that if the nodes are passed in, they are complete
      m_dynamicNodes = false;
   }
   
    @Override
    public Object clone() {
      // The clone shares the node list and definition but starts with its own row index of -1 and
      // empty row caches.
      TransformRowIterator tri = new TransformRowIterator(m_td, m_nodes);
      tri.m_dynamicNodes = this.m_dynamicNodes;
      return tri;
    }
    
    /**
     * Returns true if there are more rows in this iterator; returns false otherwise.
     * 
     * @return true if there are more rows in this iterator; returns false otherwise.
     */
    public boolean hasMoreRows() {
      ArrayList<JUCtrlHierNodeBinding> nodes = getNodes();
      int size = nodes != null ? nodes.size() : 0;
      return ((m_lRowIndex + 1) < size);
    }

    /**
     * Navigates to the next row in this iterator.
     * 
     * @return returns true if the next row exists; returns false otherwise.
     */
    public boolean nextRow() {
        // A current node means a row was in progress, so its members and cells are stored in the
        // definition caches first; otherwise this is the first call of a pass and the definition
        // caches are cleared.
        if (m_curNode != null) {
            endCurrentRowCacheStorage();
        } else {
            m_td.clearCaches();    
        }
        
        // Clear the previous node
        m_curNode = null;
        
        if (hasMoreRows()) {
            m_lRowIndex++;
            ArrayList<JUCtrlHierNodeBinding> nodes = getNodes();
            // The index fits in an int because it never exceeds the node list size.
            m_curNode = nodes != null ? nodes.get((int)m_lRowIndex) : null;
        }
        
        // Reaching the end (or having no nodes) leaves m_curNode null, which also turns off
        // enableCurrentRowCache() for later getMember/getCell calls.
        if (null == m_curNode) {
            // we've reached the end of the rowset, so reset the rowindex in case we re-run.
            m_lRowIndex = -1;
            return false;
        }
        
        // begin a new buffer only if we have a valid row to hold the rows. 
        if(m_curNode != null) {
            beginCurrentRowCacheStorage();
        }
        
        return true;
    }

    /**
     * Closes this row iterator.
     */
    public void close() {
        m_noMI.clear();
        m_lRowIndex = -1;
        m_curNode = null;
        // Nodes supplied to the constructor are kept, because they cannot be refetched.
        if (m_dynamicNodes) {
            m_nodes = null;
        }
        m_dataLayerEdge = -1;
    }

    public String[] getColumns() {
        if (m_td != null) {
            ArrayList<String> attrs = m_td.getAttributes();
            if (attrs != null) {
                return attrs.toArray(new String[]{});
            }
        }
        return null;
    }
   
   /*
    * Looks up the MemberInterface for the column on the current node.
    * Columns without one are remembered in m_noMI so that they are not
    * looked up again.
    */
   private MemberInterface findMemberInterface(String column)
         throws TransformException {
      // If we didn't previously find a member interface for this column, look
      // for one per usual
      if (m_noMI.indexOf(column) == -1) {
         // Look for a MemberInterface cross-edge...
         MemberInterface mi = m_td.getMemberInterface(m_curNode, column);
         if (mi == null) {
            m_noMI.add(column);
         }
         return mi;
      }
      return null;
   }

    public MemberInterface getMember(String column) {
      // Look for a MemberInterface cross-edge...
      MemberInterface mi = null;
      try {
          mi = findMemberInterface(column);
      } catch (TransformException e) {
          Utils.reportException(m_hierBinding, e, m_logger);
      }
       // No cross-edge member: an artificial, literal or row member is built from the layer for
       // the current row instead.
       if (mi == null) {
         LayerInterface layer = m_td.getLayer(column);
         if (null == m_curNode) {
               return null;
         }
         if (layer instanceof ArtificialLayer) {
             // All nodes get the artificial layer for data binding nodes 
             ArtificialMember artificialMember = 
                 new ArtificialMember(m_hierBinding, m_td, 
                         m_curNode.getKeyPath(), m_lRowIndex);
             
             if(enableCurrentRowCache()) {
                 addMemberToCurrentRowCacheStorage(column, artificialMember);
             }
             
             return artificialMember;
         } 
         // A literal layer gets a literal member.
         if(layer instanceof LiteralLayer) {
              LiteralMember literalMember = new LiteralMember((LiteralLayer)layer, 
                                                              m_hierBinding);

              if(enableCurrentRowCache()) {
                  addMemberToCurrentRowCacheStorage(column, literalMember);
              }
                 
              return literalMember;
         }
         String label = null;
         String value = column;

         if (layer instanceof BaseLayer) {
             BaseLayer baseLayer = (BaseLayer) layer;
             LayerDefinition ldef = baseLayer.getLayerDefinition();
             if (ldef != null) {
                 if (ldef.getItemExpression() != null) {
                     value = ldef.getItemExpression();
                 }
                 label = ldef.getLabelAttribute();
             }
         }
         // An empty or missing label attribute falls back to the value expression, for example
         // value "Region" gives label "Region".
         if (label == null || label.equals("")) {
             label = value;
         }
         // Check for additional attributes
         HashMap<String, String> expressionMap = new HashMap<String, String>();
         expressionMap.put("value", value);
         expressionMap.put("label", label);
         String sortAttr = m_td.getSortAttr(column);
         if (sortAttr != null) {
             expressionMap.put("sortAttribute",
                     sortAttr);
         } else {
             // Support the inherited sort attribute here for cases where
             // datamap defaults as attribute's value
             expressionMap.put("sortAttribute", 
                     value);
         }
         mi = new RowMember(column, expressionMap, m_hierBinding, 
                 m_curNode.getKeyPath(), m_lRowIndex);
      } else {
        // A cross-edge member with an inherited sort attribute is wrapped so it carries this row's
        // sort value.
        String sortAttr = m_td.getSortAttr(column);
        if (sortAttr != null) {
            // We have inherited sort attribute here so get the value
            // and set the member data accordingly
            Object sortVal = 
                m_curNode.getAttributeValue(
                m_curNode.getAttributeIndexOf(sortAttr));
            Object val = Utils.getJavaValue(sortVal);
            mi = new SortAttrRowMember(mi, val);  
        }
      }
      
      if(enableCurrentRowCache()) {
          addMemberToCurrentRowCacheStorage(column, mi);
      }
      
      return mi;
    }
    
    protected String getDataLayer () {
        LayerInterface li = m_td.getDataLayer();
        if (li != null) {
            try {
                return li.getValue();
            } catch (TransformException e) {
                Utils.reportException(m_hierBinding, e, m_logger);
                return null;
            }
        }
        return null;
    }

   /*
    * Builds the data cell for the given data column on the current row and
    * keeps it in the current row cache.
    */
    public DataCellInterface getCell(String column) {

        // The data member is looked up before the null-node check, so m_td must have a data layer
        // object even when there is no current row.
        MemberInterface member = m_td.getDataLayerObject().getDataMember(column);

        if ((null == m_curNode) || (null == member)) {
            return null;
        }

        if (member instanceof DataMember) {
            DataMember dataMember = (DataMember)member;
            DataItemDefinition itemDef = dataMember.getDataItemDefinition();
            HashMap<String, String> expressionMap = new HashMap<String, String>();
            String itemExpression = (itemDef == null
                                     ? null :
                                     itemDef.getItemExpression());
            expressionMap.put("dataValue",
                              itemExpression == null ? column : itemExpression);
            if (dataMember.getDataProperties() != null) {
                // Add the data properties to the expression map too.
                HashMap<String, String> dataProperties = 
                    dataMember.getDataProperties();
                for (String name : dataProperties.keySet()) {
                    expressionMap.put(name, dataProperties.get(name));
                }
            }
            DataCell dataCell =
                new DataCell(m_td, expressionMap, m_hierBinding, 
                             m_curNode.getKeyPath(), m_lRowIndex);
            if (enableCurrentRowCache()) {
                addDataCellToCurrentRowCacheStorage(column,
                                                    new DataColumnInfo(dataMember,
                                                                       dataCell));
            }
            return dataCell;
        } else if(member instanceof LiteralDataMember) {
              LiteralDataCell ldc = new LiteralDataCell(m_td, (LiteralDataMember)member, m_hierBinding, 
                                                        m_curNode.getKeyPath(), m_lRowIndex);
                   
              if (enableCurrentRowCache()) {
                  addDataCellToCurrentRowCacheStorage(column,
                                                      new DataColumnInfo(member,
                                                                         ldc));
              }
              return ldc;
         }
        return null;
    }

    /**
     * Gets the attribute value that corresponds to the attribute name
     * specified.
     * 
     * @param column - the name of the attribute
     * 
     * @return the attribute value
     */
    public Object getValue(String column) throws TransformException {
      // This reserved column returns the node key path instead of an attribute value; both paths
      // need a current node.
      if ("__aggregate_column".equals(column)) {
         return m_curNode.getKeyPath();
      }
      return Utils.getJavaValue(m_curNode.getAttribute(column)); 
    }

    /**
     * The nodes are refetched when none are held or when any held node has been released.
     */
    private boolean needNodes() {
      if (m_nodes == null) 
         return true;
      for (JUCtrlHierNodeBinding node : m_nodes) {
         if ((node != null) && node.isReleased())
            return true;
      }
      return false;
    }
    
    @SuppressWarnings("unchecked")
    protected ArrayList<JUCtrlHierNodeBinding> getNodes() {
       if (needNodes()) {
            m_nodes = m_hierBinding.getRootNodeBinding().getChildren();
            // With more than one type binding, rows are taken from the children of the first root
            // child, as the top layer is treated as a single-typed level.
            if (m_td.getTypeBindings().length > 1 && m_nodes.size() > 0) {
                // This is assuming the top layer can only be a single typed.
                m_nodes = m_nodes.get(0).getChildren();
            }
        }
        return m_nodes;
    }
    
    public void setHierBinding(JUCtrlHierBinding hierBinding) {
        // Resets row state before switching bindings so nodes from the old binding are not reused.
        close();
        m_hierBinding = hierBinding;
    }
    
    /*
     * Prepares the member and data cell storage for the current row.
     */
    protected void beginCurrentRowCacheStorage () {
        if (null == m_hMembers) {
            m_hMembers = new HashMap<String, MemberInterface>();
        }
        if (null == m_hDataCols) {
            m_hDataCols = new HashMap<String, DataColumnInfo>();
        }
    }  

    private CubicBinding getCubicBinding(){
        return ( m_hierBinding instanceof CubicBinding ) ? (CubicBinding)m_hierBinding : null;
    } 
    
    /*
     * Stores the current row's entries in the caches and clears the
     * current row storage.
     */
    protected void endCurrentRowCacheStorage() {
        /* if this is a typeof MixedFrequencyTransformRowIterator
         * then do not store the data into the dataCache
         * Only the axis members mapping should be done. Mixed frequency
         * tables do not have a dataCell and would be null in that case.
        */
        boolean dataCache = (!(this instanceof MixedFrequencyTransformRowIterator)); 
        storeCacheEntries(dataCache, true);
        // Both maps are created by beginCurrentRowCacheStorage(), which runs whenever m_curNode is
        // set, so they are non-null here.
        m_hMembers.clear();
        m_hDataCols.clear();
    }  
    
    /**
     * Builds a QDR from every non-data layer member of the current row, maps the row key to it,
     * and stores each data cell under that QDR plus the data layer member.
     */
    protected void storeCacheEntries (boolean dataCache, boolean pushEnabled) {

        // nothing to store when neither the data cache nor the row key map
        // is wanted
        if (!dataCache && !pushEnabled) {
                return;
        }

        try {
            
            String[][] layout = m_td.getLayout();
            
            String strDataLayer = getDataLayer();
            
            QDRLite memberQDR = new QDRLite(strDataLayer);
            if (null != layout) {
                for (int edge = 0; edge < layout.length; ++edge) {
                    for(int layer = 0; layer < layout[edge].length; ++layer) {
                        String strLayer = layout[edge][layer];
                        
                        // Since we use the data layer name as a layer name we
                        // have to check for a layer collision.
                        if (!strDataLayer.equals(strLayer)) {
                            MemberInterface baseMember = m_hMembers.get(strLayer);
                            // If any layer member is missing for this row, neither the row key map
                            // nor the data cache is updated.
                            if (null == baseMember ) {
                                // somehow we have not created the base member
                                // for this layer, so nothing is stored.
                                return;
                            }
                            // Adding Dim Member Pairs to Dimension Member Pairs.
                            memberQDR.addDimMemberPair(strLayer, 
                                                       baseMember.getValue());
                        }
                    }
                }     
            }
            
            if (pushEnabled) {
                // map the current row key to its member QDR
                m_td.getRowKeyMap().put(m_curNode.getRowKey(), memberQDR);
            }
            
            if (dataCache) {
                // now populate the data cache which requires both 
                // the member values and the data for that cell.
                // The Key is based only on the dim members.
                Iterator iDataCols = m_hDataCols.keySet().iterator();
     
                while (iDataCols.hasNext()) {
                    String strDataCol = (String)iDataCols.next();
                    DataColumnInfo curDataCol = m_hDataCols.get(strDataCol);
     
                    // Each data column gets its own copy, so the data layer pair of one column
                    // does not leak into the next.
                    QDRLite dataQDR = (QDRLite)memberQDR.clone();
                    
                    // add the data layer as well. For this member, use the data itemDefinition name
                    dataQDR.addDimMemberPair(strDataLayer, 
                                             curDataCol.getMember().getValue());
     
                    m_td.getDataCache().put(dataQDR, curDataCol.getDataCell());            
                }
            }
        } catch (Exception te) {
            Utils.reportException(m_hierBinding, te, m_logger);
        }
    }
    
    protected boolean enableCurrentRowCache() {
        return (m_curNode != null); 
    }
    
    protected void addMemberToCurrentRowCacheStorage(String strColumn,
                                                     MemberInterface baseMember) {
        m_hMembers.put(strColumn, baseMember);
    }
    
    protected void addDataCellToCurrentRowCacheStorage(String strColumn, 
                                                       DataColumnInfo dataColStorage) {
        m_hDataCols.put(strColumn, dataColStorage);
    }
    
   /*
    * Converts the ArrayList of members stored for the specified edge
    * into a MemberWrapper array.
    */
     protected MemberWrapper[] getEdgeMembers (HashMap hCurEdgeMembers, 
                                               int nEdge) {
         
         // The map is keyed by the edge number boxed as an Integer.
         ArrayList arMembers = (ArrayList)hCurEdgeMembers.get(nEdge);
         
         return (null == arMembers) ? null : 
         (MemberWrapper[])arMembers.toArray(new MemberWrapper[arMembers.size()]);         
     }
     
   protected void validateDataType(String attribute, AttributeDef attrDef) {
     if (m_hierBinding instanceof DataTypeValidation) {
       DataTypeValidation dataTypeValidation =
         (DataTypeValidation)m_hierBinding;
       Utils.validateDataType(dataTypeValidation, attribute, attrDef);
     }
   }

     public class DataColumnInfo {
         protected MemberInterface m_member;
         protected DataCellInterface m_dataCell;
         
         public DataColumnInfo(MemberInterface member, DataCellInterface dataCell){
             m_member = member;
             m_dataCell = dataCell;
         }
         
         public MemberInterface getMember () {
             return m_member;
         }
         
         public DataCellInterface getDataCell () {
             return m_dataCell;
         }
     }
}
