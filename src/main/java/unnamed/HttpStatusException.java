package unnamed;

import java.io.IOException;

/**
 * An HTTP response whose status code is not a success.
 */
public class HttpStatusException extends IOException {
    public final int responseCode;

    public HttpStatusException(int responseCode, String message) {
        super(message != null ? message : "Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
