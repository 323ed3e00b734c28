/*
 * Registers Marker2 with ProtobufTag(1) when the class loads. accept always throws:
 * NullPointerException for null, and ClassCastException for any other value.
 */
package unnamed;

public final class ObjectTypeAdapter implements ProcessorMarker {
    public static final ObjectTypeAdapter INSTANCE = new ObjectTypeAdapter();

    static {
        Registry.register(Registry.bind(Marker2.class, new ProtobufTag(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
