package unnamed;

public final class TypeAdapterRegistryLite implements ProcessorMarker {

    public static final TypeAdapterRegistryLite INSTANCE = new TypeAdapterRegistryLite();

    static {
        // This runs once at class load. It builds three nested levels with FieldTag(1) innermost,
        // wrapped with 2 and then 3, and passes the result to Registry.build.
        Registry.build(Registry.wrap(PrimitiveType.class, Registry.withIndex(Registry.wrap(PrimitiveType.class, Registry.withIndex(Registry.wrap(PrimitiveType.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // Always fails: a null value throws NullPointerException, any other value ClassCastException.
        if (value == null) {
            // A target that is not an EncoderContext2 fails with ClassCastException first.
            EncoderContext2 encoderContext = (EncoderContext2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
