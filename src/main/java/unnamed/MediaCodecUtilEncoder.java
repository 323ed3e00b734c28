package unnamed;

/**
 * Encoder registered for MediaCodecUtil; that type has no fields, so nothing is written.
 */
public final class MediaCodecUtilEncoder implements ProcessorMarker {
    public static final MediaCodecUtilEncoder INSTANCE = new MediaCodecUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaCodecUtil has no fields to write.
    }
}
