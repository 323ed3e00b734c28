/*
 * A singleton that registers a codec for Item2 when the class loads.
 */
package unnamed;

public final class TypeCheckAdapter implements ProcessorMarker {
    public static final TypeCheckAdapter INSTANCE = new TypeCheckAdapter();

    static {
        // Binds Item2 to a ConverterFactory, wraps that binding with 2, binds Item2 again to the
        // result, then registers it.
        Class<Item2> structClass = Item2.class;
        Registry pairBinding = Registry.bind(structClass, new ConverterFactory(1));
        Registry firstFieldCodec = Registry.wrap(pairBinding, 2);
        Registry structCodec = Registry.bind(structClass, firstFieldCodec);
        Registry.register(structCodec);
    }

    // Accepts no value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void accept(Object entryCollection, Object outputStream) {
        if (entryCollection == null) {
            ObjectEncoderContext markdownWriter = (ObjectEncoderContext) outputStream;
            throw null;
        }
        throw new ClassCastException();
    }
}
