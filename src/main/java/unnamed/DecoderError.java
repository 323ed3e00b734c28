package unnamed;

/** A decoder's failure to decode a buffer. */
public class DecoderError extends DecoderException {
    public DecoderError(String message, Throwable cause) {
        super(message, cause);
    }
}
