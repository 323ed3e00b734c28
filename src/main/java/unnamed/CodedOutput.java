package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Writes proto wire format into a buffer that is flushed to out when full; whatever is still in
 * the buffer (position bytes) is written by flushBuffer. A failed write throws
 * UncheckedIOException.
 */
public final class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    private final OutputStream out;
    private final byte[] buffer;
    /** Bytes waiting in the buffer. */
    public int position;
    /** The writer that serializes nested messages through this output. */
    public TypedDelegate adapter;

    public CodedOutput(int bufferSize, OutputStream out) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 20)];
    }

    /** Bytes a varint of value takes (1 to 5; a negative int takes 10, as sign-extended). */
    public static int varintSize(int value) {
        return value < 0 ? 10 : varintSize((long) value);
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Bytes the tag of fieldNumber takes. */
    public static int tagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    /** Bytes a bytes field takes: its tag, the length and the bytes. */
    public static int bytesFieldSize(int fieldNumber, ByteString value) {
        return tagSize(fieldNumber) + varintSize(value.size()) + value.size();
    }

    public void flushBuffer() {
        try {
            this.out.write(this.buffer, 0, this.position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.position = 0;
    }

    private void ensure(int count) {
        if (this.buffer.length - this.position < count) {
            flushBuffer();
        }
    }

    public void writeByte(byte value) {
        ensure(1);
        this.buffer[this.position++] = value;
    }

    public void writeUInt64(long value) {
        ensure(10);
        while ((value & ~0x7FL) != 0) {
            this.buffer[this.position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.buffer[this.position++] = (byte) value;
    }

    public void writeUInt32(int value) {
        writeUInt64(value & 0xFFFFFFFFL);
    }

    /** A negative value is written sign-extended to 10 bytes. */
    public void writeInt32(int value) {
        writeUInt64(value);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeFixed32(int value) {
        ensure(4);
        for (int i = 0; i < 4; i++) {
            this.buffer[this.position++] = (byte) (value >> (8 * i));
        }
    }

    public void writeFixed64(long value) {
        ensure(8);
        for (int i = 0; i < 8; i++) {
            this.buffer[this.position++] = (byte) (value >> (8 * i));
        }
    }

    public void writeRaw(byte[] data, int offset, int length) {
        if (this.buffer.length - this.position >= length) {
            System.arraycopy(data, offset, this.buffer, this.position, length);
            this.position += length;
            return;
        }
        flushBuffer();
        try {
            this.out.write(data, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The UTF-8 bytes with their length before them. */
    /** Writes the bytes with their length first. */
    public void writeBytes(ByteString value) {
        writeUInt32(value.size());
        writeRaw(value.data, 0, value.size());
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeUInt32(bytes.length);
        writeRaw(bytes, 0, bytes.length);
    }
}
