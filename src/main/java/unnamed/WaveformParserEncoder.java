package unnamed;

/**
 * Encoder registered for WaveformParser; that type has no fields, so nothing is written.
 */
public final class WaveformParserEncoder implements ProcessorMarker {
    public static final WaveformParserEncoder INSTANCE = new WaveformParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WaveformParser has no fields to write.
    }
}
