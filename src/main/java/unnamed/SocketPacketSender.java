package unnamed;

/**
 * The UDP packet sender.
 */
public final class SocketPacketSender extends PacketSender {
    public SocketPacketSender(EditorCallback2 listener) {
        super(listener);
    }
}
