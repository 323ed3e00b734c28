/*
 * An IOException subtype that takes a message and, optionally, the underlying cause.
 */
package unnamed;

import java.io.IOException;

public class DataIoException extends IOException {
    public DataIoException(String message) {
        super(message);
    }

    public DataIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
