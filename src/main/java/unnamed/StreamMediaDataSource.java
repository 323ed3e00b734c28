/*
 * Serves MediaDataSource reads from a ByteSource. The current offset is kept in position, so a
 * read seeks only when it asks for a different offset. The size is reported as -1, meaning
 * unknown, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final ByteSource source;

    public StreamMediaDataSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public final void close() {}

    @Override
    public final long getSize() { return -1; }

    @Override
    public final int readAt(long position, byte[] buf, int offset, int size) {
        ByteSource source = this.source;
        InputStream stream = source.stream;
        // A zero-size request returns 0 without checking the position or touching the source.
        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            }

            long pos = this.position;
            if (pos != position) {
                source.seek(position);
                this.position = position;
            }

            // A read asks for at most stream.available() bytes, so size 4096 with 1000 bytes
            // available requests 1000.
            int read = source.read(buf, offset, size > stream.available() ? stream.available() : size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
            // Treated like end of data below.
        }

        // At end of data or after an IOException, position becomes -1, so the next readAt at any
        // offset of 0 or more seeks again.
        this.position = -1;
        return -1;
    }
}
