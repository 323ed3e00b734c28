package unnamed;

/**
 * Encoder registered for ScrollRangeHelper; that type has no fields, so nothing is written.
 */
public final class Adapter129 implements ProcessorMarker {
    public static final Adapter129 INSTANCE = new Adapter129();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ScrollRangeHelper has no fields to write.
    }
}
