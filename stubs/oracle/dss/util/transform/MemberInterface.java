/* Replacement of the cube library's member interface: a member's value and its metadata by type name. */
package oracle.dss.util.transform;

public interface MemberInterface {
    /** Where the aggregate of a drilled (expanded) member is placed relative to its children. */
    enum AggregatePosition { NONE, BEFORE, AFTER }

    String getValue() throws TransformException;

    Object getMetadata(String type) throws TransformException;
}
