/*
 * Three keys map to English text; "nonnumericAttributeMapping" carries two positional
 * placeholders, {0} for the attribute and {1} for its type.
 */
package oracle.adf.model.dvt.binding.resource;

import java.util.ListResourceBundle;

/**
 * Messages and labels of the runtime data bindings.
 */
public class DataBindingsBundle extends ListResourceBundle
{
  private static final Object[][] contents =
  {
    {"defMeasLabel", "Measures"},
    {"nonnumericAttributeMapping", "The attribute {0} of type {1} is not numeric and cannot be mapped as data."},
    {"setDataNotSupported", "Setting data is not supported on this cell."},
  };

  protected Object[][] getContents()
  {
    // Hands back the static table itself, not a copy.
    return contents;
  }
}
