package unnamed;

import android.util.LruCache;

/**
 * Carries only a numeric code, the cache size handed to LruCache.
 */
public final class ErrorCodeHolder extends LruCache {
    public ErrorCodeHolder(int code) {
        super(code);
    }
}
