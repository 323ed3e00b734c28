package unnamed;

/**
 * Encoder registered for SuspendUtils; that type has no fields, so nothing is written.
 */
public final class SuspendUtilsEncoder implements ProcessorMarker {
    public static final SuspendUtilsEncoder INSTANCE = new SuspendUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SuspendUtils has no fields to write.
    }
}
