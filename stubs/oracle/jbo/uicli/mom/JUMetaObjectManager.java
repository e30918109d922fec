/* Stand-in for the binding framework's meta object manager: only whether persisted personalization is
 * supported (settable, false by default). */
package oracle.jbo.uicli.mom;

public class JUMetaObjectManager
{
  private static final JUMetaObjectManager sMom = new JUMetaObjectManager();

  private boolean mPersDefSupported;

  public static JUMetaObjectManager getJUMom()
  {
    return sMom;
  }

  public boolean isPersDefSupported()
  {
    return mPersDefSupported;
  }

  public void setPersDefSupported(boolean supported)
  {
    mPersDefSupported = supported;
  }
}
