package unnamed;

/** The transport-stream layout of an SRT or UDP stream: 188-byte packets, 7 to a datagram. */
public final class SrtConfig {
    public static final int TS_PACKET_SIZE = 188;
    public static final int PACKETS_PER_DATAGRAM = 7;
    /** The PID of the video elementary stream. */
    public static final int VIDEO_PID = 0x100;

    /** The id (PID) the video packetizer writes its stream on. */
    public int streamId() {
        return VIDEO_PID;
    }
}
