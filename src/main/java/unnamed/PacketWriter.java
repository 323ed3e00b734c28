/*
 * Builds type-tagged messages in a growable byte buffer: one type byte, three length bytes left
 * zero, then the body appended with the stream's write methods. A finish method computes the body
 * length as count minus the four header bytes, checks that it fits in 24 bits, records it with
 * ArrayUtil.writeUint24, and then sends or hashes the bytes. finishTo and finishWithTail release
 * the array afterwards, so each writer carries one message. A separate constructor sets up a
 * transport-stream role whose write(List) turns media samples into transport packets through the
 * writer's own PesEncoder.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PacketWriter extends ByteArrayOutputStream {
    public static final int ZERO = 0;

    public PacketWriter(short type, int payloadHint) throws IOException {
        // The capacity reserves the four header bytes, so a body of payloadHint bytes fits without
        // growing the buffer.
        super(payloadHint + 4);
        byte[] EMPTY = ArrayUtil.EMPTY;
        // The type must fit in one unsigned byte; 0x1FF fails the mask and throws.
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
        // A body hint of 60 gives an initial capacity of 64 bytes.
        this(type, 60);
    }

    public static void writeMessage(Sink out, short type, byte[] message) throws IOException {
        PacketWriter p = new PacketWriter(type, message.length);
        p.write(message);
        p.finishTo(out);
    }

    public void copyTo(OutputStream out) throws IOException {
        // Reading through a stream bounded by count copies only the written bytes, not the array's
        // spare capacity.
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
        // Padding counts bytes not yet in the buffer; e.g. count 20 with padding 16 gives 16 + 16
        // = 32.
        int messageLength = (count - 4) + padding;
        byte[] empty = ArrayUtil.EMPTY;
        if ((messageLength & 0xFFFFFF) != messageLength) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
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
            this.buf = null;
        }
    }

    public void finishWithTail(Sink out, MessageDigestState updateHash, int tailSize) throws IOException {
        if (tailSize > 0) {
            // Only the last tailSize bytes are hashed, and unlike finishTo, no length is recorded
            // here.
            updateHash.update(this.buf, this.count - tailSize, tailSize);
        }
        byte[] data = this.buf;
        out.writeRaw(this.count, data);
        this.buf = null;
    }

    public void updateWith(MessageDigestState md5) throws IOException {
        md5.update(this.buf, 0, this.count);
    }

    /** Transport-stream role: the stream layout and the encoder that keeps each PID's counter. */
    public SrtConfig tsConfig;
    private final PesEncoder tsEncoder = new PesEncoder();

    /** A transport-stream writer for a stream of the given layout. */
    public PacketWriter(SrtConfig config) {
        super();
        this.tsConfig = config;
    }

    /**
     * Wraps each sample in a PES packet (stream id E0 for video, C0 for audio) and cuts it into
     * transport-stream packets on the sample's PID (see PesEncoder).
     */
    public ArrayList<byte[]> write(List samples) {
        ArrayList<byte[]> packets = new ArrayList<>();
        for (Object item : samples) {
            MediaSample sample = (MediaSample) item;
            int streamId = sample.type == MediaKind.VIDEO ? 0xE0 : 0xC0;
            tsEncoder.packetize(PesEncoder.pes(streamId, sample.timestampUs, sample.data), sample.streamId, sample.keyFrame, packets);
        }
        return packets;
    }
}
