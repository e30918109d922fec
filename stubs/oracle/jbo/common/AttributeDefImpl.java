/* Stand-in helper of the binding framework: an attribute definition (name, Java type, key flag, properties),
 * both as the row side (oracle.jbo.AttributeDef) and the metadata side (oracle.binding.meta.AttributeDefinition).
 * UI hints: the label is the "label" property else the name; format information is the "format" property. */
package oracle.jbo.common;

import java.util.Hashtable;

import oracle.binding.meta.AttributeDefinition;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.LocaleContext;
import oracle.jbo.format.Formatter;

public class AttributeDefImpl implements AttributeDef, AttributeDefinition
{
  private final String mName;
  private final Class mJavaType;
  private final boolean mKey;
  private final Hashtable<String, String> mProps = new Hashtable<String, String>();

  public AttributeDefImpl(String name, Class javaType, boolean key)
  {
    mName = name;
    mJavaType = javaType == null ? Object.class : javaType;
    mKey = key;
  }

  public String getName()
  {
    return mName;
  }

  public String getFullName()
  {
    return mName;
  }

  public int getDefinitionType()
  {
    return TYPE_ATTRIBUTE;
  }

  public Class getJavaType()
  {
    return mJavaType;
  }

  public boolean isKey()
  {
    return mKey;
  }

  public Object getProperty(String name)
  {
    return mProps.get(name);
  }

  public Hashtable<String, String> getProperties()
  {
    return mProps;
  }

  public AttributeHints getUIHelper()
  {
    return new AttributeHints()
    {
      public String getLabel(LocaleContext locale)
      {
        String label = mProps.get("label");
        return label != null ? label : mName;
      }

      public boolean hasFormatInformation(LocaleContext locale)
      {
        return getFormat(locale) != null;
      }

      public Formatter getFormatter(LocaleContext locale)
      {
        return new Formatter();
      }

      public String getFormat(LocaleContext locale)
      {
        return mProps.get("format");
      }
    };
  }

  public String toString()
  {
    return mName + ":" + mJavaType.getSimpleName();
  }
}
