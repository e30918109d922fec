package oracle.adfdtinternal.model.dvt.util;

import java.util.Iterator;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.util.JSR227Util;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;

public class CtrlUtils {

    protected CtrlUtils() {
    }

    /**
     * Searches recursively under the specified root structure for the structure
     * with the given name and returns the accessor definition that owns it.
     * @param findRootSd structure definition to search with.
     * @param strViewDefName name of the structure to find.
     * @return accessor definition for the substructure, or null if none is found.
     */
    public static AccessorDefinition findAccessorDefinition(StructureDefinition findRootSd,
                                                            String strViewDefName) {
        if (null != findRootSd) {
            if (null != strViewDefName) {
                // The root itself is tested before its children, so a match at the root wins over
                // any deeper match, and a matching root with no accessor parent ends the search
                // with null rather than looking further down.
                if (isCorrectStructure(findRootSd, strViewDefName)) {
                    Definition parentDef = findRootSd.getDefinitionParent();
                    if (null != parentDef &&
                        Definition.TYPE_ACCESSOR == parentDef.getDefinitionType()) {
                        return (AccessorDefinition)parentDef;
                    } else {
                        return null;
                    }
                }
                DefinitionContainer accDefs = findRootSd.getAccessorDefinitions();
                if (null == accDefs || accDefs.isEmpty()) {
                    return null;
                }
                Iterator iAccDefs = accDefs.iterator();
                // Depth-first in iterator order; the first matching substructure found is
                // returned, so with duplicate names the earlier accessor wins.
                while (iAccDefs.hasNext()) {
                    AccessorDefinition curAccDef = (AccessorDefinition)iAccDefs.next();
                    // Null entries are skipped so one empty slot does not stop the search of later
                    // accessors.
                    if (null == curAccDef) {
                        continue;
                    }
                    // A null structure here is harmless: the recursive call returns null for it.
                    StructureDefinition curAccSd = curAccDef.getStructure();
                    AccessorDefinition childAccDef =
                        findAccessorDefinition(curAccSd, strViewDefName);
                    if (childAccDef != null) {
                        return childAccDef;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Checks whether the specified structure definition has the given name.
     * @param sDef structure definition to check.
     * @param viewDefName name to compare
     * @return true if structure definition has name as specified, false otherwise.
     */
    public static boolean isCorrectStructure(StructureDefinition sDef, String viewDefName) {
        if (null == sDef || null == viewDefName) {
            return false;
        }
        // View objects are matched by their full-name property, bean-backed structures by bean
        // class, all others by getFullName.
        if (JSR227Util.isViewObject(sDef)) {
            String viewName = JSR227Util.getObjectFullNameProperty(sDef);
            return viewDefName.equals(viewName);
        }
        Object modelObject = JSR227Util.getModelObjectProperty(sDef);
        if (modelObject instanceof BeanStructure) {
            return viewDefName.equals(((BeanStructure)modelObject).getBeanClass());
        }
        return viewDefName.equals(sDef.getFullName());
    }

    /**
     * Check if ctrlObject is DVT binding.
     * @param ctrlObject to check if ctrlObject is DVT binding.
     * @return true if is DVT binding, false other wise.
     */
    public static boolean isDvtBinding(BaseObject ctrlObject) {
        // Either the DVT namespace or being a CtrlValue is enough; null is never a DVT binding.
        if (ctrlObject != null &&
            ("http://xmlns.oracle.com/adfm/dvt".equals(ctrlObject.getNameSpaceUrl()) ||
             ctrlObject instanceof CtrlValue)) {
            return true;
        }
        return false;
    }
}
