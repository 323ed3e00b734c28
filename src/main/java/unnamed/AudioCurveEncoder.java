package unnamed;

/**
 * Encoder registered for AudioCurve; that type has no fields, so nothing is written.
 */
public final class AudioCurveEncoder implements ProcessorMarker {
    public static final AudioCurveEncoder INSTANCE = new AudioCurveEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        // AudioCurve has no fields to write.
    }
}
