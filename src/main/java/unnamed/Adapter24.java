package unnamed;

/**
 * Encoder registered for WaveformParser; that type has no fields, so nothing is written.
 */
public final class Adapter24 implements ProcessorMarker {
    public static final Adapter24 INSTANCE = new Adapter24();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WaveformParser has no fields to write.
    }
}
