/*
 * Shared singleton whose class initialization registers Marker2 bindings for field tags 1 to 6
 * with Registry, each built by wrapping the previous binding in Registry.withIndex.
 */
package unnamed;

public final class SerializerRegistry3 implements ProcessorMarker {
    /**
     * Initialized before the static block runs, since static initializers execute in textual
     * order.
     */
    public static final SerializerRegistry3 INSTANCE = new SerializerRegistry3();

    static {
        // Field tags 1 through 6, each bound to the same marker type.
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
