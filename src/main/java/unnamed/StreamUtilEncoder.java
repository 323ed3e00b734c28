package unnamed;

/**
 * Encoder registered for StreamUtil; that type has no fields, so nothing is written.
 */
public final class StreamUtilEncoder implements ProcessorMarker {
    public static final StreamUtilEncoder INSTANCE = new StreamUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StreamUtil has no fields to write.
    }
}
