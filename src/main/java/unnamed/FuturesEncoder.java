package unnamed;

/**
 * Encoder registered for Futures; that type has no fields, so nothing is written.
 */
public final class FuturesEncoder implements ProcessorMarker {
    public static final FuturesEncoder INSTANCE = new FuturesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Futures has no fields to write.
    }
}
