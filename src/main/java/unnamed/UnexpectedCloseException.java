/*
 * EOFException for a connection that closed before a close_notify alert was received.
 */
package unnamed;

import java.io.EOFException;

public final class UnexpectedCloseException extends EOFException {
    public UnexpectedCloseException() {
        super("No close_notify alert received before connection closed");
    }
}
