package unnamed;

/**
 * Encoder registered for Streams; that type has no fields, so nothing is written.
 */
public final class StreamsEncoder implements ProcessorMarker {
    public static final StreamsEncoder INSTANCE = new StreamsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Streams has no fields to write.
    }
}
