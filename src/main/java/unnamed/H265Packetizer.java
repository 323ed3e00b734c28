package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** The H.265 packetizer of an SRT or UDP stream: holds the parameter sets sent before key frames. */
public final class H265Packetizer extends ObjectPool {
    public final SrtConfig config;
    public ByteBuffer sps;
    public ByteBuffer pps;
    public ByteBuffer vps;

    public H265Packetizer(int packetSize, SrtConfig config) {
        super(packetSize, null);
        this.config = config;
    }

    /** Stores copies of the parameter sets, without start codes. */
    public void setParameterSets(ByteBuffer sps, ByteBuffer pps, ByteBuffer vps) {
        this.sps = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(sps)));
        this.pps = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(pps)));
        this.vps = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(vps)));
    }

    /** VPS, SPS and PPS, each behind a 4-byte start code; empty until they are set. */
    public byte[] parameterSetBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ByteBuffer set : new ByteBuffer[]{vps, sps, pps}) {
            if (set == null) {
                return new byte[0];
            }
            out.write(0);
            out.write(0);
            out.write(0);
            out.write(1);
            byte[] bytes = MediaBufferUtils.toByteArray(set);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    @Override
    public PoolEntry createEntry() {
        throw new UnsupportedOperationException("A packetizer keeps no pool");
    }

    @Override
    public PoolEntry[] createEntryArray() {
        throw new UnsupportedOperationException("A packetizer keeps no pool");
    }

    @Override
    public Object readFrom(AudioFrame2 frame, FlowSink sink, Continuation continuation) {
        throw new UnsupportedOperationException("A packetizer keeps no pool");
    }

    @Override
    public void trim(boolean flag) {
    }
}
