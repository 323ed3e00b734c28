package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps each PesPacket in a PES header (its stream id and PTS at 90 kHz) and cuts it into 188-byte
 * transport-stream packets on its PID, keeping a continuity counter per PID. The last packet of a
 * sample is padded with adaptation-field stuffing.
 */
public final class PesEncoder {
    private final HashMap<Integer, Integer> continuity = new HashMap<>();

    public ArrayList<byte[]> encode(List packets) {
        ArrayList<byte[]> out = new ArrayList<>();
        for (Object item : packets) {
            PesPacket packet = (PesPacket) item;
            byte[] pes = pes(packet);
            int pid = packet.pid & 0x1FFF;
            int offset = 0;
            boolean first = true;
            while (offset < pes.length) {
                int remaining = pes.length - offset;
                int adaptation = remaining < 184 ? 184 - remaining : 0;
                byte[] ts = new byte[SrtConfig.TS_PACKET_SIZE];
                int cc = continuity.containsKey(pid) ? continuity.get(pid) : 0;
                continuity.put(pid, (cc + 1) & 0x0F);
                ts[0] = 0x47;
                ts[1] = (byte) ((first ? 0x40 : 0) | (pid >> 8));
                ts[2] = (byte) pid;
                ts[3] = (byte) ((adaptation > 0 ? 0x30 : 0x10) | cc);
                int pos = 4;
                if (adaptation > 0) {
                    ts[pos++] = (byte) (adaptation - 1);
                    if (adaptation > 1) {
                        ts[pos++] = 0;
                        while (pos < 4 + adaptation) {
                            ts[pos++] = (byte) 0xFF;
                        }
                    }
                }
                int payload = 184 - adaptation;
                System.arraycopy(pes, offset, ts, pos, payload);
                offset += payload;
                first = false;
                out.add(ts);
            }
        }
        return out;
    }

    private static byte[] pes(PesPacket packet) {
        ByteBuffer view = packet.data.duplicate();
        int size = view.remaining();
        int length = 8 + size;
        byte[] pes = new byte[14 + size];
        pes[2] = 1;
        pes[3] = (byte) packet.streamId.id;
        if (length <= 0xFFFF) {
            pes[4] = (byte) (length >> 8);
            pes[5] = (byte) length;
        }
        pes[6] = (byte) 0x80;
        pes[7] = (byte) 0x80;
        pes[8] = 5;
        long pts = packet.timestampUs * 90 / 1000;
        pes[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) (((pts >> 14) & 0xFE) | 1);
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) (((pts << 1) & 0xFE) | 1);
        view.get(pes, 14, size);
        return pes;
    }
}
