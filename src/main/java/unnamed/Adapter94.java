package unnamed;

/**
 * Encoder registered for FollowerHandleCache; that type has no fields, so nothing is written.
 */
public final class Adapter94 implements ProcessorMarker {
    public static final Adapter94 INSTANCE = new Adapter94();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FollowerHandleCache has no fields to write.
    }
}
