// Stand-in for the design-time host's unit of work run under a transaction.
package oracle.adfdt.transaction;

public interface Task {
  void run();
}
