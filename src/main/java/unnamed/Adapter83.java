package unnamed;

/**
 * Encoder registered for ViewUtils; that type has no fields, so nothing is written.
 */
public final class Adapter83 implements ProcessorMarker {
    public static final Adapter83 INSTANCE = new Adapter83();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ViewUtils has no fields to write.
    }
}
