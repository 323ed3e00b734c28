package unnamed;

import java.io.IOException;

/**
 * A load that failed with an unexpected (non-IO) error, wrapped so it travels as an IOException.
 */
public final class LoaderFailure extends IOException {
    public LoaderFailure(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
