/*
 * Singleton whose static block builds a Registry binding Item2 three times, wrapped with indexes 2
 * and 3. accept never returns normally: a null value throws NullPointerException, and any other
 * value throws ClassCastException.
 */
package unnamed;

public final class ConverterRegistrar2 implements ProcessorMarker {
    public static final ConverterRegistrar2 INSTANCE = new ConverterRegistrar2();

    static {
        Class<Item2> itemClass = Item2.class;
        Class<Item2> itemClass2 = Item2.class;
        Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass2, Registry.withIndex(Registry.bind(itemClass, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
