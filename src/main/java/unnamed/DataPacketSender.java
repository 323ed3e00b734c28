package unnamed;

/**
 * The RTSP packet sender.
 */
public final class DataPacketSender extends PacketSender {
    public DataPacketSender(EditorCallback2 listener) {
        super(listener);
    }
}
