package unnamed;

/** Holds the encoder that an output format change is reported for. */
public final class EncoderWrapper {
    public final EncoderBase encoder;

    public EncoderWrapper(EncoderBase encoder) {
        this.encoder = encoder;
    }
}
