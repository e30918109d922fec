/* Stand-in for the framework's model-side data control contract: here only its change-event policies. */
package oracle.adf.model;

public interface DataControl
{
  /** How a binding learns of data changes: not at all, with the next page refresh, or pushed at once. */
  enum DataChangeEventPolicy
  {
    NONE, PPR, PUSH
  }
}
