package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Makes a typeface from a platform font family (android.graphics.FontFamily, API 26+) through the
 * hidden Typeface.createFromFamiliesWithDefault; the class and method are looked up once. A
 * platform without them leaves both null.
 */
public class TypefaceFamilyHelper {
    public final Class fontFamilyClass;
    public final Method createFromFamiliesMethod;

    public TypefaceFamilyHelper() {
        Class familyClass;
        Method method;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findCreateFromFamiliesMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            method = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesMethod = method;
    }

    /** The typeface of one family (weight and italic from the fonts: -1), or null when it can't be made. */
    public Typeface createTypeface(Object families) {
        try {
            Object array = Array.newInstance(fontFamilyClass, 1);
            Array.set(array, 0, families);
            return (Typeface) createFromFamiliesMethod.invoke(null, array, -1, -1);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Typeface.createFromFamiliesWithDefault(FontFamily[], int, int), made accessible. */
    public Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyClass, 1).getClass(), Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }
}
