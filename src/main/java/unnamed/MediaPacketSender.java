package unnamed;

/**
 * The RTMP packet sender.
 */
public final class MediaPacketSender extends PacketSender {
    public MediaPacketSender(EditorCallback2 listener) {
        super(listener);
    }
}
