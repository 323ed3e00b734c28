package unnamed;

/**
 * Encoder registered for LockHolder3; that type has no fields, so nothing is written.
 */
public final class LockHolder3Encoder implements ProcessorMarker {
    public static final LockHolder3Encoder INSTANCE = new LockHolder3Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LockHolder3 has no fields to write.
    }
}
