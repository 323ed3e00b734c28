/*
 * Exposes one shared instance and, when the class initializes, builds a chain of Marker2
 * registrations; accept never returns normally.
 */
package unnamed;

public final class ClassTypeRegistryA implements ProcessorMarker {
    public static final ClassTypeRegistryA INSTANCE;

    static {
        ClassTypeRegistryA classTypeRegistryA = new ClassTypeRegistryA();
        INSTANCE = classTypeRegistryA;
        // Reads inside out: the innermost register wraps Factory(1), then withIndex 2 through 8
        // alternate with register, giving eight Marker2 registrations before build.
        Registry.build(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object param, Object callback) {
        if (param == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) callback;
            // throw null raises a NullPointerException; a non-null param reaches the
            // ClassCastException below instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
