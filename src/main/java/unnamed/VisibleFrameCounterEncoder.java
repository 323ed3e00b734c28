package unnamed;

/**
 * Encoder registered for VisibleFrameCounter; that type has no fields, so nothing is written.
 */
public final class VisibleFrameCounterEncoder implements ProcessorMarker {
    public static final VisibleFrameCounterEncoder INSTANCE = new VisibleFrameCounterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // VisibleFrameCounter has no fields to write.
    }
}
