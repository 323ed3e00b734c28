package unnamed;

import java.io.EOFException;

/** Failures while reading streams. */
public final class StreamErrors {
    private StreamErrors() {
    }

    /** Always throws an EOFException with the message, e.g. when a stream ends too early. */
    public static void fail(String message) throws EOFException {
        throw new EOFException(message);
    }
}
