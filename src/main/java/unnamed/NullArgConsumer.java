/*
 * Stateless ProcessorMarker singleton whose accept always throws. Class loading also runs a
 * Registry build over nested Marker2 bindings.
 */
package unnamed;

/**
 * A processor that always throws: a {@link ClassCastException} for non-null objects.
 */
public final class NullArgConsumer implements ProcessorMarker {

    public static final NullArgConsumer INSTANCE = new NullArgConsumer();

    static {
        Class<Marker2> clazz = Marker2.class;
        // Binds Marker2 three times around Factory(1) with indexes 2 and 3, then builds the result
        // and discards it.
        Registry.build(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(clazz,
                        Registry.withIndex(Registry.bind(clazz, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // With a null first argument, obj2 is cast first, which can throw ClassCastException, and
        // then throw null raises NullPointerException; a non-null first argument gives
        // ClassCastException.
        if (obj == null) {
            EncoderContext2 context = (EncoderContext2) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
