package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A WebSocket handshake request: URL (ws, wss, http or https) and extra headers. */
public final class WebSocketRequest {
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public WebSocketRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebSocketRequest setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** A copy to send; fails when no URL is set. */
    public WebSocketRequest buildRequest() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        WebSocketRequest copy = new WebSocketRequest();
        copy.url = url;
        copy.headers.putAll(headers);
        return copy;
    }
}
