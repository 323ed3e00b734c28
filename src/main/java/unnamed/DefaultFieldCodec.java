/*
 * Binds Item2 in Registry at class load, wrapping ConverterFactory(1) in withIndex 2 and then
 * withIndex 3. accept never returns normally: it throws on both the null branch and the non-null
 * branch.
 */
package unnamed;

public final class DefaultFieldCodec implements ProcessorMarker {
    public static final DefaultFieldCodec INSTANCE = new DefaultFieldCodec();

    static {
        Class<Item2> cls = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object unnamedFieldName, Object encoder) {
        if (unnamedFieldName == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
