/*
 * Singleton ProcessorMarker whose class initializer registers an Item2 binding in the Registry,
 * built from a ConverterFactory with argument 1 and index 2. That registration runs once, when the
 * class first loads.
 */
package unnamed;

public final class NullSafeConsumer implements ProcessorMarker {
    public static final NullSafeConsumer INSTANCE = new NullSafeConsumer();

    static {
        Class<Item2> cls = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encodingTarget = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
