/*
 * Singleton whose class initializer registers with Registry a binding for Item2, built from
 * ConverterFactory(1) and wrapped with 2.
 */
package unnamed;

// Encoder registered for Item2; encoding through it always throws.
public final class UnsupportedConverter implements ProcessorMarker {
    public static final UnsupportedConverter INSTANCE = new UnsupportedConverter();

    static {
        Class<Item2> type = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.wrap(Registry.bind(type, new ConverterFactory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value raises NullPointerException through throw null; any other value raises
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
