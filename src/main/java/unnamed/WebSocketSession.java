package unnamed;

/** An open (or opening) WebSocket. */
public interface WebSocketSession {
    /** Queues a text message; false when the socket is closing, failed or its queue is full. */
    boolean send(String text);

    /** Starts a clean close with the given code; false when already closing or failed. */
    boolean close(int code, String reason);
}
