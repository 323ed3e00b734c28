package unnamed;

/**
 * Encoder registered for Model37; that type has no fields, so nothing is written.
 */
public final class Adapter50 implements ProcessorMarker {
    public static final Adapter50 INSTANCE = new Adapter50();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model37 has no fields to write.
    }
}
