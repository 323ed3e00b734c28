package unnamed;

import java.io.InputStream;

public abstract class StreamUtils {
    public static final DispatchFunction scratchBufferPool = new DispatchFunction(17);
    public static final DispatchFunction bufferPool = new DispatchFunction(17);

    public static int readFully(InputStream inputStream, byte[] buffer, int length) {
        try {
            int offset = 0;
            while (offset < length) {
                int read = inputStream.read(buffer, offset, length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return offset;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
