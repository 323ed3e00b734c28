package unnamed;

import java.util.Arrays;

/** An immutable run of bytes in a proto message (a bytes field). */
public final class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);

    private final byte[] bytes;

    private ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes of data from offset. */
    public static ProtoBytes copyFrom(byte[] data, int offset, int length) {
        return new ProtoBytes(Arrays.copyOfRange(data, offset, offset + length));
    }

    public int size() {
        return this.bytes.length;
    }

    /** Copies the first length bytes into target from its start. */
    public void copyTo(int length, byte[] target) {
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    byte[] array() {
        return this.bytes;
    }
}
