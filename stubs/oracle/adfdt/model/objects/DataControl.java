// Stand-in for the design-time host's data control object (a type in signatures only).
package oracle.adfdt.model.objects;

public class DataControl {
}
