package unnamed;

/**
 * Encoder registered for {@link EncodedMessage}. Encoding always fails: a
 * null value ends in a NullPointerException, any other value in a
 * ClassCastException.
 */
public final class BridgeEncoder implements ProcessorMarker {
    public static final BridgeEncoder INSTANCE = new BridgeEncoder();

    static {
        Class<EncodedMessage> c = EncodedMessage.class;
        // Runs once, when the class is first loaded.
        Registry.register(Registry.fieldOf(EncodedMessage.class, Registry.tagged(Registry.fieldOf(c, new MessageTag(1)), 2)));
    }

    @Override
    public void encode(Object obj, Object dataEncoder) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) dataEncoder;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
