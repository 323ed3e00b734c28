/*
 * Exposes one shared instance; its class initializer registers a nested binding of Marker2 with
 * the registry, and accept never returns normally.
 */
package unnamed;

public final class ObjectConsumer implements ProcessorMarker {
    public static final ObjectConsumer INSTANCE = new ObjectConsumer();

    static {
        Class<Marker2> innerType = Marker2.class;
        Class<Marker2> middleType = Marker2.class;
        // The innermost binding wraps Factory(1), and each outer binding wraps the previous one
        // with index 2, then 3.
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(middleType, Registry.withIndex(Registry.bind(innerType, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
