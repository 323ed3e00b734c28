/*
 * Closeable source whose read takes a Buffer2 sink and a byte count and returns a long.
 */
package unnamed;

public interface ReadableSource extends AutoCloseable {

    long read(Buffer2 sink, long byteCount);
}
