package unnamed;

/**
 * Encoder registered for SdkVersions; that type has no fields, so nothing is written.
 */
public final class SdkVersionsEncoder implements ProcessorMarker {
    public static final SdkVersionsEncoder INSTANCE = new SdkVersionsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SdkVersions has no fields to write.
    }
}
