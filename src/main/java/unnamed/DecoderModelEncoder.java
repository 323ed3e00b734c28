package unnamed;

/**
 * Encoder registered for DecoderModel; that type has no fields, so nothing is written.
 */
public final class DecoderModelEncoder implements ProcessorMarker {
    public static final DecoderModelEncoder INSTANCE = new DecoderModelEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DecoderModel has no fields to write.
    }
}
