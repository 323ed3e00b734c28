package unnamed;

import java.io.IOException;

/** A failure to write to or index the media cache. */
public final class CacheWriteException extends IOException {
    public CacheWriteException(Throwable cause) {
        super(cause);
    }
}
