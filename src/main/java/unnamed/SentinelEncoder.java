package unnamed;

/**
 * Encoder registered for Sentinel; that type has no fields, so nothing is written.
 */
public final class SentinelEncoder implements ProcessorMarker {
    public static final SentinelEncoder INSTANCE = new SentinelEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Sentinel has no fields to write.
    }
}
