/*
 * Singleton consumer whose accept never returns normally: a null value raises a
 * NullPointerException through throw null, and any other value a ClassCastException. Its static
 * block registers nested Marker2 bindings built from Factory(1) with indices 2 and 3.
 */
package unnamed;

public final class NullableArgConsumer implements ProcessorMarker {
    public static final NullableArgConsumer INSTANCE = new NullableArgConsumer();

    @Override
    public final void accept(Object value, Object object) {
        if (value == null) {
            EncoderContext2 ctx = (EncoderContext2) object;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }
}
