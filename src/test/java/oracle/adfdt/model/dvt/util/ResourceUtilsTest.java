/*
 * Checks that ResourceUtils picks its texts by the locale set on the current ADFContext, and falls
 * back to the base texts for a locale that has no bundle of its own.
 */
package oracle.adfdt.model.dvt.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.adf.share.ADFContext;

import org.junit.After;
import org.junit.Test;

public class ResourceUtilsTest
{
  @After
  public void resetLocale()
  {
    // Clears the context locale so the next test starts without one.
    ADFContext.getCurrent().setLocale(null);
  }

  @Test
  public void dialogTextsFollowTheHostLocale()
  {
    ADFContext.getCurrent().setLocale(Locale.GERMAN);
    assertEquals("&Datenquelle der Pivot-Tabelle:", ResourceUtils.getResource("PIVOT_TABLE_DATA_SOURCE_LABEL"));
    ADFContext.getCurrent().setLocale(Locale.JAPANESE);
    assertEquals("\u30b0\u30e9\u30d5\u306E\u4f5c\u6210", ResourceUtils.getResource("GRAPH_CREATE_BINDING_TITLE"));
  }

  @Test
  public void aLocaleWithoutBundleGetsTheBaseTexts()
  {
    Locale saved = Locale.getDefault();
    // With the JVM default set to ROOT, the Korean lookup cannot fall back to a bundle for the
    // machine's own locale.
    Locale.setDefault(Locale.ROOT);
    try
    {
      ADFContext.getCurrent().setLocale(new Locale("ko"));
      assertEquals("Edit Gauge", ResourceUtils.getResource("GAUGE_EDIT_BINDING_TITLE"));
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }
}
