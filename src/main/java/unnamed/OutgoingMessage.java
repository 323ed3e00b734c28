package unnamed;

/** A text message waiting in a WebSocketConnection's send queue. */
public final class OutgoingMessage {
    public final ByteBlock data;

    public OutgoingMessage(ByteBlock data) {
        this.data = data;
    }
}
