package unnamed;

/**
 * Encoder registered for BoundsRecord; that type has no fields, so nothing is written.
 */
public final class BoundsRecordEncoder implements ProcessorMarker {
    public static final BoundsRecordEncoder INSTANCE = new BoundsRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BoundsRecord has no fields to write.
    }
}
