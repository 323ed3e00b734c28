package unnamed;

/** A failure to decode image data. */
public final class ImageDecodeException extends DecoderException {
    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
