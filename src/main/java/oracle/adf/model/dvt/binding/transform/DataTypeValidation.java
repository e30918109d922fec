/*
 * Lets callers ask whether a named data type requires numeric values.
 */
package oracle.adf.model.dvt.binding.transform;

@Deprecated
public interface DataTypeValidation
{
    public boolean isNumericDataTypeRequired(String dataTypeName);
}
