package unnamed;

import java.io.IOException;

/** A load refused because cleartext HTTP traffic is not permitted (error code 2007). */
public final class CleartextException extends LoadException2 {
    public CleartextException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
