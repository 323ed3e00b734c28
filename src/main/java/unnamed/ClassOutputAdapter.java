package unnamed;

/**
 * Singleton processor whose static initializer builds a Registry entry from three PrimitiveType
 * bindings, with FieldTag 1 and indices 2 and 3.
 */
public final class ClassOutputAdapter implements ProcessorMarker {
    public static final ClassOutputAdapter INSTANCE = new ClassOutputAdapter();

    static {
        Registry.build(Registry.bind(PrimitiveType.class,
                Registry.withIndex(Registry.bind(PrimitiveType.class,
                        Registry.withIndex(Registry.bind(PrimitiveType.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // accept never returns: null throws NullPointerException via throw null, and any other
        // value throws ClassCastException.
        if (value == null) {
            EncoderContext holder = (EncoderContext) output;
            throw null;
        }

        throw new ClassCastException();
    }
}
