/*
 * Stateless ProcessorMarker singleton, identical to NullArgConsumer in behavior, whose accept
 * always throws after class loading has run a Registry build.
 */
package unnamed;

/**
 * A processor that always throws: a {@link ClassCastException} for non-null objects.
 */
public final class NullArgConsumerTwo implements ProcessorMarker {

    public static final NullArgConsumerTwo INSTANCE = new NullArgConsumerTwo();

    static {
        Class<Marker2> clazz = Marker2.class;
        // Builds three nested Marker2 bindings around Factory(1) with indexes 2 and 3; the built
        // value is not kept.
        Registry.build(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(clazz,
                        Registry.withIndex(Registry.bind(clazz, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null obj leads to the cast of obj2 and then a NullPointerException from throw null;
        // any non-null obj throws ClassCastException.
        if (obj == null) {
            EncoderContext2 context = (EncoderContext2) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
