package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

/**
 * The image loader's memory cache: a strong LRU cache sized to a share of the app's memory
 * class, and a weak cache that still finds bitmaps the strong one dropped while they live.
 */
public final class MemoryCacheHolder {
    public final LruCache<ExtrasKey, BitmapWithExtras> strongCache;
    public final WeakBitmapCache weakCache = new WeakBitmapCache();

    public MemoryCacheHolder(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClassMb = manager != null ? manager.getMemoryClass() : 64;
        // A quarter of the memory class, in bytes.
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, memoryClassMb * 1024L * 1024L / 4);
        this.strongCache = new LruCache<ExtrasKey, BitmapWithExtras>(maxBytes) {
            @Override
            protected int sizeOf(ExtrasKey key, BitmapWithExtras value) {
                return value.bitmap.getAllocationByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, ExtrasKey key, BitmapWithExtras old, BitmapWithExtras now) {
                weakCache.put(key, old);
            }
        };
    }
}
