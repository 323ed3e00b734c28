package unnamed;

/**
 * Holds one shared instance; static registration runs once, when the class is first initialised.
 */
public final class RandomSourceEncoder implements ProcessorMarker {
    public static final RandomSourceEncoder INSTANCE = new RandomSourceEncoder();
    static {
        // Registers six nested Item2 entries linked with 6 down to 2, the innermost wrapping
        // ConverterFactory(1).
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    // Every call ends in an exception; for a null value the context type is still checked first.
    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
