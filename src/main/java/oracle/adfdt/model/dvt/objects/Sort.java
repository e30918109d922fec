package oracle.adfdt.model.dvt.objects;

/**
 * Base sort element class
 * 
 * This class is provided for all sort elements to inherit the common sort element attributes
 * 
 */
@Deprecated
public abstract class Sort extends DvtBaseElementObject {

}
