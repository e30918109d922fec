package oracle.adf.model.dvt.binding.transform;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.CommonDefinition;
import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LiteralDataItemDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.share.logging.ADFLogger;
import oracle.dss.util.transform.MemberInterface;

/**
 * Data layer built from a row set data layer definition.
 * RowsetDataLayer handles row set specific operations.
 */
@Deprecated
public class RowsetDataLayer extends DataLayer
{
  private static final long serialVersionUID = 1L;

  //Data definition
  protected RowsetDataLayerDefinition m_dataLayerDef;

  /**
   * List of data members.
   */
  protected ArrayList<MemberInterface> m_arDataMembers = null;

  /**
   * List of attribute names associated with data items.
   */
  protected ArrayList<String> m_arDataAttrs = null;

  private static final ADFLogger m_logger = ADFLogger.createADFLogger(RowsetDataLayer.class);

  /**
   * Creates a RowsetDataLayer object
   * @param strLayerName Name of data layer
   * @param itemLabel Display name of the layer, may be null
   * @param dataLayerDef RowsetDataLayerDefinition for this data layer
   * @param def Common definition
   */
  public RowsetDataLayer(String strLayerName,
                         String itemLabel,
                         RowsetDataLayerDefinition dataLayerDef,
                         CommonDefinition def)
  {
    super(strLayerName, def, dataLayerDef);

    m_dataLayerDef = dataLayerDef;

    if (itemLabel != null)
      put("dimDisplayName", itemLabel);
  }

  /**
   * List of data members.
   * Members can correspond either to an attribute or to a literal data item.
   */
  @Override
  public ArrayList<MemberInterface> getDataMembers()
  {
    // Both lists are built together on first use and kept until clearCaches, so the first of the
    // two getters to be called pays for the build.
    if (m_arDataMembers == null)
      populateArrays();

    return m_arDataMembers;
  }

  /**
   * List of attribute names associated with the non-literal data members.
   */
  @Override
  public ArrayList<String> getDataAttributes()
  {
    if (m_arDataAttrs == null)
      populateArrays();

    return m_arDataAttrs;
  }

  private void populateArrays()
  {
    // Both lists are replaced rather than cleared, so a list handed out by an earlier call keeps
    // its old contents.
    m_arDataMembers = new ArrayList<MemberInterface>();
    m_arDataAttrs = new ArrayList<String>();

    for (DataItemDefinition dataItem : m_dataLayerDef.getDataItems())
    {
      // In case of literal data item, no attribute name is added.
      if (dataItem instanceof LiteralDataItemDefinition)
      {
        LiteralDataItemDefinition literalDataItem = (LiteralDataItemDefinition)dataItem;
        // A literal item gets a LiteralDataMember labelled by its literal value and adds nothing
        // to the attribute list, so the attribute list can be shorter than the member list.
        LiteralDataMember literalDataMember = new LiteralDataMember(literalDataItem.getValue(), literalDataItem.getLiteralValue(), literalDataItem);
        m_arDataMembers.add(literalDataMember);
      }
      else
      {
        DataMember dm = new DataMember(dataItem.getValue(), dataItem.getLabel(), dataItem);
        // Non-literal members take the cubic binding current at build time; the cached member does
        // not follow a later change of binding.
        dm.setCubicBinding(m_cubicBinding);
        dm.setDataProperties(dataItem.getDataProperties());
        m_arDataMembers.add(dm);
        // The attribute name is the item's value, and it is added in the same order as its member.
        m_arDataAttrs.add(dataItem.getValue());
      }
    }
  }

  @Override
  public void clearCaches()
  {
    // Nulling both fields makes the next getter rebuild them from the current definition's data
    // items.
    m_arDataMembers = null;
    m_arDataAttrs = null;
  }

  @Override
  public Object put(Object key, Object value)
  {
    // Keep the layer name of the data layer definition in sync
    if("layerName".equals(key))
    {
      // A null value is still stored in the map but leaves the definition's layer name untouched.
      if(value != null && m_dataLayerDef != null)
        m_dataLayerDef.setLayerName(value.toString());
    }

    return super.put(key, value);
  }
}
