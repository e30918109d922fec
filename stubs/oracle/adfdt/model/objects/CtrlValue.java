// Stand-in for the design-time host's attribute value binding element object (a type only).
package oracle.adfdt.model.objects;

public abstract class CtrlValue extends ControlBinding {
}
