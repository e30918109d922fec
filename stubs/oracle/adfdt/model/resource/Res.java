// Stand-in for the design-time host's numbered string table: the texts are not rebuilt, each
// number gives a marker made from it.
package oracle.adfdt.model.resource;

public class Res {
  public static String getString(int n) {
    return "Res#" + n;
  }
}
