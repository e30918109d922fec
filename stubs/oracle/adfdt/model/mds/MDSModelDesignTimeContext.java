// Stand-in for the design-time host's model context over a runtime binding context: holds the
// transaction manager the design-time objects it hands out use.
package oracle.adfdt.model.mds;

import oracle.adfdt.transaction.TransactionManager;

public class MDSModelDesignTimeContext {
  private final TransactionManager m_tm = new TransactionManager();

  public MDSModelDesignTimeContext(Object bindingContext) { }

  public TransactionManager getTransactionManager() { return m_tm; }
}
