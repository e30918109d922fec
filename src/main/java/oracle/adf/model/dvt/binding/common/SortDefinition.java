package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.util.Set;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.dss.util.SortInfo;

/**
 * Abstract class for defining how to sort data within a cube. Subclasses must
 * implement toSortInfo, which returns a SortInfo object representing the state
 * described by the SortDefinition.
 *
 * Implementations should be serializable.
 */
@Deprecated
public abstract class SortDefinition implements Serializable {
  /**
   * Fixed stream version so serialized sort definitions stay compatible with subclasses that do
   * not declare their own.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Return a SortInfo object representing this SortDefinition, given a
   * CommonDefinition object.
   *
   * @param cubeDef
   *          The CommonDefinition object to use to construct the SortInfo
   *          object.
   * @return A SortInfo object representing the state described by this
   *         SortDefinition.
   */
  public abstract SortInfo toSortInfo(CommonDefinition cubeDef);

  /**
   * Return the set of attributes that this object sorts on.
   * @return A Set containing the attributes.
   */
  public abstract Set<String> getAttributes();

  /**
   * Add the information necessary to show the sort state defined by this object
   * to the given CtrlCubicHier component.
   *
   * @param ctrl
   *          The CtrlCubicHier to add information to.
   */
  public abstract void persistState(CtrlCubicHier ctrl, CubicBinding cb);
}
