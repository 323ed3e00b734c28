package unnamed;

/**
 * The SRT packet sender.
 */
public final class StreamPacketSender extends PacketSender {
    public StreamPacketSender(EditorCallback2 listener) {
        super(listener);
    }
}
