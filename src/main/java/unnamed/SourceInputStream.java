/*
 * Adapts six kinds of byte source to InputStream, with mode choosing the kind. Mode 0 is a
 * Buffer2, 1 a SegmentBuffer, 2 a SocketSource, 3 a SocketSink, 4 a BufferedSourceWrapper, and 5
 * or any other value a StreamUtils. Each method switches on mode, casts source to the matching
 * type, and reads, sizes or closes through it. Single bytes come back as 0 to 255, with -1 for end
 * of stream. The socket modes lock the source while sizing and call require(true) before reading.
 * The wrapper mode refills its buffer from the underlying source in 8192-byte requests and goes
 * through MultiTaskHandler.throwIoError once closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SourceInputStream
extends InputStream {
    /**
     * Its runtime type must match mode, because every method casts it by mode.
     */
    public Object source;
    public final int mode;

    private final void prepareRead() {
    }

    @Override
    public final int available() {
        int n = this.mode;
        int n2 = 0;
        Object object = this.source;
        switch (n) {
            case 0: {
                // The long buffer size is clamped to Integer.MAX_VALUE, since available() returns
                // an int.
                return (int)Math.min(((Buffer2)object).size, Integer.MAX_VALUE);
            }
            case 1: {
                return ((SegmentBuffer)object).size;
            }
            case 2: {
                // The source is sized while holding its monitor; a null stream reports 0 bytes.
                synchronized (object) {
                    if (((SocketSource)object).stream != null) {
                        n2 = ((SocketSource)object).stream.buffer.size;
                    }
                    return n2;
                }
            }
            case 3: {
                synchronized (object) {
                    if (((SocketSink)object).stream != null) {
                        n2 = ((SocketSink)object).stream.buffer.size;
                    }
                    return n2;
                }
            }
            case 4: {
                object = (BufferedSourceWrapper)object;
                // A closed wrapper goes through throwIoError; 0 is returned only if that call
                // returns.
                if (!((BufferedSourceWrapper)object).closed) {
                    n2 = (int)Math.min(((BufferedSourceWrapper)object).buffer.size, Integer.MAX_VALUE);
                    return n2;
                }
                MultiTaskHandler.throwIoError("closed");
                return n2;
            }
            default:
        }
        // Mode 5 and any unlisted mode report the StreamUtils buffer size.
        return ((StreamUtils)object).buffer.size;
    }

    @Override
    public final void close() throws IOException {
        int n = this.mode;
        Object object = this.source;
        switch (n) {
            // Buffer modes 0 and 1 have nothing to close here, so close returns at once.
            case 0:
            case 1: {
                return;
            }
            case 2: {
                ((SocketSource)object).close();
                return;
            }
            case 3: {
                ((SocketSink)object).close();
                return;
            }
            case 4: {
                ((BufferedSourceWrapper)object).close();
                return;
            }
            default: {
                ((StreamUtils)object).closeStream(true);
                return;
            }
        }
    }

    @Override
    public final int read() throws IOException {
        int n4 = this.mode;
        int n5 = -1;
        int n6 = 0;
        Object object = this.source;
        switch (n4) {
            case 0: {
                Buffer2 buffer2 = (Buffer2)object;
                // Masking with 0xFF turns the signed byte into 0..255, which keeps -1 free to mean
                // end of stream; for example, byte -2 becomes 254.
                return buffer2.size > 0L ? buffer2.readByte() & 0xFF : n5;
            }
            case 1: {
                SegmentBuffer segmentBuffer = (SegmentBuffer)object;
                // The byte is copied out with readInto and then removed with skip(1), as two
                // separate steps.
                if (segmentBuffer.size != 0) {
                    byte[] byArray = new byte[1];
                    segmentBuffer.readInto(byArray, 0, 1);
                    segmentBuffer.skip(1);
                    n5 = byArray[0] & 0xFF;
                }
                return n5;
            }
            case 2: {
                SocketSource socketSource = (SocketSource)object;
                // require(true) runs before every socket read; reading fewer than one byte yields
                // -1.
                socketSource.require(true);
                byte[] byArray = new byte[1];
                return socketSource.stream.read(byArray, 0, 1) >= 1 ? byArray[0] & 0xFF : n5;
            }
            case 3: {
                SocketSink socketSink = (SocketSink)object;
                socketSink.require(true);
                byte[] byArray = new byte[1];
                return socketSink.stream.read(byArray, 0, 1) >= 1 ? byArray[0] & 0xFF : n5;
            }
            case 4: {
                BufferedSourceWrapper wrapper = (BufferedSourceWrapper)object;
                Buffer2 buffer2 = wrapper.buffer;
                if (!wrapper.closed) {
                    // An empty buffer is first refilled with a request for 8192 bytes; -1 from
                    // that refill means end of stream, otherwise one buffered byte is returned.
                    n6 = buffer2.size == 0L && wrapper.source.read(8192L, buffer2) == -1L ? n5 : buffer2.readByte() & 0xFF;
                } else {
                    MultiTaskHandler.throwIoError("closed");
                }
                return n6;
            }
            default: {
                byte[] byArray = new byte[1];
                // A result of zero or a negative count both map to -1.
                return ((StreamUtils)object).read(byArray, 0, 1) > 0 ? byArray[0] & 0xFF : n5;
            }
        }
    }

    @Override
    public long skip(long l) throws IOException {
        int n = this.mode;
        Object object = this.source;
        switch (n) {
            // Only mode 1 skips directly; every other mode uses InputStream's default skip.
            default: {
                return super.skip(l);
            }
            case 1: 
        }
        object = (SegmentBuffer)object;
        // Skips at most what is buffered: skip(100) with 40 bytes buffered skips 40 and returns
        // 40.
        int n2 = (int)Math.min(l, (long)((SegmentBuffer)object).size);
        ((SegmentBuffer)object).skip(n2);
        return n2;
    }

    @Override
    public String toString() {
        // Modes 0 and 4 print the source followed by ".inputStream()"; the others use Object's
        // form.
        switch (this.mode) {
            case 0: {
                return (Buffer2)this.source + ".inputStream()";
            }
            case 4: {
                return (BufferedSourceWrapper)this.source + ".inputStream()";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Mode 5 reads, sizes and closes through StreamUtils.
     */
    public SourceInputStream(StreamUtils object) {
        this.mode = 5;
        this.source = object;
    }

    /**
     * Mode 1 with no source assigned here.
     */
    public SourceInputStream() {
        this.mode = 1;
    }

    private final void resetMark() {
    }

    @Override
    public int read(byte[] byArray) throws IOException {
        // Only mode 1 forwards to the three-argument read; the others use InputStream's default.
        switch (this.mode) {
            default: {
                return super.read(byArray);
            }
            case 1: 
        }
        return this.read(byArray, 0, byArray.length);
    }

    @Override
    public final int read(byte[] byArray, int n, int n2) throws IOException {
        int n6 = this.mode;
        int n3 = 0;
        Object object2 = this.source;
        switch (n6) {
            case 0: {
                Objects.requireNonNull(byArray);
                return ((Buffer2)object2).read(byArray, n, n2);
            }
            case 1: {
                SegmentBuffer segmentBuffer = (SegmentBuffer)object2;
                // Reads at most what is buffered. An empty buffer yields -1 (end of stream), as
                // read() does; a zero-length request yields 0.
                int min = Math.min(segmentBuffer.size, n2);
                // Example: with 5 bytes buffered and n2 = 10, min is 5, so five bytes are copied
                // at offset n, skipped and returned as 5.
                segmentBuffer.readInto(byArray, n, min);
                segmentBuffer.skip(min);
                return min == 0 && n2 > 0 ? -1 : min;
            }
            case 2: {
                SocketSource socketSource = (SocketSource)object2;
                // A request for zero or fewer bytes returns 0 without touching the socket.
                if (n2 >= 1) {
                    socketSource.require(true);
                    n3 = socketSource.stream.read(byArray, n, n2);
                }
                return n3;
            }
            case 3: {
                SocketSink socketSink = (SocketSink)object2;
                if (n2 >= 1) {
                    socketSink.require(true);
                    n3 = socketSink.stream.read(byArray, n, n2);
                }
                return n3;
            }
            case 4: {
                Objects.requireNonNull(byArray);
                BufferedSourceWrapper wrapper = (BufferedSourceWrapper)object2;
                Buffer2 buffer2 = wrapper.buffer;
                if (!wrapper.closed) {
                    // The offset and count are checked against the array length before any refill.
                    RangeChecks.checkOffsetAndCount(byArray.length, n, n2);
                    // Only an empty buffer is refilled, so one call may return fewer than n2 bytes
                    // before the end of the stream.
                    if (buffer2.size == 0L && wrapper.source.read(8192L, buffer2) == -1L) {
                        n3 = -1;
                    } else {
                        n3 = buffer2.read(byArray, n, n2);
                    }
                } else {
                    MultiTaskHandler.throwIoError("closed");
                }
                return n3;
            }
            default: {
                return ((StreamUtils)object2).read(byArray, n, n2);
            }
        }
    }

    /**
     * General form: n must match the runtime type of closeable, because every method casts source
     * by mode.
     */
    public SourceInputStream(Closeable closeable, int n) {
        this.mode = n;
        this.source = closeable;
    }
}
