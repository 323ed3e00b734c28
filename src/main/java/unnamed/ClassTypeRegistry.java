package unnamed;

public final class ClassTypeRegistry implements ProcessorMarker {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    // Registers a chain of Marker2 bindings with indices 2 through 7.
    static {
        // The nesting runs inside out. The Factory(1) binding gets index 2 first, and each outer
        // wrap adds the next index, up to 7.
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Never succeeds: null input fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a non-null obj2 of another type yields
            // ClassCastException instead.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
