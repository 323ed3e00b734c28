package unnamed;

/**
 * Encoder registered for WakefulServiceHelper; that type has no fields, so nothing is written.
 */
public final class Adapter69 implements ProcessorMarker {
    public static final Adapter69 INSTANCE = new Adapter69();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WakefulServiceHelper has no fields to write.
    }
}
