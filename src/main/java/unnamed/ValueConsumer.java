package unnamed;

import java.io.IOException;

/**
 * Takes a value: alone (a plain consumer) or with the context to write it to (a value encoder).
 * Implementations override the form they serve; the other one is not supported.
 */
public interface ValueConsumer {
    default void accept(Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " takes a value with a context");
    }

    default void accept(Object value, Object context) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " takes a value alone");
    }
}
