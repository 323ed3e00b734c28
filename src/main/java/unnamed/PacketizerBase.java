package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Parameter sets of H.264 (kind 0: SPS, PPS) or H.265 (kind 1: SPS, PPS, VPS), stored without
 * start codes; the configuration gives each a 4-byte start code.
 */
public final class PacketizerBase extends PacketizerBase3 {
    public final int kind;
    public List parameterSets;

    public PacketizerBase(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] configBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (parameterSets != null) {
            for (Object item : parameterSets) {
                out.write(0);
                out.write(0);
                out.write(0);
                out.write(1);
                byte[] bytes = MediaBufferUtils.toByteArray((ByteBuffer) item);
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }
}
