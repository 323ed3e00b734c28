/*
 * Abstract response whose close quietly closes the stream from bodyStream, while subclasses supply
 * the length, media type, sources and timeout.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableResponseBase implements Closeable {
    @Override
    public void close() {
        HexCodec.closeQuietly(bodyStream());
    }

    public abstract long contentLength();

    public abstract MediaTypeValue contentType();

    public abstract BufferSource source();

    public abstract BufferSource bufferedSource();

    public abstract Timeout2 timeout();

    public abstract BufferedSource bodyStream();
}
