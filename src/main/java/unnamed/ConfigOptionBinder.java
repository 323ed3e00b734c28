/*
 * Singleton processor for ConfigOption whose static setup registers layered bindings, and whose
 * accept rejects every value.
 */
package unnamed;

public final class ConfigOptionBinder implements ProcessorMarker {
    public static final ConfigOptionBinder INSTANCE = new ConfigOptionBinder();

    static {
        // The innermost binding wraps ProtobufAnnotation(1). Each outer layer adds index 2, 3, 4
        // and then 5 before the result is registered.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    // Always throws: no value is ever processed here.
    @Override
    public final void accept(java.lang.Object value, java.lang.Object ctx) {
        // A null value gives a NullPointerException and any other value a ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
