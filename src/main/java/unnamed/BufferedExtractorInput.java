/*
 * Lets callers look ahead in a DataSource2 before consuming bytes. Bytes peeked but not yet
 * consumed sit in peekBuffer from index 0 to bufferLimit, and bufferPosition is the peek cursor
 * inside them. position counts consumed bytes only, so the peek position is the sum of the two.
 * Reads and skips first drain buffered bytes through discardBytes, which also resets the cursor to
 * 0, and only then go to the source; peeks grow the buffer through ensureCapacity and append to
 * it. All source access goes through readFromSource.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements PeekableInput {
    public final DataSource2 dataSource;
    public final long length;
    public byte[] peekBuffer;
    public long position;
    public final byte[] scratchBuffer;
    public int bufferPosition;
    public int bufferLimit;

    static {
        ModuleRegistry.register("media3.extractor");
    }

    /**
     * Starts with a 64 KiB peek buffer and a 4 KiB scratch buffer that only receives skipped
     * bytes.
     */
    public BufferedExtractorInput(DataSource2 dataSource2, long position, long length) {
        this.dataSource = dataSource2;
        this.position = position;
        this.length = length;
        this.peekBuffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    @Override
    public final void peekFully(byte[] bArr, int i, int i2) {
        peekFullyAllowEof(bArr, i, i2, false);
    }

    @Override
    public final boolean peekFullyAllowEof(byte[] bArr, int i, int i2, boolean z) {
        if (!advanceFully(i2, z)) {
            return false;
        }
        // advanceFully has just moved bufferPosition past the i2 requested bytes, so they are the
        // i2 bytes ending at the new cursor.
        System.arraycopy(this.peekBuffer, this.bufferPosition - i2, bArr, i, i2);
        return true;
    }

    @Override
    public final void readFully(byte[] bArr, int i, int i2) {
        readFullyAllowEof(bArr, i, i2, false);
    }

    @Override
    public final void skipFully(int i) {
        skipAllowEof(i, false);
    }

    @Override
    public final void advancePeekPosition(int i) {
        advanceFully(i, false);
    }

    @Override
    public final int skip(int i) {
        // Takes at most one chunk: the buffered bytes if there are any, otherwise up to 4096 bytes
        // from the source, so the result can be below i; -1 means end of input.
        int iMin = Math.min(this.bufferLimit, i);
        discardBytes(iMin);
        if (iMin == 0) {
            byte[] bArr = this.scratchBuffer;
            iMin = readFromSource(bArr, 0, Math.min(i, bArr.length), 0, true);
        }
        if (iMin != -1) {
            this.position += (long) iMin;
        }
        return iMin;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        int iMin;
        int i3 = this.bufferLimit;
        if (i3 == 0) {
            iMin = 0;
        } else {
            iMin = Math.min(i3, i2);
            System.arraycopy(this.peekBuffer, 0, bArr, i, iMin);
            discardBytes(iMin);
        }
        if (iMin == 0) {
            iMin = readFromSource(bArr, i, i2, 0, true);
        }
        if (iMin != -1) {
            this.position += (long) iMin;
        }
        return iMin;
    }

    @Override
    public final int peek(byte[] bArr, int i, int i2) {
        int iMin;
        ensureCapacity(i2);
        int i3 = this.bufferLimit;
        int i4 = this.bufferPosition;
        int i5 = i3 - i4;
        if (i5 == 0) {
            int iReadFromSource = readFromSource(this.peekBuffer, i4, i2, 0, true);
            if (iReadFromSource == -1) {
                return -1;
            }
            this.bufferLimit += iReadFromSource;
            iMin = iReadFromSource;
        } else {
            iMin = Math.min(i2, i5);
        }
        System.arraycopy(this.peekBuffer, this.bufferPosition, bArr, i, iMin);
        this.bufferPosition += iMin;
        return iMin;
    }

    @Override
    public final boolean readFullyAllowEof(byte[] bArr, int i, int i2, boolean z) {
        int i3;
        int i4 = this.bufferLimit;
        if (i4 == 0) {
            i3 = 0;
        } else {
            i3 = Math.min(i4, i2);
            System.arraycopy(this.peekBuffer, 0, bArr, i, i3);
            discardBytes(i3);
        }
        // readFromSource returns the running total, so the loop stops once i2 bytes are in place
        // or when it returns -1.
        while (i3 < i2 && i3 != -1) {
            i3 = readFromSource(bArr, i, i2, i3, z);
        }
        if (i3 != -1) {
            this.position += (long) i3;
        }
        return i3 != -1;
    }

    @Override
    public final boolean skipAllowEof(int i, boolean z) {
        int i3;
        int iMin = Math.min(this.bufferLimit, i);
        discardBytes(iMin);
        // Each pass writes at most 4096 bytes into scratchBuffer; for example, skipping 10000
        // unbuffered bytes reads 4096, 4096, then 1808 if the source fills every request.
        while (iMin < i && iMin != -1) {
            byte[] bArr = this.scratchBuffer;
            i3 = bArr.length;
            // The negative offset keeps writes at the start of the scratch buffer
            iMin = readFromSource(bArr, -iMin, Math.min(i, (i3 + iMin)), iMin, z);
        }
        if (iMin != -1) {
            this.position += (long) iMin;
        }
        return iMin != -1;
    }

    @Override
    public final void resetPeekPosition() {
        this.bufferPosition = 0;
    }

    @Override
    public final long getPeekPosition() {
        return this.position + ((long) this.bufferPosition);
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final long getLength() {
        return this.length;
    }

    public final boolean advanceFully(int i, boolean z) {
        ensureCapacity(i);
        int i3 = this.bufferLimit - this.bufferPosition;
        // Reads the shortfall into peekBuffer right after the bytes already ahead of the cursor.
        // Because that count is passed to readFromSource, end of input after any available byte
        // throws even when z is true.
        while (i3 < i) {
            byte[] bArr = this.peekBuffer;
            int i4 = this.bufferPosition;
            i3 = readFromSource(bArr, i4, i, i3, z);
            if (i3 == -1) {
                return false;
            }
            this.bufferLimit = this.bufferPosition + i3;
        }
        this.bufferPosition += i;
        return true;
    }

    /**
     * Grows peekBuffer when the cursor plus i would run past its end. The new length is
     * ArrayUtils.clamp applied to double the current length, with the needed end plus 65536 and
     * plus 524288, and Arrays.copyOf keeps the existing bytes.
     */
    public final void ensureCapacity(int i) {
        int i2 = this.bufferPosition + i;
        byte[] bArr = this.peekBuffer;
        if (i2 > bArr.length) {
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, ArrayUtils.clamp(bArr.length * 2, i2 + 65536, i2 + 524288));
        }
    }

    public final int readFromSource(byte[] bArr, int i, int i2, int i3, boolean z) {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            // Both the write offset and the request size account for the i3 bytes already
            // gathered, and the result adds them back, so callers get a running total.
            int i4 = this.dataSource.read(bArr, i + i3, i2 - i3);
            if (i4 == -1) {
                // -1 is returned only when end of input comes before any byte was read and the
                // caller allows it; otherwise end of input throws EOFException.
                if (i3 == 0 && z) {
                    return -1;
                }
                throw new EOFException();
            }
            return i3 + i4;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Drops the first i buffered bytes by moving the rest to index 0. When the rest is more than
     * 524288 bytes smaller than the buffer, a new array of 65536 plus the rest replaces it. For
     * example, 100000 bytes left in a 1000000-byte buffer give a 165536-byte array; otherwise the
     * bytes move within the same array.
     */
    public final void discardBytes(int i) {
        byte[] bArr;
        int i3 = this.bufferLimit - i;
        this.bufferLimit = i3;
        this.bufferPosition = 0;
        byte[] bArr2 = this.peekBuffer;
        if (i3 < bArr2.length - 524288) {
            bArr = new byte[65536 + i3];
        } else {
            bArr = bArr2;
        }
        System.arraycopy(bArr2, i, bArr, 0, i3);
        this.peekBuffer = bArr;
    }

    // Rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
