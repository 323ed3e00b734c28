/*
 * Singleton whose static initializer registers ConfigOption bindings with Registry when the class
 * loads; accept never returns normally, throwing for null and non-null values alike.
 */
package unnamed;

public final class ProtoRegistrar implements ProcessorMarker {

    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    @Override
    public final void accept(Object value, Object encoderContext) {
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)));
    }
}
