package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps each PesPacket in a PES header (its stream id and PTS at 90 kHz) and cuts it into 188-byte
 * transport-stream packets on its PID, keeping a continuity counter per PID. The last packet of a
 * sample is padded with adaptation-field stuffing. PacketWriter's transport-stream role writes
 * through it too.
 */
public final class PesEncoder {
    private final HashMap<Integer, Integer> continuity = new HashMap<>();

    public ArrayList<byte[]> encode(List packets) {
        ArrayList<byte[]> out = new ArrayList<>();
        for (Object item : packets) {
            PesPacket packet = (PesPacket) item;
            packetize(pes(packet.streamId.id, packet.timestampUs, packet.data), packet.pid, false, out);
        }
        return out;
    }

    /**
     * Cuts one PES packet into 188-byte transport-stream packets on pid and adds them to out. The
     * first packet of a key frame carries the random access flag; the last packet is padded with
     * adaptation-field stuffing.
     */
    public void packetize(byte[] pes, int pid, boolean keyFrame, List<byte[]> out) {
        pid &= 0x1FFF;
        int offset = 0;
        boolean first = true;
        while (offset < pes.length) {
            int remaining = pes.length - offset;
            boolean randomAccess = first && keyFrame;
            int adaptation = randomAccess ? 2 : 0;
            if (remaining < 184 - adaptation) {
                adaptation = 184 - remaining;
            }
            int payload = 184 - adaptation;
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
                    ts[pos++] = (byte) (randomAccess ? 0x40 : 0);
                    while (pos < 4 + adaptation) {
                        ts[pos++] = (byte) 0xFF;
                    }
                }
            }
            System.arraycopy(pes, offset, ts, pos, payload);
            offset += payload;
            first = false;
            out.add(ts);
        }
    }

    /**
     * The PES packet of one sample: start code, streamId (video E0, audio C0), PTS header, data.
     * A video packet too long for the 16-bit length field says 0 (unbounded).
     */
    public static byte[] pes(int streamId, long timestampUs, ByteBuffer data) {
        ByteBuffer view = data.duplicate();
        int size = view.remaining();
        int length = 8 + size;
        byte[] pes = new byte[14 + size];
        pes[2] = 1;
        pes[3] = (byte) streamId;
        if (length <= 0xFFFF) {
            pes[4] = (byte) (length >> 8);
            pes[5] = (byte) length;
        }
        pes[6] = (byte) 0x80;
        pes[7] = (byte) 0x80;
        pes[8] = 5;
        long pts = timestampUs * 90 / 1000;
        pes[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) (((pts >> 14) & 0xFE) | 1);
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) (((pts << 1) & 0xFE) | 1);
        view.get(pes, 14, size);
        return pes;
    }
}
