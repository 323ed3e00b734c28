package unnamed;

/**
 * Encoder registered for PcmSampleReader; that type has no fields, so nothing is written.
 */
public final class Adapter114 implements ProcessorMarker {
    public static final Adapter114 INSTANCE = new Adapter114();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PcmSampleReader has no fields to write.
    }
}
