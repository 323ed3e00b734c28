package unnamed;

import java.io.IOException;

/**
 * An I/O failure that carries a numeric reason code (for example 2001 for a network failure).
 */
public class ApiException extends IOException {
    public final int reason;

    public ApiException(int reason) {
        this.reason = reason;
    }

    public ApiException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public ApiException(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ApiException(int reason, Throwable cause, String message) {
        super(message, cause);
        this.reason = reason;
    }
}
