/*
 * Holds one shared encoder whose class initialiser registers a chain of six indexed descriptors
 * for ConfigOption with Registry, while its accept callback never returns normally.
 */
package unnamed;

public final class ConfigOptionEncoder implements ProcessorMarker {
    public static final ConfigOptionEncoder INSTANCE = new ConfigOptionEncoder();

    // Builds the tagged field descriptors 1 to 6 for ConfigOption.
    static {
        Class<ConfigOption> c = ConfigOption.class;
        Class<ConfigOption> c1 = ConfigOption.class;
        Class<ConfigOption> c2 = ConfigOption.class;
        Class<ConfigOption> c3 = ConfigOption.class;
        Class<ConfigOption> c4 = ConfigOption.class;
        // The chain nests inside out: the innermost bind attaches ProtobufAnnotation(1), then each
        // withIndex and bind pair wraps that result with the next index from 2 up to 6, and the
        // outer bind and build finish it.
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(c4,
                Registry.withIndex(Registry.bind(c3, Registry.withIndex(Registry.bind(c2, Registry.withIndex(Registry.bind(c1, Registry.withIndex(Registry.bind(c, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * With a null first argument this casts the second argument to EncoderContext and then throws;
     * any other first argument raises ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
