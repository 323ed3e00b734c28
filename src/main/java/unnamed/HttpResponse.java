package unnamed;

import java.util.List;
import java.util.Map;

/** The server's answer to a WebSocket handshake: status line and headers. */
public final class HttpResponse {
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;

    public HttpResponse(int code, String message, Map<String, List<String>> headers) {
        this.code = code;
        this.message = message;
        this.headers = headers;
    }

    /** Last value of a header, matched without case, or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(java.util.Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
