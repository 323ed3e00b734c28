package unnamed;

import java.io.IOException;

/**
 * Writes the chunk headers of one RTMP message: the basic header (format and chunk stream id),
 * then the message header the format calls for: type 0 timestamp, length, type id and message
 * stream id; type 1 timestamp delta, length and type id; type 2 timestamp delta; type 3 nothing.
 * A timestamp from 0xFFFFFF up goes in an extended 4-byte field after the header.
 */
public final class HeaderWriter {
    /** The header of the message's first chunk. */
    public final ChunkHeader header;
    public final StreamBufferReader message;
    /** Timestamp (type 0) or delta (types 1 and 2), in ms. */
    public int timestamp;
    /** Payload length; 0 takes the message's own length. */
    public int size;
    /** The message stream id. */
    public int channel;

    public HeaderWriter(ChunkHeader header, StreamBufferReader message) {
        this.header = header;
        this.message = message;
    }

    /** Writes the headers of one chunk of the message, in chunk's format and chunk stream id. */
    public void writeHeader(ChunkHeader chunk, ChunkOutput out) throws IOException {
        byte[] h = new byte[18];
        int n = 0;
        int fmt = chunk.chunkType.value;
        int csid = chunk.streamId;
        if (csid < 64) {
            h[n++] = (byte) (fmt << 6 | csid);
        } else if (csid < 320) {
            h[n++] = (byte) (fmt << 6);
            h[n++] = (byte) (csid - 64);
        } else {
            h[n++] = (byte) (fmt << 6 | 1);
            h[n++] = (byte) (csid - 64);
            h[n++] = (byte) ((csid - 64) >> 8);
        }
        boolean extended = Integer.compareUnsigned(timestamp, 0xFFFFFF) >= 0;
        if (fmt <= 2) {
            n = putBigEndian(h, n, extended ? 0xFFFFFF : timestamp, 3);
        }
        if (fmt <= 1) {
            n = putBigEndian(h, n, size != 0 ? size : message.getLength(), 3);
            h[n++] = (byte) message.getFormat().getTypeId();
        }
        if (fmt == 0) {
            // The message stream id is the one little-endian field.
            h[n++] = (byte) channel;
            h[n++] = (byte) (channel >> 8);
            h[n++] = (byte) (channel >> 16);
            h[n++] = (byte) (channel >> 24);
        }
        if (extended) {
            n = putBigEndian(h, n, timestamp, 4);
        }
        out.writeBytes(h, 0, n);
    }

    private static int putBigEndian(byte[] h, int n, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            h[n++] = (byte) (value >> (8 * i));
        }
        return n;
    }
}
