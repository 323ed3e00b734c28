package unnamed;

public final class ModelRegistrar implements ProcessorMarker {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        // Runs once at class load, after INSTANCE is assigned, since that field is declared
        // earlier.
        Registry.build(Registry.bind(PrimitiveType.class, Registry.wrap(Registry.bind(PrimitiveType.class, Registry.wrap(Registry.bind(PrimitiveType.class, new FieldTag(1)), 2)), 3)));
    }

    // never completes normally: a null target fails after the holder cast, anything else is a type mismatch
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext holder = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
