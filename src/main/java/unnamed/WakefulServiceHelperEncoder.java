package unnamed;

/**
 * Encoder registered for WakefulServiceHelper; that type has no fields, so nothing is written.
 */
public final class WakefulServiceHelperEncoder implements ProcessorMarker {
    public static final WakefulServiceHelperEncoder INSTANCE = new WakefulServiceHelperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WakefulServiceHelper has no fields to write.
    }
}
