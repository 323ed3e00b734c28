package unnamed;

import java.io.IOException;

/**
 * A failure reading a data source, with the playback error code of its reason (e.g. 2008: the
 * position is out of range).
 */
public class SourceReadException extends IOException {
    public final int code;

    public SourceReadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
