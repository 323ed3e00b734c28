/*
 * Checked exception; each constructor passes its message, cause or both straight to Exception's
 * matching constructor.
 */
package unnamed;

/** A failure while decoding media. */
public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
