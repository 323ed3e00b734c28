package unnamed;

/**
 * Encoder registered for SdkVersions; that type has no fields, so nothing is written.
 */
public final class Adapter91 implements ProcessorMarker {
    public static final Adapter91 INSTANCE = new Adapter91();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SdkVersions has no fields to write.
    }
}
