package unnamed;

/**
 * Encoder registered for Model23; that type has no fields, so nothing is written.
 */
public final class Adapter33 implements ProcessorMarker {
    public static final Adapter33 INSTANCE = new Adapter33();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model23 has no fields to write.
    }
}
