/*
 * Singleton whose accept always throws; its static initializer registers a binding for Item2 with
 * Registry.
 */
package unnamed;

public final class Validator implements ProcessorMarker {
    public static final Validator INSTANCE;

    @Override
    public final void accept(Object obj, Object context) {
        // A null object raises NullPointerException through throw null, and anything else raises
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Validator validator = new Validator();
        INSTANCE = validator;
        Class<Item2> itemClass = Item2.class;
        // Binds Item2 to ConverterFactory(1), attaches index 2, binds the result to Item2 again
        // and registers it.
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass, new ConverterFactory(1)), 2)));
    }

}
