package unnamed;

/**
 * The RTSP packet sender.
 */
public final class DataPacketSender extends PacketSender {
    public DataPacketSender(LiveStreamListener listener) {
        super(listener);
    }
}
