/*
 * A ReflectiveAccessor subclass that adds nothing; construction may throw NoSuchMethodException.
 */
package unnamed;

public final class MethodLookup extends ReflectiveAccessor {
    public MethodLookup(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
