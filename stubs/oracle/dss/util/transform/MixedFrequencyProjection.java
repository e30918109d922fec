/* Replacement of the cube library's mixed-frequency projection: the engine builds a dynamic layer whose
   members the projection supplies by index. */
package oracle.dss.util.transform;

public interface MixedFrequencyProjection extends RowProjection {
    String getMixedFrequencyLayer();

    /** asName 0: member bound to the mixed-frequency layer, 1: member without layer. */
    MemberInterface getDynamicMember(int index, int asName);
}
