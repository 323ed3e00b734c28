/*
 * Singleton encoder whose static block builds a registry entry from five nested ConfigOption maps,
 * wrapped with indices 2 through 5 around an innermost ProtobufAnnotation(1).
 */
package unnamed;

public final class ProtoEncoderConfig implements ProcessorMarker {
    public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

    static {
        Registry.build(Registry.mapOf(ConfigOption.class, Registry.withIndex(Registry.mapOf(ConfigOption.class, Registry.withIndex(Registry.mapOf(ConfigOption.class, Registry.withIndex(Registry.mapOf(ConfigOption.class, Registry.withIndex(Registry.mapOf(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object obj, Object context) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
