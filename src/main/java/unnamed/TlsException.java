package unnamed;

import java.io.IOException;

/**
 * A fatal TLS failure: the alert description sent to the peer (e.g. 10 unexpected message, 80
 * internal error) and, when known, a message and the cause.
 */
public class TlsException extends IOException {
    public final short alertDescription;

    public TlsException(short alertDescription, String message, Throwable cause) {
        super(message != null ? message : "TLS alert " + alertDescription, cause);
        this.alertDescription = alertDescription;
    }
}
