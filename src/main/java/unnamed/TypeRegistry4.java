/*
 * Keeps one shared instance; loading the class registers the nested Marker2 bindings, and accept
 * never completes normally.
 */
package unnamed;

public final class TypeRegistry4 implements ProcessorMarker {
    /**
     * INSTANCE is created before the registration block below, because static initializers run in
     * source order.
     */
    public static final TypeRegistry4 INSTANCE = new TypeRegistry4();

    static {
        // Registers Marker2 entries nested twelve deep, indexed 1 to 12 from the innermost
        // outward, around a Factory(1).
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object context) {
        // Every path throws. A null value fails the cast when the context is another type and
        // otherwise throws a NullPointerException through throw null; any non-null value throws a
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext processorContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
