package unnamed;

import java.nio.ByteBuffer;

/** A codec configuration kept whole: header is its ByteBuffer (kind 1) or its bytes (kind 0). */
public final class ConfigPacketizer extends PacketizerBase3 {
    public final int kind;
    public Object header;

    public ConfigPacketizer(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] configBytes() {
        if (header instanceof ByteBuffer) {
            return MediaBufferUtils.toByteArray((ByteBuffer) header);
        }
        return header == null ? new byte[0] : (byte[]) header;
    }
}
