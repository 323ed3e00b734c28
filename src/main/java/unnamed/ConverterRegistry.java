/*
 * Singleton whose class initializer registers one nested Item2 binding when the class loads;
 * accept throws in every case.
 */
package unnamed;

public final class ConverterRegistry implements ProcessorMarker {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // Built inside out: Item2 is bound to ConverterFactory(1), wrapped with 2, bound again,
        // and so on up to 6, then the outermost binding is registered.
        Registry.register(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
