/*
 * Reads the whole data source into memory by growing a byte array in 16384-byte steps until read
 * returns -1 or the load is cancelled. The filled part is then copied, trimmed to size, into
 * result. cancelLoad may be called from another thread and is seen through the volatile flag.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoader extends Loader {
    public byte[] result;
    /**
     * Checked before every read, so a cancel takes effect after at most one more chunk.
     */
    public volatile boolean cancelled;
    public byte[] buffer = new byte[0];

    public ByteArrayLoader(DataSource2 dataSource, DataSpec dataSpec, int type, TrackFormat request, int reason, Object data, long startTime, long endTime) {
        super(dataSource, dataSpec, type, request, reason, data, startTime, endTime);
    }

    @Override
    public final void load() throws UnsupportedEncodingException, ParserException, ApiException, LoadException {
        try {
            this.dataSource.open(this.dataSpec);
            int read = 0;
            int total = 0;
            while (read != -1 && !this.cancelled) {
                byte[] current = this.buffer;
                int length = current.length;
                // Room for one full chunk past the data read so far is ensured before each read.
                // For example, with a 16384-byte buffer and 10000 bytes read, 26384 is needed and
                // the buffer grows to 32768.
                int required = total + 16384;
                if (length < required) {
                    // grow the buffer by one read chunk
                    this.buffer = Arrays.copyOf(current, current.length + 16384);
                }
                read = this.dataSource.read(this.buffer, total, 16384);
                if (read != -1) {
                    total += read;
                }
            }
            // A cancelled load leaves result unchanged, so partial data is never published.
            if (!this.cancelled) {
                this.result = Arrays.copyOf(this.buffer, total);
            }
        } finally {
            // The source is closed whether the load ends normally, is cancelled or throws.
            StreamUtils.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }
}
