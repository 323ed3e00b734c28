package unnamed;

/** Receives a WebSocket's events, on the socket's reader thread. */
public abstract class WebSocketEventListener {
    /** The handshake succeeded. */
    public void onOpen(WebSocketSession webSocket, HttpResponse response) {
    }

    /** A text message arrived. */
    public void onMessage(WebSocketSession webSocket, String text) {
    }

    /** Both sides have closed cleanly. */
    public void onClosed(WebSocketSession webSocket, int code, String reason) {
    }

    /** The socket failed; response is the handshake answer when the failure was a refused upgrade. */
    public void onFailure(WebSocketSession webSocket, Exception error, HttpResponse response) {
    }
}
