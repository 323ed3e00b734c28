/*
 * Holds two shared ByteBufferPool settings, one for tiles and one for images.
 */
package unnamed;

public abstract class CacheSizes {

    public static final ByteBufferPool tileCacheConfig = new ByteBufferPool(4096, 4096);
    public static final ByteBufferPool imageCacheConfig = new ByteBufferPool(2048, 65535);
}
