/*
 * Named thread that opens the condition variable and then runs MediaCache.initialize while holding
 * the cache's monitor. Waiters on the condition wake at once, but other code that locks the same
 * cache blocks until initialization ends.
 */
package unnamed;

import android.os.ConditionVariable;

import java.util.Objects;

public final class CacheInitThread extends Thread {
    public final MediaCache cache;
    public final ConditionVariable initialized;

    public CacheInitThread(MediaCache cache, ConditionVariable initialized) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initialized = initialized;
    }

    @Override
    public final void run() {
        synchronized (this.cache) {
            this.initialized.open();
            MediaCache.initialize(this.cache);
            Objects.requireNonNull(this.cache.listeners);
        }
    }
}
