package unnamed;

/**
 * Encoder registered for PcmSampleReader; that type has no fields, so nothing is written.
 */
public final class PcmSampleReaderEncoder implements ProcessorMarker {
    public static final PcmSampleReaderEncoder INSTANCE = new PcmSampleReaderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PcmSampleReader has no fields to write.
    }
}
