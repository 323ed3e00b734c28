/*
 * Builds a Typeface from one font family by reflection: findCreateFromFamiliesMethod looks up
 * Typeface's declared createFromFamiliesWithDefault, and createTypeface calls it through the
 * inherited createFromFamiliesMethod, with "sans-serif" and two -1 arguments.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceApi26Helper extends TypefaceFamilyHelper {
    @Override
    public final Typeface createTypeface(Object families) {
        try {
            // The target takes an array of the family class, so the single family is placed in a
            // length-1 array of fontFamilyClass.
            Object objNewInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(objNewInstance, 0, families);
            return (Typeface) createFromFamiliesMethod.invoke(null, objNewInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            ExceptionHelper.report(e);
            return null;
        }
    }

    @Override
    public final Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance((Class<?>) familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // setAccessible lets invoke reach the method even when it is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
