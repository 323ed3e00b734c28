package unnamed;

/**
 * Encoder registered for ListStorage; that type has no fields, so nothing is written.
 */
public final class Adapter61 implements ProcessorMarker {
    public static final Adapter61 INSTANCE = new Adapter61();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListStorage has no fields to write.
    }
}
