/*
 * A singleton marker whose class initialization registers, for Item2, a ConverterFactory(1)
 * binding wrapped with index 2.
 */
package unnamed;

public final class TypeAdapterRegistrar3 implements ProcessorMarker {
    public static final TypeAdapterRegistrar3 INSTANCE;

    static {
        // Registration runs once, when the class is first initialized, for example on the first
        // read of INSTANCE.
        INSTANCE = new TypeAdapterRegistrar3();
        final Class<Item2> itemClass = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass, new ConverterFactory(1)), 2)));
    }

    // Fails for every input: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            final EncoderContext2 objectEncoderContext = (EncoderContext2) o2;
            throw null;
        }
        else {
            throw new ClassCastException();
        }
    }
}
