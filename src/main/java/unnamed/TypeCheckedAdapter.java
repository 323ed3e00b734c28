/*
 * Writer whose accept never completes: a null value throws NullPointerException and any other
 * value throws ClassCastException. When the class loads, its static block builds a registry chain
 * of four Marker2 registrations, with indexes 2, 3 and 4 applied between them.
 */
package unnamed;

/**
 * Writer for a type that is never instantiated, so every call fails.
 */
public final class TypeCheckedAdapter implements ProcessorMarker {
    public static final TypeCheckedAdapter INSTANCE = new TypeCheckedAdapter();

    static {
        Registry.build(Registry.register(Marker2.class, Registry.withIndex(Registry.register(Marker2.class, Registry.withIndex(Registry.register(Marker2.class, Registry.withIndex(Registry.register(Marker2.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
