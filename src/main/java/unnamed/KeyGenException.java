package unnamed;

/** A secret or key could not be made. */
public class KeyGenException extends java.security.GeneralSecurityException {
    public KeyGenException(String message, Throwable cause) {
        super(message, cause);
    }
}
