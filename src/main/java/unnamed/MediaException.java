/*
 * Concrete MediaBaseException that passes its message and cause straight to super.
 */
package unnamed;

public final class MediaException extends MediaBaseException {
    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
