package unnamed;

/**
 * Encoder registered for DebugLog; that type has no fields, so nothing is written.
 */
public final class DebugLogEncoder implements ProcessorMarker {
    public static final DebugLogEncoder INSTANCE = new DebugLogEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DebugLog has no fields to write.
    }
}
