package unnamed;

/**
 * Encoder registered for MediaUtils; that type has no fields, so nothing is written.
 */
public final class Adapter92 implements ProcessorMarker {
    public static final Adapter92 INSTANCE = new Adapter92();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaUtils has no fields to write.
    }
}
