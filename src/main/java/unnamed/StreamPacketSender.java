package unnamed;

/**
 * The SRT packet sender.
 */
public final class StreamPacketSender extends PacketSender {
    public StreamPacketSender(LiveStreamListener listener) {
        super(listener);
    }
}
