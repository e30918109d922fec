package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import oracle.dss.util.transform.Filter;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;

/**
 * Class used to hold information about an aggregation.
 */
public class TotalDefinition implements Serializable {
  /**
   * Serialized form holds the agg type, label, location, filters and drilling flag; changing
   * fields affects stored instances.
   */
  private static final long serialVersionUID = 1L;

  private final AggType m_aggType;

  private final String m_label;

  private final AggLocation m_aggLocation;

  /**
   * Null means no filters; getAttributes treats null as contributing nothing.
   */
  private Filter[] m_filters = null;
  
  private boolean m_createdByDrilling = false;

  /**
   * Create a TotalDefinition object.
   *
   * @param aggType
   *          The AggType to use for the total.
   * @param label
   *          The label to display for this total.
   * @param aggLocation
   *          The AggLocation to use for this total (at the level or in the
   *          margin).
   */
  public TotalDefinition(AggType aggType, String label, AggLocation aggLocation) {
    // Totals built this way are never marked as created by drilling.
    this(aggType, label, aggLocation, false);
  }
  
  /**
   * Create a TotalDefinition object.
   *
   * @param aggType
   *          The AggType to use for the total.
   * @param label
   *          The label to display for this total.
   * @param aggLocation
   *          The AggLocation to use for this total (at the level or in the
   *          margin).
   * @param createdByDrilling whether the totaledef comes from drilling operation
   */
  public TotalDefinition(AggType aggType, String label, AggLocation aggLocation, boolean createdByDrilling) {
    m_aggType = aggType;
    m_label = label;
    m_aggLocation = aggLocation;
    m_createdByDrilling = createdByDrilling;
  }

  /**
   * Create a TotalDefinition object.
   *
   * @param aggType
   *          The AggType to use for the total.
   * @param label
   *          The label to display for this total.
   * @param aggLocation
   *          The AggLocation to use for this total (at the level or in the
   *          margin).
   * @param filters
   *          Filters to use when determining which values to include in the
   *          total.
   */
  public TotalDefinition(AggType aggType, String label, AggLocation aggLocation, Filter[] filters) {
    // This constructor leaves the drilling flag false and stores the array as given, so an empty
    // array stays empty here, unlike setFilters.
    m_aggType = aggType;
    m_label = label;
    m_aggLocation = aggLocation;
    m_filters = filters;
  }

  /**
   * Get the AggType to use for this total.
   *
   * @return AggType for this total.
   */
  public AggType getAggType() {
    return m_aggType;
  }

  /**
   * Get the label to display for this total.
   *
   * @return String label to display for this total.
   */
  public String getLabel() {
    return m_label;
  }

  /**
   * Get the AggLocation to use for this total (at the level or in the margin).
   *
   * @return AggLocation to use for this total.
   */
  public AggLocation getAggLocation() {
    return m_aggLocation;
  }

  /**
   * Get the filters to use when determining which values to include in the
   * total.
   *
   * @return Filter[] specifying the values to include in the total.
   */
  public Filter[] getFilters() {
    // Returns the stored array itself, so changes by the caller alter this total's filters.
    return m_filters;
  }

  /**
   * Set the filters to use when determining which values to include in the
   * total. An empty array is stored as null.
   *
   * @param filters
   *          Filter[] specifying the values to include in the total.
   */
  public void setFilters(Filter[] filters) {
    // Normalizing empty to null keeps one representation for "no filters".
    if (filters != null && filters.length == 0) {
      filters = null;
    }

    m_filters = filters;
  }

  /**
   * Return the set of attributes that this object uses.
   * @return A Set containing the attributes. May be an empty set.
   */
  public Set<String> getAttributes() {
    // A new set is built on every call, so callers may modify it freely; each filter's attributes
    // are merged and duplicates collapse.
    Set<String> attributes = new HashSet<String>();

    // get the attributes from each of the filters
    if (m_filters != null) {
      for (Filter filter : m_filters) {
        attributes.addAll(filter.getAttributes());
      }
    }

    return attributes;
  }
  
  /**
   * Returns whether the total definition was created by drilling
   * 
   * @return true if the total definition was created by drilling.
   */
  public boolean isCreatedByDrilling() {
    return m_createdByDrilling;
  }
}
