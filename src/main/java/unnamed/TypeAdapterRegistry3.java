package unnamed;

/**
 * INSTANCE is the only instance, and its adapter call never returns normally.
 */
public final class TypeAdapterRegistry3 implements ProcessorMarker {

    public static final TypeAdapterRegistry3 INSTANCE = new TypeAdapterRegistry3();

    static {
        // This runs once at class load. It builds twelve nested levels with FieldTag(1) innermost,
        // wraps each level with the next number from 2 to 12, and passes the result to Registry.build.
        Registry.build(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, new FieldTag(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // Always fails: a null value throws NullPointerException, any other value ClassCastException.
        if (value == null) {
            // The cast runs first, so a target that is not an EncoderContext2 gives ClassCastException even
            // when the value is null.
            EncoderContext2 encoderContext = (EncoderContext2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
