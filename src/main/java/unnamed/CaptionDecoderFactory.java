package unnamed;

/** Makes subtitle decoders: which formats it takes, a decoder for one, and how well it supports it. */
public interface CaptionDecoderFactory {
    boolean canHandle(TrackFormat format);

    CaptionDecoder createDecoder(TrackFormat format);

    int getSupportLevel(TrackFormat format);
}
