package unnamed;

import java.io.EOFException;

/** Reads out of a segmented buffer. */
public final class BufferReads {
    private BufferReads() {
    }

    /** Takes byteCount bytes from the head of source; fails when it holds fewer. */
    public static byte[] readByteArray(CoroutineDelegate source, int byteCount) throws EOFException {
        if (byteCount < 0 || source.size < byteCount) {
            throw new EOFException();
        }
        byte[] out = new byte[byteCount];
        int offset = 0;
        while (offset < byteCount) {
            Segment s = source.head;
            int n = Math.min(byteCount - offset, s.size());
            System.arraycopy(s.data, s.pos, out, offset, n);
            source.skip(n);
            offset += n;
        }
        return out;
    }
}
