package unnamed;

/**
 * Encoder registered for DialogUtils; that type has no fields, so nothing is written.
 */
public final class Adapter108 implements ProcessorMarker {
    public static final Adapter108 INSTANCE = new Adapter108();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DialogUtils has no fields to write.
    }
}
