/*
 * Declares a closeable source that reads bytes into a Buffer2, with a timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSourceStream extends Closeable {
   Timeout2 timeout();

   long read(long byteCount, Buffer2 sink);
}
