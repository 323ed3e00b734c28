/*
 * A singleton ProcessorMarker whose static initializer registers nested ConfigOption bindings with
 * Registry when the class first loads. accept never returns normally: a null value ends in a
 * NullPointerException, and any other value in a ClassCastException.
 */
package unnamed;

public final class UnitConsumer implements ProcessorMarker {
    public static final UnitConsumer instance;

    static {
        UnitConsumer unitConsumer = new UnitConsumer();
        instance = unitConsumer;
        Class<ConfigOption> cls = ConfigOption.class;
        Registry.register(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
