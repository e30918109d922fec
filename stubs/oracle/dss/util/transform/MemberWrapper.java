/* Replacement of the cube library's member wrapper: the element type of the page arrays of the cache keys
   (always null in this build). */
package oracle.dss.util.transform;

public interface MemberWrapper {
}
