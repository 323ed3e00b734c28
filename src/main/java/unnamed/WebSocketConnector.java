package unnamed;

/** Opens WebSockets with one set of settings (ping interval, read timeout). */
public final class WebSocketConnector {
    public final ConnectorConfig config;

    public WebSocketConnector(ConnectorConfig config) {
        this.config = config;
    }

    /** Starts the handshake on a background thread; events go to listener. */
    public WebSocketConnection connect(WebSocketRequest request, WebSocketEventListener listener) {
        WebSocketConnection connection = new WebSocketConnection(request, listener, config);
        connection.start();
        return connection;
    }
}
