/*
 * A PrivilegedAction whose kind picks the job. Kind 0 puts a key and value into a PropertyMap.
 * Kind 1 looks up a public method by class name, method name and parameter types. Any other kind
 * invokes a Method on a receiver with arguments. The same three fields hold different types for
 * each kind, so the constructor arguments must match the kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class ReflectiveAction implements PrivilegedAction {

    public final int kind;
    public final Object args;
    public final Object subject;
    public final Object argument;

    public ReflectiveAction(Object subject, Object argument, Object[] args, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.args = args;
    }

    /**
     * Kind 0 form: args holds the map, subject the key and argument the value.
     */
    public ReflectiveAction(PropertyMap propertyMap, String key, String value) {
        this.kind = 0;
        this.args = propertyMap;
        this.subject = key;
        this.argument = value;
    }

    @Override
    public final Object run() {
        Object result = null;
        switch (this.kind) {
            case 0:
                // Returns whatever PropertyMap.put returns for the key.
                return ((PropertyMap) this.args).put((String) this.subject, (String) this.argument);
            case 1: {
                ClassLoader classLoader;
                try {
                    // If getting ClassLookup's class loader throws, the action returns null.
                    classLoader = ClassLookup.class.getClassLoader();
                } catch (Exception exception) {
                    return result;
                }
                String className = (String) this.subject;
                try {
                    // A null loader means the bootstrap loader, so the lookup falls back to
                    // Class.forName.
                    Class clazz = classLoader == null ? Class.forName(className) : classLoader.loadClass(className);
                    if (clazz != null) {
                        // Here subject is the class name, argument the method name and args a
                        // Class array of parameter types. getMethod finds public methods only,
                        // including inherited ones.
                        result = clazz.getMethod((String) this.argument, (Class[]) this.args);
                    }
                } catch (Exception exception) {
                    // a class or method that cannot be found yields null
                }
                return result;
            }
            default:
                try {
                    final Method method = (Method) this.subject;
                    // Here subject is the Method, argument the receiver (null for a static method)
                    // and args the call arguments.
                    result = method.invoke(this.argument, (Object[]) this.args);
                } catch (IllegalAccessException | InvocationTargetException throwable) {
                    // Access and target exceptions go to CallbackAdapter3.throwUnchecked; if that
                    // call returns, the result stays null.
                    CallbackAdapter3.throwUnchecked(throwable);
                }
                return result;
        }
    }
}
