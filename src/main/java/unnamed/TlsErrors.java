package unnamed;

import java.io.IOException;

/** Raising TLS failures. */
public final class TlsErrors {
    private TlsErrors() {
    }

    /** Ends the handshake with the alert: throws ErrorCodeException3. */
    public static void fatal(int alert, Throwable cause, String detail) throws IOException {
        Exception exception = cause instanceof Exception ? (Exception) cause : null;
        throw new ErrorCodeException3((short) alert, detail, exception);
    }

    public static void nullArgument(String message) {
        throw new NullPointerException(message);
    }
}
