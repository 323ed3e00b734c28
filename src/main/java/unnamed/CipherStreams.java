/*
 * Runs a byte source through a Cipher chunk by chunk and writes the output to a CoroutineDelegate
 * that is returned to the caller. process borrows an input buffer from CacheSizes.tileCacheConfig
 * and an output buffer from the shared LOCK pool. It gives the delegate to the callback before any
 * output is written, then alternates between reading input and calling cipher.update. Once the
 * input is used up it writes whatever the final step of the cipher produces.
 */
package unnamed;

import java.nio.ByteBuffer;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public abstract class CipherStreams {
    /**
     * Shared pool of output buffers. Each buffer borrowed in process goes back here in finally,
     * unless it was swapped for a freshly allocated one.
     */
    public static final ByteBufferPool LOCK = new ByteBufferPool();

    public static final CoroutineDelegate process(ByteSource source, Cipher cipher, OutputCallback callback) throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        ByteBuffer cachedView = (ByteBuffer) CacheSizes.tileCacheConfig.borrow();
        ByteBufferPool lock = LOCK;
        ByteBuffer acquired = (ByteBuffer) lock.borrow();
        // true while the output buffer still belongs to the pool and must be returned to it
        boolean pooled = true;

        try {
            int bytes;

            CoroutineDelegate delegate = new CoroutineDelegate();
            cachedView.clear();
            callback.accept(delegate);

            while (true) {
                int byteCount;

                if (cachedView.hasRemaining()) {
                    int before = cachedView.remaining();
                    BufferReader.read(source, cachedView);
                    byteCount = before - cachedView.remaining();
                } else {
                    byteCount = 0;
                }

                cachedView.flip();

                // End of input means the flipped buffer is empty and either the read reported -1
                // or the source says it is exhausted; only then is the cipher finalized.
                if (!cachedView.hasRemaining() && (byteCount == -1 || source.exhausted())) {
                    cachedView.hasRemaining();
                    acquired.hasRemaining();
                    bytes = cipher.getOutputSize(0);
                    if (bytes == 0) {
                        return delegate;
                    }

                    // doFinal() into a new array is used when the final output would not fit the
                    // current output buffer.
                    if (bytes > acquired.capacity()) {
                        byte[] value = cipher.doFinal();
                        StreamUtil.writeAll(delegate, value);
                        return delegate;
                    }

                    acquired.clear();
                    cipher.doFinal(EmptyInput.EMPTY_BUFFER, acquired);
                    acquired.flip();
                    if (!acquired.hasRemaining()) {
                        return delegate;
                    }

                    ByteBuffer buffer = acquired;
                    SinkByteBuffers.writeByteBuffer(delegate, buffer);
                    return delegate;
                }

                acquired.clear();
                ByteBuffer buffer;
                // If the update output would not fit, the pooled buffer goes back to the pool at
                // once and an exact-size heap buffer replaces it; e.g. needing 8208 bytes with an
                // 8192-byte buffer gives a new 8208-byte buffer. pooled then stays false, so
                // finally never returns a non-pool buffer to LOCK.
                if (cipher.getOutputSize(cachedView.remaining()) > acquired.remaining()) {
                    if (pooled) {
                        lock.recycle(acquired);
                    }

                    buffer = ByteBuffer.allocate(cipher.getOutputSize(cachedView.remaining()));
                    acquired = buffer;
                    pooled = false;
                }

                cipher.update(cachedView, acquired);
                acquired.flip();
                buffer = acquired;
                SinkByteBuffers.writeByteBuffer(delegate, buffer);
                // Moves any unconsumed input to the front and returns the buffer to filling mode
                // for the next read.
                cachedView.compact();
            }
        } finally {
            // Runs even when the cipher throws, so both borrowed buffers are returned on every
            // exit path.
            CacheSizes.tileCacheConfig.recycle(cachedView);
            if (pooled) {
                lock.recycle(acquired);
            }
        }
    }

}
