/*
 * Registers an Item2 converter chain at class load, built from a ConverterFactory(1) binding
 * wrapped twice. accept itself never returns normally: a null item throws NullPointerException,
 * and any other item throws ClassCastException.
 */
package unnamed;

public final class ConverterStub implements ProcessorMarker {
    public static final ConverterStub INSTANCE = new ConverterStub();

    static {
        Registry.register(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, Registry.wrap(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object item, Object out) {
        if (item == null) {
            EncoderContext sink = (EncoderContext) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
