/*
 * Singleton processor whose static initializer registers Item2 three times with Registry, starting
 * from ConverterFactory(1) and chaining withIndex 2 and 3, then builds the chain.
 */
package unnamed;

public final class ConverterRegistry2 implements ProcessorMarker {
    public static final ConverterRegistry2 INSTANCE = new ConverterRegistry2();

    static {
        Class<Item2> firstClass = Item2.class;
        Class<Item2> secondClass = Item2.class;
        Registry.build(Registry.register(Item2.class, Registry.withIndex(Registry.register(secondClass, Registry.withIndex(Registry.register(firstClass, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
