package unnamed;

/**
 * Encoder registered for UserIdCache; that type has no fields, so nothing is written.
 */
public final class UserIdCacheEncoder implements ProcessorMarker {
    public static final UserIdCacheEncoder INSTANCE = new UserIdCacheEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UserIdCache has no fields to write.
    }
}
