/*
 * Singleton ProcessorMarker whose accept always throws. Its static initializer registers a chain
 * of ConfigOption bindings built from Factory(1) and nested with indexes 2 through 10.
 */
package unnamed;

public final class FailingCodec implements ProcessorMarker {
    public static final FailingCodec INSTANCE = new FailingCodec();

    static {
        Registry.register(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class, new Factory(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value ends in NullPointerException from throw null, after context is cast to
        // EncoderContext2. Any other value gets ClassCastException.
        if (value == null) {
            EncoderContext2 encoderContext = (EncoderContext2) context;
            throw null;
        }
        throw new ClassCastException();
    }

}
