package unnamed;

/**
 * Encoder registered for SegmentKt; that type has no fields, so nothing is written.
 */
public final class SegmentKtEncoder implements ProcessorMarker {
    public static final SegmentKtEncoder INSTANCE = new SegmentKtEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SegmentKt has no fields to write.
    }
}
