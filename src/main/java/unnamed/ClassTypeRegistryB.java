/*
 * Exposes one shared instance, builds a shorter Marker2 registration chain when the class
 * initializes, and throws from accept on every call.
 */
package unnamed;

public final class ClassTypeRegistryB implements ProcessorMarker {
    public static final ClassTypeRegistryB INSTANCE;

    static {
        ClassTypeRegistryB classTypeRegistryB = new ClassTypeRegistryB();
        INSTANCE = classTypeRegistryB;
        // Innermost first: register around Factory(1), then withIndex 2 through 5 alternate with
        // register, for five Marker2 registrations before build.
        Registry.build(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object param, Object callback) {
        if (param == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) callback;
            // throw null raises a NullPointerException for a null param.
            throw null;
        }
        throw new ClassCastException();
    }
}
