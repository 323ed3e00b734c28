package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A small in-memory cache counted in entries (decoded frames, masks, thumbnails, GIF movies),
 * keeping the most recently used ones. kind tells the caches apart.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {
    public final int kind;

    public BitmapCache(int maxEntries, int kind) {
        super(maxEntries);
        this.kind = kind;
    }
}
