package unnamed;

/**
 * Encoder registered for GiphyApi; that type has no fields, so nothing is written.
 */
public final class GiphyApiEncoder implements ProcessorMarker {
    public static final GiphyApiEncoder INSTANCE = new GiphyApiEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // GiphyApi has no fields to write.
    }
}
