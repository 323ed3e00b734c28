package unnamed;

import java.security.SignatureException;

/**
 * A signature failure re-thrown unchecked, with a message naming what was being signed or checked
 * and the original exception as cause.
 */
public final class SignatureWrapException extends IllegalStateException {
    public SignatureWrapException(String message, SignatureException cause) {
        super(message, cause);
    }
}
