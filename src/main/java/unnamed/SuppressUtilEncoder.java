package unnamed;

/**
 * Encoder registered for SuppressUtil; that type has no fields, so nothing is written.
 */
public final class SuppressUtilEncoder implements ProcessorMarker {
    public static final SuppressUtilEncoder INSTANCE = new SuppressUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SuppressUtil has no fields to write.
    }
}
