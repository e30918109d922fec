/* Replacement of the cube library's value helpers: array comparison and the type tests of cell values. */
package oracle.dss.util;

import java.util.Arrays;
import java.util.Date;

public class Utility {
    /** Class name of the framework's number domain type, tested by name: this build's rows carry plain
        Java values, so no such class need be present. */
    private static final String JBO_NUMBER = "oracle.jbo.domain.Number";

    /** Element-wise equality; two nulls are equal. */
    public static boolean compareArrays(Object[] a, Object[] b) {
        return Arrays.equals(a, b);
    }

    /** The Java value of a row attribute value; plain Java values are returned as they are. */
    public static Object getJavaValue(Object value) {
        return value;
    }

    public static boolean isDateType(Object obj) {
        return obj instanceof Date;
    }

    public static boolean isJavaNumberType(Object obj) {
        return obj instanceof Number;
    }

    public static boolean isJavaClassNumberType(Class cl) {
        return cl != null && (Number.class.isAssignableFrom(cl) ||
            (cl.isPrimitive() && cl != boolean.class && cl != char.class && cl != void.class));
    }

    public static boolean isJboNumberType(Object obj) {
        return obj != null && isJboClassNumberType(obj.getClass());
    }

    public static boolean isJboClassNumberType(Class cl) {
        return cl != null && JBO_NUMBER.equals(cl.getName());
    }

    public static boolean isStringType(Object obj) {
        return obj instanceof String;
    }
}
