package unnamed;

import java.lang.reflect.Method;
import java.security.AccessController;

/** Finds and calls platform methods by name, for methods not every platform has. */
public final class ClassLookup {
    private ClassLookup() {
    }

    /** The public methods of the named class; none when the class is missing. */
    public static Method[] methodsOf(String className) {
        try {
            return Class.forName(className).getMethods();
        } catch (ClassNotFoundException | LinkageError e) {
            return new Method[0];
        }
    }

    /** The first of methods with the name, or null. */
    public static Method findMethod(Method[] methods, String name) {
        for (Method m : methods) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Calls the no-argument method on target under a privileged action; returns its result. */
    public static Object invoke(Object target, Method method) {
        return AccessController.doPrivileged(new ReflectiveAction(method, target, new Object[0], 2));
    }
}
