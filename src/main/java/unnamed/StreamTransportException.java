package unnamed;

import java.io.IOException;

/**
 * The connection was shut down, so no further streams can use it.
 */
public final class StreamTransportException extends IOException {
    public StreamTransportException() {
        super("connection shut down");
    }
}
