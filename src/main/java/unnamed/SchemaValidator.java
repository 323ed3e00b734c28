/*
 * Registers ConfigOption bindings with Registry when the class loads. accept never returns
 * normally: it throws NullPointerException for null input and ClassCastException for anything
 * else.
 */
package unnamed;

public final class SchemaValidator implements ProcessorMarker {

    public static final SchemaValidator INSTANCE = new SchemaValidator();

    static {
        Class<ConfigOption> type = ConfigOption.class;
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(type, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object input, Object context) {
        if (input == null) {
            EncoderContext2 target = (EncoderContext2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
