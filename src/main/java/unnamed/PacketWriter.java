package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Buffer for one message: a type byte, then a 24-bit length that is filled in when the message is
 * finished.
 */
public final class PacketWriter extends ByteArrayOutputStream {
    public static final int ZERO = 0;

    public PacketWriter(short type, int payloadHint) throws IOException {
        // The header takes 4 bytes, so the capacity is the payload hint plus 4.
        super(payloadHint + 4);
        byte[] EMPTY = ArrayUtil.EMPTY;
        // The type must fit in one byte (0..255). Anything else throws with code 80.
        if ((type & 0xFF) != type) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        write(type);
        // 3 zero length bytes for now
        this.count += 3;
    }

    public PacketWriter() {
        super();
    }

    public PacketWriter(int size) {
        super(size);
    }

    public PacketWriter(short type) throws IOException {
        this(type, 60);
    }

    public static void writeMessage(Sink out, short type, byte[] message) throws IOException {
        PacketWriter p = new PacketWriter(type, message.length);
        p.write(message);
        p.finishTo(out);
    }

    public void copyTo(OutputStream out) throws IOException {
        // Copies only the first count bytes, in chunks of at most 4096.
        InputStream in = new ByteArrayInputStream(this.buf, 0, this.count);
        byte[] buf = new byte[4096];
        while (true) {
            int len = in.read(buf, 0, buf.length);
            if (len < 0) {
                return;
            }
            out.write(buf, 0, len);
        }
    }

    public byte[] getBuffer() {
        byte[] b = this.buf;
        Objects.requireNonNull(b);
        return b;
    }

    public void finishAndUpdate(MessageDigestState md5, int padding) throws IOException {
        // The 4 header bytes are not counted, and padding is added for bytes not held here. For
        // example, count 14 with padding 16 gives 26.
        int messageLength = (count - 4) + padding;
        byte[] empty = ArrayUtil.EMPTY;
        // The length must fit in 24 bits, at most 16777215.
        if ((messageLength & 0xFFFFFF) != messageLength) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        // The length is written before hashing, so the digest sees it.
        ArrayUtil.writeUint24(messageLength, buf);
        md5.update(this.buf, 0, this.count);
    }

    public void finishTo(Sink out) throws IOException {
        int messageLength = count - 4;
        byte[] empty = ArrayUtil.EMPTY;
        if ((messageLength & 0xFFFFFF) != messageLength) {
            throw new ErrorCodeException3((short) 80, null, null);
        } else {
            ArrayUtil.writeUint24(messageLength, buf);
            byte[] data = this.buf;
            out.writeRaw(this.count, data);
            // The buffer is released after the write. getBuffer then throws NullPointerException.
            this.buf = null;
        }
    }

    /**
     * No length is written here. Only the last tailSize bytes go into the hash.
     */
    public void finishWithTail(Sink out, MessageDigestState updateHash, int tailSize) throws IOException {
        if (tailSize > 0) {
            updateHash.update(this.buf, this.count - tailSize, tailSize);
        }
        byte[] data = this.buf;
        out.writeRaw(this.count, data);
        this.buf = null;
    }

    public void updateWith(MessageDigestState md5) throws IOException {
        md5.update(this.buf, 0, this.count);
    }

    /** Transport-stream role: the stream layout and the continuity counter of each PID. */
    public SrtConfig tsConfig;
    private final HashMap<Integer, Integer> continuity = new HashMap<>();

    /** A transport-stream writer for a stream of the given layout. */
    public PacketWriter(SrtConfig config) {
        super();
        this.tsConfig = config;
    }

    /**
     * Wraps each sample in a PES packet (with its PTS at 90 kHz) and cuts it into 188-byte
     * transport-stream packets on the sample's PID. The first packet of a key frame carries the
     * random access flag; the last packet is padded with adaptation-field stuffing.
     */
    public ArrayList<byte[]> write(List samples) {
        ArrayList<byte[]> packets = new ArrayList<>();
        for (Object item : samples) {
            MediaSample sample = (MediaSample) item;
            byte[] pes = pesPacket(sample);
            int pid = sample.streamId & 0x1FFF;
            int offset = 0;
            boolean first = true;
            while (offset < pes.length) {
                int remaining = pes.length - offset;
                boolean randomAccess = first && sample.keyFrame;
                int adaptation = randomAccess ? 2 : 0;
                if (remaining < 184 - adaptation) {
                    adaptation = 184 - remaining;
                }
                int payload = 184 - adaptation;
                byte[] packet = new byte[SrtConfig.TS_PACKET_SIZE];
                int cc = continuity.containsKey(pid) ? continuity.get(pid) : 0;
                continuity.put(pid, (cc + 1) & 0x0F);
                packet[0] = 0x47;
                packet[1] = (byte) ((first ? 0x40 : 0) | (pid >> 8));
                packet[2] = (byte) pid;
                packet[3] = (byte) ((adaptation > 0 ? 0x30 : 0x10) | cc);
                int pos = 4;
                if (adaptation > 0) {
                    packet[pos++] = (byte) (adaptation - 1);
                    if (adaptation > 1) {
                        packet[pos++] = (byte) (randomAccess ? 0x40 : 0);
                        while (pos < 4 + adaptation) {
                            packet[pos++] = (byte) 0xFF;
                        }
                    }
                }
                System.arraycopy(pes, offset, packet, pos, payload);
                offset += payload;
                first = false;
                packets.add(packet);
            }
        }
        return packets;
    }

    /** The PES packet of one sample: start code, stream id (video E0, audio C0), PTS header, data. */
    private static byte[] pesPacket(MediaSample sample) {
        ByteBuffer view = sample.data.duplicate();
        int size = view.remaining();
        boolean video = sample.type == MediaKind.VIDEO;
        int length = 8 + size;
        byte[] pes = new byte[14 + size];
        pes[2] = 1;
        pes[3] = (byte) (video ? 0xE0 : 0xC0);
        // A video packet too long for the 16-bit length field says 0 (unbounded).
        if (length <= 0xFFFF) {
            pes[4] = (byte) (length >> 8);
            pes[5] = (byte) length;
        }
        pes[6] = (byte) 0x80;
        pes[7] = (byte) 0x80;
        pes[8] = 5;
        long pts = sample.timestampUs * 90 / 1000;
        pes[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) (((pts >> 14) & 0xFE) | 1);
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) (((pts << 1) & 0xFE) | 1);
        view.get(pes, 14, size);
        return pes;
    }
}
