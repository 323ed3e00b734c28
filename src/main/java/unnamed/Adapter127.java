package unnamed;

/**
 * Encoder registered for SegmentKt; that type has no fields, so nothing is written.
 */
public final class Adapter127 implements ProcessorMarker {
    public static final Adapter127 INSTANCE = new Adapter127();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SegmentKt has no fields to write.
    }
}
