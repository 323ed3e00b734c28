package unnamed;

import java.io.InputStream;

/**
 * Holds an open stream until the job reading it ends and closes it.
 */
public final class StreamHolder {
    public final InputStream stream;

    public StreamHolder(InputStream stream) {
        this.stream = stream;
    }
}
