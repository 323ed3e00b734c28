package unnamed;

/**
 * Sends a stream's packets for one protocol; send failures are reported to listener.
 */
public abstract class PacketSender {
    public final EditorCallback2 listener;

    public PacketSender(EditorCallback2 listener) {
        this.listener = listener;
    }
}
