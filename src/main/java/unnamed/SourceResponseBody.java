/*
 * Serves a file-backed response body: contentLength reads the length of the source's file, and
 * source() hands out the underlying BufferSource. bodyStream opens a buffered stream through
 * contentType.open on its first call and reuses it afterwards. close marks the body closed and
 * quietly closes that stream and the extra Closeable when present; from then on source(),
 * bufferedSource() and bodyStream() throw IllegalStateException. The synchronized methods share
 * the instance lock, so close cannot interleave with opening the stream.
 */
package unnamed;

import java.io.Closeable;

public final class SourceResponseBody extends ClosableResponseBase {
    public final Closeable closeable;
    public final String contentTypeName;
    public final BufferSource source;
    public BufferedSourceWrapper bufferedSource;
    public boolean closed;
    public final FileStore contentType;

    public SourceResponseBody(BufferSource source, FileStore fileStore, String str, Closeable closeable) {
        this.source = source;
        this.contentType = fileStore;
        this.contentTypeName = str;
        this.closeable = closeable;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSourceWrapper bufferedSourceWrapper = this.bufferedSource;
        if (bufferedSourceWrapper != null) {
            CloseUtils.closeQuietly(bufferedSourceWrapper);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            CloseUtils.closeQuietly(closeable);
        }
    }

    /** The file's length in bytes. */
    @Override
    public final long contentLength() {
        return this.source.file.length();
    }

    /** A file declares no media type. */
    @Override
    public final MediaTypeValue contentType() {
        return null;
    }

    @Override
    public final synchronized BufferSource source() {
        if (!this.closed) {
            return this.source;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public final BufferSource bufferedSource() {
        // Returns the raw source, not the cached bufferedSource wrapper, and inherits the closed
        // check of source().
        return source();
    }

    @Override
    public final Timeout2 timeout() {
        return null;
    }

    @Override
    public final synchronized BufferedSource bodyStream() {
        BufferedSourceWrapper bufferedSource;
        if (!this.closed) {
            BufferedSourceWrapper bufferedSourceWrapper = this.bufferedSource;
            if (bufferedSourceWrapper != null) {
                return bufferedSourceWrapper;
            }
            // The wrapper is stored so that close can release it and later calls return the same
            // stream.
            bufferedSource = ErrorUtils.buffer(this.contentType.open(this.source));
            this.bufferedSource = bufferedSource;
            return bufferedSource;
        }
        throw new IllegalStateException("closed");
    }
}
