package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Where a file's new bytes go (the preferences serializer writes through it). */
public final class BufferedSinkWrapper {
    public final OutputStream out;

    public BufferedSinkWrapper(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        this.out.write(data, offset, length);
    }

    public void flush() throws IOException {
        this.out.flush();
    }
}
