/*
 * Singleton ProcessorMarker. Its static block builds a registry that binds Marker2 four times with
 * indexes, and its accept always ends in an exception.
 */
package unnamed;

public final class SerializerRegistry implements ProcessorMarker {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        // Built innermost first: Factory(1) is bound, then wrapped with index 2, 3 and 4, binding
        // Marker2 again at each level, and finally passed to Registry.build.
        Registry.build(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                        Registry.withIndex(Registry.bind(Marker2.class,
                                Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument raises NullPointerException via throw null; any other value raises
        // ClassCastException.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
