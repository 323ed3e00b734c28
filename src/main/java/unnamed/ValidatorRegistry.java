/*
 * Exposes a singleton whose static block builds a Registry chain binding Item2 three times, with
 * withIndex 2 and 3 wrapping a ConverterFactory(1) binding; the value Registry.build returns is
 * discarded.
 */
package unnamed;

public final class ValidatorRegistry implements ProcessorMarker {
    public static final ValidatorRegistry INSTANCE;

    static {
        INSTANCE = new ValidatorRegistry();
        Class<Item2> cls = Item2.class;
        ConverterFactory converterFactory = new ConverterFactory(1);
        Registry.build(Registry.bind(cls, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, converterFactory), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Never completes: a null value fails after the context cast, anything else is rejected
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
