/*
 * Holds one shared instance and, when the class is initialized, registers with Registry a binding
 * for Item2 built from a ConverterFactory and given index 2.
 */
package unnamed;

public final class YcCodecRegistry implements ProcessorMarker {
    public static final YcCodecRegistry INSTANCE = new YcCodecRegistry();

    static {
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
