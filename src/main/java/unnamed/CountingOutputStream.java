/*
 * Output stream that discards every byte and only counts how many were written. Each write
 * overload adds its byte count to byteCount. mode selects a switch branch, but in every overload
 * all branches do the same thing, so the count never depends on mode.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    /**
     * Running total of bytes passed to any write overload. It is a long, so it keeps counting past
     * the int range.
     */
    public long byteCount;
    public final int mode;

    public CountingOutputStream(int i) {
        this.mode = i;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        switch (this.mode) {
            case 0:
                // Rejects a negative offset or length and any range past the buffer's end. The
                // check that offset + length is below zero catches int overflow: offset 10 with
                // length Integer.MAX_VALUE wraps to a negative sum.
                if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) - buffer.length > 0 || (offset + length) < 0) {
                    throw new IndexOutOfBoundsException();
                }
                // Only length is added; the buffer contents are never read.
                this.byteCount += (long) length;
                return;
            case 1:
                if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) - buffer.length > 0 || (offset + length) < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += (long) length;
                return;
            case 2:
                if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) - buffer.length > 0 || (offset + length) < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += (long) length;
                return;
            default:
                if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) - buffer.length > 0 || (offset + length) < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += (long) length;
                return;
        }
    }

    @Override
    public final void write(byte[] buffer) {
        switch (this.mode) {
            case 0:
                // Counts the whole array. A null buffer throws NullPointerException when its
                // length is read.
                this.byteCount += (long) buffer.length;
                return;
            case 1:
                this.byteCount += (long) buffer.length;
                return;
            case 2:
                this.byteCount += (long) buffer.length;
                return;
            default:
                this.byteCount += (long) buffer.length;
                return;
        }
    }

    @Override
    public final void write(int i) {
        switch (this.mode) {
            case 0:
                // The int argument is ignored; each call counts as exactly one byte.
                this.byteCount++;
                return;
            case 1:
                this.byteCount++;
                return;
            case 2:
                this.byteCount++;
                return;
            default:
                this.byteCount++;
                return;
        }
    }
}
