package unnamed;

/**
 * Encoder registered for DecoderModel; that type has no fields, so nothing is written.
 */
public final class Adapter59 implements ProcessorMarker {
    public static final Adapter59 INSTANCE = new Adapter59();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DecoderModel has no fields to write.
    }
}
