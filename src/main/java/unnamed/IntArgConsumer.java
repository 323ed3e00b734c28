/*
 * Singleton consumer whose accept never returns normally: a null value raises a
 * NullPointerException via throw null, and anything else a ClassCastException. Its static block
 * registers nested Marker2 bindings built from Factory(3) with indices 4 and 5.
 */
package unnamed;

public final class IntArgConsumer implements ProcessorMarker {
    public static final IntArgConsumer INSTANCE = new IntArgConsumer();

    @Override
    public final void accept(Object value, Object object) {
        if (value == null) {
            EncoderContext2 ctx = (EncoderContext2) object;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(3)), 4)), 5)));
    }
}
