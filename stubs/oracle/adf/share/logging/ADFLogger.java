/* Stand-in for the framework's logger, over java.util.logging. */
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands each call to a java.util.logging Logger of the same name, at the level the method names;
 * entering and exiting go through that Logger's own methods, which log at FINER.
 */
public class ADFLogger
{
  private final Logger mLogger;

  private ADFLogger(String name)
  {
    mLogger = Logger.getLogger(name);
  }

  public static ADFLogger createADFLogger(Class cls)
  {
    return new ADFLogger(cls.getName());
  }

  public static ADFLogger createADFLogger(String name)
  {
    return new ADFLogger(name);
  }

  public void entering(String cls, String method)
  {
    mLogger.entering(cls, method);
  }

  public void entering(String cls, String method, Object param)
  {
    mLogger.entering(cls, method, param);
  }

  public void exiting(String cls, String method)
  {
    mLogger.exiting(cls, method);
  }

  public void exiting(String cls, String method, Object result)
  {
    mLogger.exiting(cls, method, result);
  }

  public void fine(String cls, String method, String msg)
  {
    mLogger.logp(Level.FINE, cls, method, msg);
  }

  public void finer(String cls, String method, String msg)
  {
    mLogger.logp(Level.FINER, cls, method, msg);
  }

  public void finer(String cls, String method, String msg, Object param)
  {
    mLogger.logp(Level.FINER, cls, method, msg, param);
  }

  public void severe(String cls, String method, String msg)
  {
    mLogger.logp(Level.SEVERE, cls, method, msg);
  }

  public void severe(String msg, Throwable t)
  {
    mLogger.log(Level.SEVERE, msg, t);
  }

  public void warning(String msg, Throwable t)
  {
    mLogger.log(Level.WARNING, msg, t);
  }

  public void warning(String msg)
  {
    mLogger.log(Level.WARNING, msg);
  }

  public void info(String msg, Throwable t)
  {
    mLogger.log(Level.INFO, msg, t);
  }

  public void fine(String msg, Throwable t)
  {
    mLogger.log(Level.FINE, msg, t);
  }

  public void finer(String msg, Throwable t)
  {
    mLogger.log(Level.FINER, msg, t);
  }

  public void finest(String msg, Throwable t)
  {
    mLogger.log(Level.FINEST, msg, t);
  }
}
