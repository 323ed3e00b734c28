package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** An image source read to its end from a stream source, which is then closed. */
public final class ImageDecoderSource extends ImageSource {
    public final HeaderCache cache;
    /** What the bytes came from; may be null. */
    public final Object metadata;

    public ImageDecoderSource(ByteSourceStream source, HeaderCache cache, Object metadata) {
        super(readAll(source));
        this.cache = cache;
        this.metadata = metadata;
    }

    private static byte[] readAll(ByteSourceStream source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Buffer2 buffer = new Buffer2();
        try {
            try {
                while (source.read(8192L, buffer) != -1L) {
                    byte[] chunk = buffer.readByteArray(buffer.size);
                    out.write(chunk, 0, chunk.length);
                }
            } finally {
                source.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
