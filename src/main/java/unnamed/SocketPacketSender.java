package unnamed;

/**
 * The UDP packet sender.
 */
public final class SocketPacketSender extends PacketSender {
    public SocketPacketSender(LiveStreamListener listener) {
        super(listener);
    }
}
