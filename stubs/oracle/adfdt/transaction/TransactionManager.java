// Stand-in for the design-time host's transaction manager: runs each task at once.
package oracle.adfdt.transaction;

public class TransactionManager {
  public void runTaskUnderTransaction(String name, Task task) {
    task.run();
  }
}
