package unnamed;

/**
 * Encoder registered for FollowerHandleCache; that type has no fields, so nothing is written.
 */
public final class FollowerHandleCacheEncoder implements ProcessorMarker {
    public static final FollowerHandleCacheEncoder INSTANCE = new FollowerHandleCacheEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FollowerHandleCache has no fields to write.
    }
}
