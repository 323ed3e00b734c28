package unnamed;

/**
 * Encoder registered for {@link ConfigOption}. Encoding always fails: a
 * null value ends in a NullPointerException, any other value in a
 * ClassCastException.
 */
public final class BridgeEncoder implements ProcessorMarker {
    public static final BridgeEncoder INSTANCE = new BridgeEncoder();

    static {
        Class<ConfigOption> c = ConfigOption.class;
        // Runs once, when the class is first loaded.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(c, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public void accept(Object obj, Object dataEncoder) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) dataEncoder;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
