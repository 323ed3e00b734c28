package unnamed;

/**
 * Encoder of four fields tagged 1 to 4. Encoding always fails: a
 * null value ends in a NullPointerException, any other value in a
 * ClassCastException.
 */
public final class ChainedEncoder implements ProcessorMarker {
    public static final ChainedEncoder INSTANCE = new ChainedEncoder();

    static {
        Class<ConfigOption> c = ConfigOption.class;
        Class<ConfigOption> c1 = ConfigOption.class;
        Class<ConfigOption> c2 = ConfigOption.class;
        // Tags 1 to 4 are nested innermost first. This runs once, when the class is first loaded.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(c2, Registry.withIndex(Registry.bind(c1, Registry.withIndex(Registry.bind(c, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object obj, Object dataEncoder) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) dataEncoder;
            // Throwing null raises a NullPointerException, so every call fails.
            throw null;
        }
        throw new ClassCastException();
    }
}
