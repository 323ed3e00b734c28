/*
 * Registers with Registry, when the class first loads, ConfigOption bindings nested three deep
 * around ProtobufAnnotation(1), with indexes 2 then 3 applied outward. accept never returns
 * normally: each branch ends in a throw.
 */
package unnamed;

public final class MessageSchemaInit implements ProcessorMarker {
    public static final MessageSchemaInit INSTANCE = new MessageSchemaInit();

    static {
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
