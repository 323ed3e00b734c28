/*
 * Registers a converter binding for Item2 once when the class loads, and exposes a shared instance
 * whose accept always throws.
 */
package unnamed;

public final class ObjectValidator implements ProcessorMarker {
    public static final ObjectValidator INSTANCE = new ObjectValidator();

    static {
        Class<Item2> itemClass = Item2.class;
        // Runs once, when the class is first initialised.
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass, new ConverterFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument ends in a NullPointerException, and any other value ends in a
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
