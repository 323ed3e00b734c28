/*
 * Singleton ProcessorMarker whose static block builds a registry chain binding Item2 four times
 * around ConverterFactory(1), with indexes 2, 3 and 4. Its accept never returns normally.
 */
package unnamed;

public final class VisitorRegistry implements ProcessorMarker {
    public static final VisitorRegistry INSTANCE = new VisitorRegistry();

    static {
        Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object data, Object parent) {
        // Null data raises NullPointerException through throw null; any other data raises
        // ClassCastException.
        if (data == null) {
            EncoderContext context = (EncoderContext)parent;
            throw null;
        }
        throw new ClassCastException();
    }
}
