package unnamed;

import java.io.IOException;

/** Where a finished message's bytes are written. */
public interface Sink {
    /** Writes the first count bytes of data. */
    void writeRaw(int count, byte[] data) throws IOException;
}
