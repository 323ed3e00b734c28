package unnamed;

/**
 * Encoder registered for RsaPssUtil; that type has no fields, so nothing is written.
 */
public final class RsaPssUtilEncoder implements ProcessorMarker {
    public static final RsaPssUtilEncoder INSTANCE = new RsaPssUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // RsaPssUtil has no fields to write.
    }
}
