package unnamed;

/**
 * Encoder registered for SuspendIntrinsics; that type has no fields, so nothing is written.
 */
public final class SuspendIntrinsicsEncoder implements ProcessorMarker {
    public static final SuspendIntrinsicsEncoder INSTANCE = new SuspendIntrinsicsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SuspendIntrinsics has no fields to write.
    }
}
