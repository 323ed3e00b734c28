package unnamed;

/** Picks the decoder of an image request; requests with the same key decode alike. */
public final class DecoderOptions {
    public final String key;

    public DecoderOptions(String key) {
        this.key = key;
    }
}
