package unnamed;

/**
 * Encoder registered for ScrollRangeHelper; that type has no fields, so nothing is written.
 */
public final class ScrollRangeHelperEncoder implements ProcessorMarker {
    public static final ScrollRangeHelperEncoder INSTANCE = new ScrollRangeHelperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ScrollRangeHelper has no fields to write.
    }
}
