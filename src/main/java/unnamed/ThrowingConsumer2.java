/*
 * One shared instance; accept never returns normally, and class loading builds and registers the
 * descriptor chain.
 */
package unnamed;

/**
 * Encoder whose field descriptors are registered in the static block; encoding
 * any value fails.
 */
public final class ThrowingConsumer2 implements ProcessorMarker {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        Factory messageEncoder = new Factory(1);
        Registry messageStruct = Registry.bind(Marker2.class, messageEncoder);
        // Each step wraps the previous registry with the next index, 2 and then 3, and only the
        // outermost is registered.
        Registry typeStruct = Registry.bind(Marker2.class, Registry.withIndex(messageStruct, 2));
        Registry stackStruct = Registry.bind(Marker2.class, Registry.withIndex(typeStruct, 3));
        Registry.register(stackStruct);
    }


    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            // A null value gets NullPointerException from throw null; any other value gets
            // ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
