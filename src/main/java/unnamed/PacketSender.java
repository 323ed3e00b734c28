package unnamed;

/**
 * Sends a stream's packets for one protocol; send failures are reported to listener.
 */
public abstract class PacketSender {
    public final LiveStreamListener listener;

    public PacketSender(LiveStreamListener listener) {
        this.listener = listener;
    }
}
