package unnamed;

/** Makes subtitle decoders: which formats it takes, a decoder for one, and how well it supports it. */
public interface CaptionDecoderFactory {
    boolean canHandle(Request2 format);

    CaptionDecoder createDecoder(Request2 format);

    int getSupportLevel(Request2 format);
}
