/*
 * Registers converters once at class load and exposes a shared instance whose accept never returns
 * normally.
 */
package unnamed;

public final class CastingConsumer implements ProcessorMarker {
    public static final CastingConsumer INSTANCE = new CastingConsumer();

    static {
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both branches throw: a null obj ends in a NullPointerException from throw null, and any
        // other obj ends in a ClassCastException.
        if (obj == null) {
            // the cast still rejects a second argument of the wrong type
            EncoderContext target = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
