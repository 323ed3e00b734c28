package unnamed;

import java.nio.ByteBuffer;

/** One sample to send as a PES packet on a transport-stream PID. */
public final class PesPacket {
    public final short pid;
    public final boolean keyFrame;
    public final StreamIdType streamId;
    public final long timestampUs;
    public final ByteBuffer data;

    public PesPacket(short pid, boolean keyFrame, StreamIdType streamId, long timestampUs, ByteBuffer data) {
        this.pid = pid;
        this.keyFrame = keyFrame;
        this.streamId = streamId;
        this.timestampUs = timestampUs;
        this.data = data;
    }
}
