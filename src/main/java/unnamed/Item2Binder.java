/*
 * Singleton processor for Item2 that registers three layered bindings around ConverterFactory(1)
 * at class load, and rejects every value in accept.
 */
package unnamed;

public final class Item2Binder implements ProcessorMarker {
    public static final Item2Binder INSTANCE = new Item2Binder();

    static {
        // Layers index 2, then index 3, around the innermost ConverterFactory binding.
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)));
    }

    // Always throws: no value is ever processed here.
    @Override
    public final void accept(java.lang.Object value, java.lang.Object ctx) {
        // Null gives a NullPointerException; anything else gives a ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
