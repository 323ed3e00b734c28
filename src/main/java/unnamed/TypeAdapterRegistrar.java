/*
 * Singleton whose static initializer builds a Registry binding for PrimitiveType, using
 * FieldTag(1) with index 2. accept never returns: a null value throws NullPointerException and any
 * other value throws ClassCastException.
 */
package unnamed;

public final class TypeAdapterRegistrar implements ProcessorMarker {
    public static final TypeAdapterRegistrar instance;
    static {
        instance = new TypeAdapterRegistrar();
        Class<PrimitiveType> type = PrimitiveType.class;
        Registry.build(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(type, new FieldTag(1)), 2)));
    }
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
