package unnamed;

/** A subtitle decoder's failure: the data could not be parsed. */
public class DecodeException extends DecoderError {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
