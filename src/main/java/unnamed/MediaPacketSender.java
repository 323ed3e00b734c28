package unnamed;

/**
 * The RTMP packet sender.
 */
public final class MediaPacketSender extends PacketSender {
    public MediaPacketSender(LiveStreamListener listener) {
        super(listener);
    }
}
