/*
 * A final decoding error that hands either a message and cause, or only a cause, to
 * BaseDecodingException.
 */
package unnamed;

public final class DecodingException extends BaseDecodingException {
    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodingException(Throwable cause) { super(cause); }
}
