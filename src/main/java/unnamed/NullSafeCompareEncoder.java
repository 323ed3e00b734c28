package unnamed;

/**
 * Encoder registered for NullSafeCompare; that type has no fields, so nothing is written.
 */
public final class NullSafeCompareEncoder implements ProcessorMarker {
    public static final NullSafeCompareEncoder INSTANCE = new NullSafeCompareEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NullSafeCompare has no fields to write.
    }
}
