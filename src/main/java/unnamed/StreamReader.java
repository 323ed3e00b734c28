package unnamed;

/**
 * Something bytes are read from.
 */
public interface StreamReader {
    /**
     * Reads up to length bytes into buffer at offset; returns how many were read, or -1 at the end
     * of input.
     */
    int read(byte[] buffer, int offset, int length);
}
