/*
 * Shared ProcessorMarker instance whose class loading registers Item2 with Registry; accept ends
 * by throwing in both branches.
 */
package unnamed;

public final class SingletonHolder implements ProcessorMarker {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    static {
        // Runs once when the class loads: Item2 is wrapped with ConverterFactory(1), given index
        // 2, wrapped again and registered.
        Class<Item2> typeClass = Item2.class;
        Registry.register(Registry.wrap(Item2.class,
                Registry.withIndex(Registry.wrap(typeClass,
                                new ConverterFactory(1)),
                        2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext item = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
