/*
 * Singleton ProcessorMarker. Its class initializer builds a Registry entry for PrimitiveType that
 * nests FieldTag(1) inside two indexed levels, with indexes 2 and 3.
 */
package unnamed;

public final class TypeRegistrar implements ProcessorMarker {

    /**
     * Created during class initialization, together with the registry build below.
     */
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        Class<PrimitiveType> innerType = PrimitiveType.class;
        Class<PrimitiveType> middleType = PrimitiveType.class;
        Registry.build(Registry.combine(PrimitiveType.class, Registry.withIndex(Registry.combine(middleType, Registry.withIndex(Registry.combine(innerType, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
